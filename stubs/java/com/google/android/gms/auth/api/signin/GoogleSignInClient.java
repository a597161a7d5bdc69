// A plain stand-in for Google Sign-In's client (com.google.android.gms.auth.api.signin
// .GoogleSignInClient, of play-services-auth): only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {

    /** The action of the intent that opens the sign-in screen. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;

    /**
     * Options are dropped; Google's client requests by them.
     */
    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    /**
     * The intent to start for a result; GoogleSignIn.getSignedInAccountFromIntent reads the
     * result it hands back.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }
}
