// A plain stand-in for Facebook's exception type (com.facebook.FacebookException).
package com.facebook;

/**
 * This stub has only the no-argument constructor, unlike Facebook's class, which also takes a
 * message or a cause.
 */
public class FacebookException extends RuntimeException {
}
