/*
 * Lets the user enter a referral code and verify it with the server. The button rejects an empty
 * input after trimming; otherwise verifyReferral POSTs the code with the stored bearer token. A
 * success records the referral status in preferences and shows the server message; a failure only
 * shows the message. Banner, native and interstitial ads are loaded when the view is created.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.Constants;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentVerifyReferralBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentVerifyReferral extends Fragment {

    FragmentVerifyReferralBinding binding;
    Activity activity;
    Preferences preferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_verify_referral, container, false);
        View view = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        // Applies the typeface from Utils to the referral input.
        binding.editReferal.setTypeface(Utils.customFont(activity));
        Utils.bannerAdLoadFacebook(activity, binding.llBanner1,0);
        Utils.showNativeFB(activity, binding.llBanner);
        // Loads an interstitial ad when the view is created.
        Utils.loadInterstitialGoogle(activity,0);
        binding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.editReferal.getText().toString().trim().isEmpty()){
                    binding.editReferal.setError("Required Referral Code");
                }
                else {
                    verifyReferral();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * When offline, nothing is sent and a connect message is shown. Otherwise a progress dialog
     * stays open until either listener runs.
     */
    private void verifyReferral() {
        if (Utils.isOnline(activity)){
            Utils.showProgressDialog(activity);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.verifyReferral,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    // "code" is required even though it is not used afterwards. A
                                    // response without it throws here, before the flag is checked,
                                    // so the user sees nothing beyond the closed dialog.
                                    String code = jsonObject.getString("code");

                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.showMessage(activity, message, false);
                                    }
                                    else {
                                        // The status is saved before the message appears and only
                                        // on success, so a failed check never sets it.
                                        preferences.setPRE_ReferralStatus(true);
                                        Utils.showMessage(activity, message, true);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP error only the dialog is closed; no message is
                            // shown.
                            Utils.hideProgressDialog();
                        }
                    })
            {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer "+ preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    // The emptiness check trimmed the input, but the code is sent exactly as
                    // typed, surrounding spaces included. The key name comes from
                    // Constants.refrell_code.
                    params.put(Constants.refrell_code, binding.editReferal.getText().toString());
                    return params;
                }
            };
            // This request uses its own tag string, "AsyncCallProfile".
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallProfile");
        }
        else {
            Utils.showMessage(activity, "Please Connect to Internet", false);
        }
    }
}
