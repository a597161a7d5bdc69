// A plain stand-in for a Facebook access token (com.facebook.AccessToken): the fields the app
// reads, and a constructor for tests.
package com.facebook;

public final class AccessToken {

    private final String userId;

    /** Stand-in only: a test builds the token that LoginButton.setTestAccount hands out. */
    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
