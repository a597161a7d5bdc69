/*
 * Sends a support question to the backend. onCreateView inflates the form, places two ads and
 * wires the submit button to checkField. checkField validates the subject first, then the message,
 * and only then calls callAPIHelpSend. callAPIHelpSend posts both trimmed fields to
 * InitAPI.HelpSend on AppSingleton's queue, with the stored token as a Bearer header. Utils'
 * shared progress dialog covers the request until either listener runs, and a parsed answer's
 * message is shown in a dialog whichever flag it carries.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for sending a question (subject and message) to support, under the user's token.
 */
public class FragmentHelp extends Fragment {
    /**
     * These fields are assigned in onCreateView and read later by the click handler and the Volley
     * callbacks, so they are only usable once the view exists.
     */
    FragmentHelpBinding binding;
    Activity activity;
    Preferences preferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        View view = binding.getRoot();

        // The activity is kept because it is the context for the connectivity check, the progress
        // dialog, the result dialog and the request queue.
        activity = getActivity();
        preferences = new Preferences(activity);
        // Slot 0 makes the banner use the first Facebook banner id from Preferences.
        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner1, 0);
        // The native ad's advertiser name is added to linearBanner once the ad loads; until then
        // the layout stays empty.
        Utils.showNativeFB(activity, binding.linearBanner);

        binding.txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is only visual: checkField runs at once and does not wait for it
                // to finish.
                Utils.animationPopUp(view);
                checkField();
            }
        });
        return view;
    }

    /**
     * Checks stop at the first empty field, which gets the error; nothing is sent then.
     */
    private void checkField() {

        // Because of trim, a field of only spaces counts as empty. For example, "   " gets the
        // "Required Subject" error and nothing is sent.
        if (binding.edSubject.getText().toString().trim().isEmpty()) {
            binding.edSubject.setError("Required Subject");
        } else if (binding.edMsg.getText().toString().trim().isEmpty()) {
            binding.edMsg.setError("Required Message");
        } else {
            callAPIHelpSend();
        }
    }

    /**
     * Posts the question. Both fields are cleared only on success.
     */
    private void callAPIHelpSend() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            // The trimmed values are captured into finals here because Volley calls getParams
            // later, when the request runs. The body therefore holds what was validated, even if
            // the user edits the fields meanwhile.
            final String subject = binding.edSubject.getText().toString().trim();
            final String message = binding.edMsg.getText().toString().trim();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.HelpSend,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getString throws when flag or message is missing, so such an
                                    // answer lands in the catch and the user sees no dialog.
                                    String flag = jsonObject.getString("flag");
                                    String msg = jsonObject.getString("message");
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(activity, msg);
                                    } else {
                                        Utils.dialog(activity, msg);
                                        // The fields are cleared only in this branch, so after a
                                        // "false" flag the user can correct the text and resend
                                        // without retyping.
                                        binding.edSubject.setText("");
                                        binding.edMsg.setText("");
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
                            // On a network or HTTP error only the progress dialog goes away: no
                            // message is shown and the fields keep their text.
                            Utils.hideProgressDialog();
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The token is read when Volley builds the headers, so a token changed after
                    // queueing but before sending is the one used.
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Volley form-encodes this map as the POST body.
                    params.put("subject", subject);
                    params.put("message", message);
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallHelpSend");
        } else {
            // When offline no request is made and the fields are left as they are; the toast uses
            // the error style.
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }
}
