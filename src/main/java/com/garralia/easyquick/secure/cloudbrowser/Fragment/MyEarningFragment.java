/*
 * Shows the signed-in user's earning figures. When the view is created it requests the earning
 * report over the network and writes income, expense and balance into three labels. onCreateView
 * must run first, because it sets the activity and Preferences fields that getProfitDetail and its
 * request headers read. The request goes through the shared Volley queue from AppSingleton and its
 * callbacks run later. The progress dialog shown before sending is hidden in both the success and
 * the error callback.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.content.Context;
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
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyearningBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEarningFragment extends Fragment {

    FragmentMyearningBinding binding;
    Activity activity;
    Preferences preferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myearning, container, false);
        View view = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        // Fills the two banner containers through Utils ad helpers; nothing here checks whether
        // they loaded.
        Utils.bannerAdLoadFacebook(activity, binding.linearBanner1, 0);
        Utils.showNativeFB(activity, binding.linearBanner);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time the view is created, so coming back to this screen fetches the figures
        // again.
        getProfitDetail(activity);
    }

    /**
     * When offline it only shows a message and sends nothing. Otherwise it sends a GET to
     * InitAPI.EarningReport with the stored token as a Bearer header and no form parameters.
     */
    public void getProfitDetail(final Context mContext) {
        if (!Utils.isOnline(mContext)) {
            Utils.showMessage(activity, "Please check your internet connection", false);
        } else {
            Utils.showProgressDialog(mContext);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.EarningReport, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    if (!(response == null) && !(response == "")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when flag or message is missing, and
                            // the catch below swallows it, so such a reply changes nothing on
                            // screen.
                            String flag = jsonObject.getString("flag");
                            String msg = jsonObject.getString("message");

                            // A flag of "false" in any letter case means the server refused: its
                            // message is shown in a dialog and the labels keep their old text.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                Utils.dialog(mContext, msg);
                                return;
                            }

                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                return;
                            }

                            // A reply without a data object is accepted, but no label changes.
                            if (jsonObject.has("data")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                String balance = jsonData.getString("balance");
                                String expense = jsonData.getString("expense");
                                String income = jsonData.getString("income");

                                // Each label gets the currency string from R.string.rs, a space,
                                // then the raw server text, so an income of "250" reads as that
                                // prefix followed by " 250".
                                binding.tvEarning.setText(mContext.getString(R.string.rs) + " " + income);
                                binding.tvTransfer.setText(mContext.getString(R.string.rs) + " " + expense);
                                binding.tvBalance.setText(mContext.getString(R.string.rs) + " " + balance);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {

                        return;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure only closes the dialog; the user sees no message.
                    Utils.hideProgressDialog();
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // The token is read when the queue sends the request, so the value stored at
                    // send time is used.
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    return params;
                }

            };
            // The tag groups this request in the shared queue; NotificationFragment queues its
            // request under the same tag.
            AppSingleton.getInstance(mContext).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        }
    }
}
