// A plain stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn, of
// play-services-auth, which is not served): only the members the app calls. GoogleSignInAccount
// and GoogleSignInOptions are the real ones of play-services-base. It has no account unless a
// test's own call sets one with setTestAccount; without one, the sign-in result is a failure with
// status CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class GoogleSignIn {

    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {
    }

    /**
     * Stand-in only: the account the next sign-ins give (photoUrl may be null), built as the real
     * GoogleSignInAccount of play-services-base.
     */
    public static void setTestAccount(String id, String displayName, String email, Uri photoUrl) {
        testAccount = new GoogleSignInAccount(3, id, null, email, displayName, photoUrl, null, 0L, id,
                new ArrayList<Scope>(), null, null);
    }

    /** Stand-in only: no account again, so a sign-in is cancelled. */
    public static void clearTestAccount() {
        testAccount = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Answers the result the sign-in screen handed back: the test's account, else a failed task
     * whose ApiException carries CommonStatusCodes.CANCELED.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is ignored; Google's reads the result from its extras.
        if (testAccount == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(testAccount);
    }
}
