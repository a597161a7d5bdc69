// A plain stand-in for the signed-in Facebook profile (com.facebook.Profile): only the members
// the app calls, and a constructor for tests.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile currentProfile;

    private final String name;
    private final Uri pictureUri;

    /** Stand-in only: a test builds the profile that LoginButton.setTestAccount hands out. */
    public Profile(String name, Uri pictureUri) {
        this.name = name;
        this.pictureUri = pictureUri;
    }

    /** Null until a sign-in (or a test) has set one. */
    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Set by the stand-in LoginButton when a sign-in succeeds. */
    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getName() {
        return name;
    }

    /** The profile's picture; the stand-in ignores the size and answers null when it has none. */
    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri;
    }
}
