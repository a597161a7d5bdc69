// Plain stand-in for Facebook Audience Network's Ad interface: the SDK is not served here.
package com.facebook.ads;

public interface Ad {
}
