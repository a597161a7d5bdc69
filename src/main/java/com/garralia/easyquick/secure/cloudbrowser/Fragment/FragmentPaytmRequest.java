/*
 * Shows the user's main balance and a form to request a wallet transfer. getProfitDetail fetches
 * the balance once the view is created and again whenever the fragment becomes visible. Tapping
 * submit runs checkField, which calls callAPITransfer only when the mobile and amount fields pass.
 * The transfer's form field names are read at send time from JSON returned by the native method
 * WalletCreateJNI, whose library the static initializer loads. Both requests send the stored
 * bearer token and show the server's message in a dialog.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmRequestBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPaytmRequest extends Fragment {
    FragmentPaytmRequestBinding binding;
    RecyclerView recyclerView;
    Activity activity;
    Preferences preferences;
    static {
        System.loadLibrary("native-lib");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_paytm_request, container, false);
        View view = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);
        // A banner ad goes into linearBanner1 and a native ad into linearBanner.
        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner1, 0);
        Utils.showNativeFB(activity, binding.linearBanner);

        binding.imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop animation starts and validation runs straight away, without waiting for
                // the animation to end.
                Utils.animationPopUp(view);
                checkField();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Together with setUserVisibleHint, this can request the balance twice when the page
        // opens.
        getProfitDetail();
    }

    /**
     * Shows the report's "balance" value as the main balance. "expense" and "income" must still be
     * present: a missing key throws JSONException and nothing is shown.
     */
    public void getProfitDetail() {

        // No progress dialog is shown for this request. When offline, only the connection message
        // appears.
        if (Utils.isOnline(activity)) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.EarningReport,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    // On a "false" flag only the message dialog appears and the
                                    // balance text is left unchanged.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(activity, message);
                                    } else {
                                        if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        } else {
                                            if (jsonObject.has("data")) {
                                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                                String balance = jsonData.getString("balance");
                                                String expense = jsonData.getString("expense");
                                                String income = jsonData.getString("income");
                                                // Example: balance "120" is shown as "Main Balance :
                                                // ", the R.string.rs text, a space, then "120".
                                                binding.txtBalance.setText("Main Balance : " + activity.getString(R.string.rs) + " " + balance);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Parse failures are only logged, and the previous balance
                                    // text stays.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Utils.hideProgressDialog();
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // Queued under the same tag string that the other requests in these fragments use.
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    /**
     * The checks run in order and stop at the first failure, so at most one field shows an error
     * per tap. Example: a mobile entry "98765" fails with "Invalid Mobile Number", while any entry
     * of 10 or more characters after trimming passes. The amount is only checked for being empty.
     */
    private void checkField() {

        if (binding.edMobile.getText().toString().trim().isEmpty()) {
            binding.edMobile.setError("Required Mobile Number");
        } else if (binding.edMobile.getText().toString().trim().length()<10) {
            binding.edMobile.setError("Invalid Mobile Number");
        } else if (binding.edAmount.getText().toString().trim().isEmpty()) {
            binding.edAmount.setError("Required Amount");
        } else {
            callAPITransfer();
        }
    }

    private void callAPITransfer() {
        if (Utils.isOnline(activity)){
            // The progress dialog opened here is closed by both the success and the error
            // listener.
            Utils.showProgressDialog(activity);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.WalletCreate,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    // Both outcomes show the server's message, but only a success
                                    // clears the inputs, so the user can correct the values after
                                    // a failure.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(activity, message);
                                    }
                                    else {
                                        Utils.dialog(activity, message);
                                        binding.edMobile.setText("");
                                        binding.edAmount.setText("");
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
                            Utils.hideProgressDialog();
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer "+ preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The fields are read when Volley builds the request body, not at the moment
                    // submit was tapped.
                    Map<String, String> params = new HashMap<>();

                    Log.e("JSON",WalletCreateJNI());
                    try {
                        // Parameter names come from the native library
                        JSONObject jsonObject = new JSONObject(WalletCreateJNI());
                        // The native JSON must hold a "WalletCreate" array of at least three
                        // entries. The first is the field name for the constant "2", the second
                        // the name for the mobile number, and the third the name for the amount.
                        JSONArray array = jsonObject.getJSONArray("WalletCreate");

                        String key = array.get(0).toString();
                        String value1 = array.get(1).toString();
                        String value2 = array.get(2).toString();

                        params.put(key, "2");
                        params.put(value1, binding.edMobile.getText().toString().trim());
                        params.put(value2, binding.edAmount.getText().toString().trim());

                    } catch (JSONException e) {
                        // All three array reads happen before any put, so malformed native JSON
                        // leaves the map empty instead of partly filled.
                        e.printStackTrace();
                    }
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        }
        else {
            // When offline this path shows a toast, where the other methods show a message.
            Utils.ShowToast(activity, "Please check your internet connection");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The balance is fetched again every time the page becomes visible while attached.
        if (isVisibleToUser && getActivity() != null){
            getProfitDetail();
        }
    }

    /**
     * Implemented in native-lib. Its JSON text supplies the field names that getParams uses for
     * the transfer request.
     */
    public native String WalletCreateJNI();
}
