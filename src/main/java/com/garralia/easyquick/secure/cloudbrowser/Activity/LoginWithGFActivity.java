/*
 * Both sign-in paths end in callAPILogin. Google's result arrives in onActivityResult, while
 * Facebook's arrives through callbackManager, which must be fed the same onActivityResult for its
 * callback to run. callAPILogin posts the account and device fields; on a non-false flag it writes
 * the Preferences fields before MyApplication.getData, then NextScreen replaces this screen with
 * MainActivity. A false flag shows the server's message, sign-in or network failures show a fixed
 * one, and in every failing case the user stays here.
 */
package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.MyApplication;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivityLoginWithGfBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in with Google (btn_sign_in) or Facebook (btnfb1, through the hidden LoginButton btnfb),
 * or skip. A signed-in account is handed to the backend's Login with the phone ids and the FCM
 * token; its answer (token, id, referral code) and the account's fields are stored, the balance
 * and settings that the new token unlocks are fetched (MyApplication.getData), then MainActivity
 * opens.
 */
public class LoginWithGFActivity extends AppCompatActivity {

    /**
     * Marks the Google result in onActivityResult; it must differ from the codes the Facebook
     * login uses, since both results arrive there.
     */
    private static final int RC_SIGN_IN = 9001;

    ActivityLoginWithGfBinding binding;
    Activity activity;
    Preferences preferences;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Receives the Facebook login results forwarded from onActivityResult and routes them to the
     * callback registered on btnfb.
     */
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LoginWithGFActivity.this, R.layout.activity_login_with_gf);
        activity = LoginWithGFActivity.this;
        preferences = new Preferences(activity);

        // DEFAULT_SIGN_IN gives the id and profile, and requestEmail adds the address that
        // callAPILogin sends as email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);

        callbackManager = CallbackManager.Factory.create();
        // btnfb is the SDK LoginButton; its callback runs only once onActivityResult has handed
        // the result to callbackManager.
        binding.btnfb.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The profile gives no e-mail address.
                String name = "", image = "";
                // With no current profile, name and image stay empty strings, so the request
                // params get no null values.
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    name = profile.getName();
                    image = uriToString(profile.getProfilePictureUri(200, 200));
                }
                // The Facebook user id becomes login_id, and email is sent as an empty string.
                callAPILogin("facebook", loginResult.getAccessToken().getUserId(), name, "", image);
            }

            @Override
            public void onCancel() {
                Utils.showMessage(activity, "Login cancelled", false);
            }

            @Override
            public void onError(FacebookException error) {
                Utils.showMessage(activity, "Login failed", false);
            }
        });

        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(view);
                // The chosen account comes back through onActivityResult under RC_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });

        binding.btnfb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(view);
                // Forwards the tap to the hidden LoginButton, so the styled btnfb1 starts the SDK
                // login flow.
                binding.btnfb.performClick();
            }
        });

        binding.txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping opens MainActivity without storing any login data.
                NextScreen();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, not only RC_SIGN_IN, so the Facebook callback registered in
        // onCreate can fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // getResult with ApiException.class throws the task's ApiException when sign-in failed
            // or was cancelled, and the catch turns that into a message.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                callAPILogin("google", account.getId(), account.getDisplayName(), account.getEmail(),
                        uriToString(account.getPhotoUrl()));
            } catch (ApiException e) {
                Log.e("TAG", "Google sign in failed: " + e.getStatusCode());
                Utils.showMessage(activity, "Login failed", false);
            }
        }
    }

    /**
     * Maps a missing picture URI to an empty string, so the image param and the stored ImageUrl
     * are never null.
     */
    private static String uriToString(Uri uri) {
        return uri == null ? "" : uri.toString();
    }

    /**
     * Posts the account as form params to the backend Login; only a reply whose flag is not
     * "false" stores the session and moves on. Offline it sends nothing and only shows a message.
     */
    private void callAPILogin(final String type, final String loginId, final String name, final String email,
                              final String image) {
        if (Utils.isOnline(activity)) {
            // Hidden again in both the success and the error listener.
            Utils.showProgressDialog(activity);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.Login,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            try {
                                // An empty reply is dropped silently, leaving the user on this
                                // screen with the dialog already closed.
                                if (response == null || response == "")
                                    return;

                                JSONObject objJson = new JSONObject(response);
                                String flag = objJson.getString("flag");
                                String message = objJson.getString("message");
                                // Any flag other than "false", in any case, counts as success; for
                                // example "true" or "1" both store the session.
                                if (flag.equalsIgnoreCase("false") || flag == "false") {
                                    Utils.showMessage(activity, message, false);
                                } else {
                                    JSONObject data = objJson.getJSONObject("data");
                                    // The token is stored first because later requests send it as
                                    // the Bearer header.
                                    preferences.setPRE_Token(data.getString("token"));
                                    preferences.setPRE_Id(data.getString("id"));
                                    preferences.setPRE_Referral(data.getString("refrell_code"));
                                    // Name, e-mail and image come from the sign-in provider, not
                                    // from the reply.
                                    preferences.setPRE_Name(name);
                                    preferences.setPRE_Email(email);
                                    preferences.setPRE_ImageUrl(image);
                                    preferences.setPRE_LoginId(loginId);
                                    // type is only ever "google" or "facebook" here, so the else
                                    // marks a Facebook login.
                                    if (type.equals("google")) {
                                        preferences.setPRE_GLogin(true);
                                    } else {
                                        preferences.setPRE_FLogin(true);
                                    }
                                    // Called after setPRE_Token, so its fetches run with the newly
                                    // stored token.
                                    MyApplication.getData();
                                    NextScreen();
                                }
                            } catch (JSONException e) {
                                // A malformed reply or a missing key is only logged, and the user
                                // stays here with no message.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                    Log.e("TAG", "Login Error: " + error.getMessage());
                    Utils.showMessage(activity, "Login failed", false);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", type);
                    params.put("login_id", loginId);
                    params.put("name", name);
                    params.put("email", email);
                    params.put("image", image);
                    // The device ids and the FCM token are read from Preferences as they stand;
                    // this screen never sets them.
                    params.put("imei", preferences.getPRE_Imei());
                    params.put("imei2", preferences.getPRE_Imei2());
                    params.put("fcm_token", preferences.getPRE_TokenFCM());
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallLogin");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    /**
     * finish removes the login screen, so pressing back in MainActivity does not return to it.
     */
    private void NextScreen() {
        Intent i = new Intent(activity, MainActivity.class);
        startActivity(i);
        Utils.nextScreenAnimation(activity);
        finish();
    }
}
