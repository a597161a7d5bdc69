/*
 * Exercises LoginWithGFActivity against the local backend, using the Google and Facebook sign-in
 * test hooks. A test account is set and a button tapped; for Google the recorded sign-in intent's
 * result is then handed back as the system would. Success means the screen finishes and
 * MainActivity is the last activity started. The stored token, id, referral code and name must
 * also match what the backend gives for the same account. Failures must keep the screen open with
 * a toast, no visible dialog and no token stored. The after-hook clears the test accounts and the
 * current profile.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.widget.LoginButton;
import com.garralia.easyquick.secure.cloudbrowser.Activity.LoginWithGFActivity;
import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in job: LoginWithGFActivity with the sign-in stand-ins and the backend stand-in. */
public class LoginTest extends AppTestCase {
    /**
     * Started activities are read from the application's shadow, which records starts made from
     * any context.
     */
    private Application app;
    private LoginWithGFActivity login;

    @Before
    public void openLogin() {
        app = RuntimeEnvironment.getApplication();
        // JUnit runs the superclass @Before first, so the backend is up and InitAPI points at it
        // before this screen is built.
        login = Robolectric.buildActivity(LoginWithGFActivity.class).setup().get();
    }

    @After
    public void clearAccounts() {
        GoogleSignIn.clearTestAccount();
        LoginButton.setTestAccount(null, null);
        Profile.setCurrentProfile(null);
    }

    /** Taps the Google button and hands back the sign-in screen's result, as the system does. */
    private void signInWithGoogle(int resultCode) {
        // The tap records the sign-in intent; receiveResult then delivers the given result code
        // with an empty data intent to the activity.
        login.findViewById(R.id.btn_sign_in).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, resultCode, new Intent());
    }

    /** The class of the last activity started, or "" when none was. */
    private String lastStarted() {
        // Drains the whole queue of started intents and keeps the last one that names a class, so
        // starts left over from earlier steps are consumed too.
        String last = "";
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (next.getComponent() != null) last = next.getComponent().getClassName();
        return last;
    }

    /** Waits for the backend's answer (or none), then checks the screen stayed, with the message and no spinner. */
    private void assertStaysWithMessage(String message) throws Exception {
        // The toast marks the end of the attempt, whether the backend answered or not.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A dialog that exists but is hidden passes; only a spinner still showing fails.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(MainActivity.class.getName(), lastStarted());
        assertEquals("", preferences.getPRE_Token());
    }

    /** The stored token is accepted, and the stored id and code are the backend's for this account. */
    private void assertSignedInOnBackend(String type, String loginId, String name) throws Exception {
        // Queried with the stored token, so a true flag shows the backend accepts it.
        JSONObject profile = http("GET", "myprofile", null);
        assertEquals("true", profile.getString("flag"));
        assertEquals(name, profile.getJSONObject("data").getString("user_name"));
        // Posting Login again for the same type and id reads the backend's record for that
        // account, whose id and code must equal what the app stored.
        JSONObject user = http("POST", "Login", "type=" + type + "&login_id=" + loginId).getJSONObject("data");
        assertEquals(user.getString("id"), preferences.getPRE_Id());
        assertEquals(user.getString("refrell_code"), preferences.getPRE_Referral());
        assertEquals(name, preferences.getPRE_Name());
        assertEquals(loginId, preferences.getPRE_LoginId());
    }

    @Test
    public void googleSignInStoresTheAccountAndOpensMain() throws Exception {
        // Sets the id, name, email and photo URI that the Google sign-in hook hands back.
        GoogleSignIn.setTestAccount("g-1", "Gina", "gina@mail.test", Uri.parse("http://127.0.0.1/gina.png"));
        signInWithGoogle(Activity.RESULT_OK);
        // The screen finishes only after the backend's answer has been handled.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), lastStarted());

        assertSignedInOnBackend("google", "g-1", "Gina");
        assertEquals("gina@mail.test", preferences.getPRE_Email());
        assertEquals("http://127.0.0.1/gina.png", preferences.getPRE_ImageUrl());
        assertTrue(preferences.getPRE_GLogin());
        assertFalse(preferences.getPRE_FLogin());

        // What the new token unlocks (GetBalance) is there in this same session.
        waitFor(() -> Utils.arrayListCategory.size() == 5);
        // Categories and the impression seconds come from GetBalance, which the main screen
        // fetches with the new token.
        assertEquals("Music", Utils.arrayListCategory.get(0).getName());
        assertEquals("10", preferences.getPRE_ImapressionSecound());
    }

    @Test
    public void facebookSignInStoresTheAccountAndOpensMain() throws Exception {
        // Facebook needs no result round trip: the button reads this test token and profile
        // directly.
        LoginButton.setTestAccount(new AccessToken("fb-7"), new Profile("Fay", Uri.parse("http://127.0.0.1/fay.png")));
        login.findViewById(R.id.btnfb1).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), lastStarted());

        assertSignedInOnBackend("facebook", "fb-7", "Fay");
        assertEquals("http://127.0.0.1/fay.png", preferences.getPRE_ImageUrl());
        assertTrue(preferences.getPRE_FLogin());
        assertFalse(preferences.getPRE_GLogin());
    }

    @Test
    public void cancelledSignInStaysWithAMessage() throws Exception {
        // A cancelled Google result shows "Login failed"; Facebook with no test account set shows
        // "Login cancelled".
        signInWithGoogle(Activity.RESULT_CANCELED);
        assertStaysWithMessage("Login failed");

        login.findViewById(R.id.btnfb1).performClick();
        assertStaysWithMessage("Login cancelled");
    }

    @Test
    public void refusedUnreachableOrOfflineLoginStaysWithAMessage() throws Exception {
        // A blank login id is refused by the backend, and its message is shown as the toast.
        GoogleSignIn.setTestAccount(" ", "Nobody", "nobody@mail.test", null);
        signInWithGoogle(Activity.RESULT_OK);
        assertStaysWithMessage("Sign in with Google or Facebook first");

        // With the server stopped the request fails, which gives the generic failure toast.
        server.stop();
        GoogleSignIn.setTestAccount("g-2", "Gus", "gus@mail.test", null);
        signInWithGoogle(Activity.RESULT_OK);
        assertStaysWithMessage("Login failed");

        // With no active network the connectivity check fails before any request is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signInWithGoogle(Activity.RESULT_OK);
        assertStaysWithMessage("Please check your internet connection");
    }

    @Test
    public void skipOpensMainWithoutSigningIn() {
        // Skip finishes at once, with no backend call and nothing to wait for.
        login.findViewById(R.id.txtSkip).performClick();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), lastStarted());
        assertEquals("", preferences.getPRE_Token());
    }
}
