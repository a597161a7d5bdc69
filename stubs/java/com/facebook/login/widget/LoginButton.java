// A plain stand-in for Facebook Login's button (com.facebook.login.widget.LoginButton): only the
// members the app calls. It has no account unless a test's own call sets one with setTestAccount;
// a click then signs in (the profile becomes the current one and the callback gets onSuccess),
// and without one the callback gets onCancel.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    private static AccessToken testAccessToken;
    private static Profile testProfile;

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                logIn();
            }
        });
    }

    /**
     * Stand-in only: the account the next click signs in with; a null token (the default) makes
     * a click a cancel.
     */
    public static void setTestAccount(AccessToken accessToken, Profile profile) {
        testAccessToken = accessToken;
        testProfile = profile;
    }

    /**
     * Ignores the CallbackManager: a click answers the callback at once, where Facebook's comes
     * through onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        if (callback == null) {
            return;
        }
        if (testAccessToken == null) {
            callback.onCancel();
        } else {
            Profile.setCurrentProfile(testProfile);
            callback.onSuccess(new LoginResult(testAccessToken));
        }
    }
}
