/*
 * Shows the signed-in user's profile and lets them copy their referral text. onCreateView inflates
 * the bound layout, fills the ad containers and wires the referral row to the clipboard.
 * onViewCreated then starts one authenticated GET through the shared Volley queue. A reply whose
 * flag is "false" shows the server message; any other flag fills the name, email, mobile and
 * referral fields from its data object. A progress dialog is shown before the request and hidden
 * in both the success and the error listener.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyProfileBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyProfile extends Fragment {

    /**
     * Set in onCreateView; the response callback writes into it, so it must exist before
     * getProfileData runs.
     */
    FragmentMyProfileBinding binding;
    Activity activity;
    /**
     * Source of the bearer token for the request header and of the stored profile picture URL.
     */
    Preferences preferences;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false);
        View v = binding.getRoot();
        // Read once here and reused by the click listener, the request and its callbacks.
        activity = getActivity();
        preferences = new Preferences(activity);

        // Fills the banner and native containers and preloads an interstitial through Utils.
        Utils.bannerAdLoadFacebook(getActivity(), binding.llBanner1, 0);
        Utils.showNativeFB(activity, binding.llBanner);
        Utils.loadInterstitialGoogle(activity, 0);

        binding.llReferal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever txtReferral shows at tap time: the referral code once a reply
                // has arrived, or the layout's initial text before that.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", binding.txtReferral.getText());
                clipboard.setPrimaryClip(clip);

                MDToast.makeText(activity, "Text Copied", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here, after onCreateView, so binding, activity and preferences are all set when the
        // request and its callbacks use them.
        getProfileData();
    }


    private void getProfileData() {
        // With no connection only a message is shown and no request is queued.
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.myprofile,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //Disimissing the progress dialog

                            Utils.hideProgressDialog();
                            // A null or empty body leaves the screen unchanged.
                            if (!(response == null || response == "")) {

                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    // getString throws JSONException when a key is missing, which
                                    // skips the whole update through the catch below.
                                    String flag = jObj.getString("flag");
                                    String message = jObj.getString("message");
                                    String code = jObj.getString("code");
                                    // Any casing of "false" counts as failure; every other flag
                                    // value is treated as success.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.showMessage(activity, message, false);
                                    } else {
                                        JSONObject jsonData = jObj.getJSONObject("data");
                                        if (jsonData != null) {
                                            // The picture URL is read from preferences, not from
                                            // this response. Glide cannot load for a fragment that
                                            // has been left meanwhile.
                                            if (isAdded() && !preferences.getPRE_ImageUrl().equals("")
                                                    && preferences.getPRE_ImageUrl() != "") {
                                                loadImageWithCorners(preferences.getPRE_ImageUrl(), binding.imgProfilePic);
                                            }
                                            // The four setText calls run in order, so a missing
                                            // key throws at that call and leaves the later fields
                                            // unfilled.
                                            binding.txtName.setText(jsonData.getString("user_name"));
                                            binding.txtEmail.setText(jsonData.getString("email_id"));
                                            // JSONObject.getString returns the text "null" for a
                                            // JSON null, so a null mobile_no is shown as "0".
                                            binding.txtMobile.setText(jsonData.getString("mobile_no").equals("null") ?
                                                    "0" : jsonData.getString("mobile_no"));
                                            binding.txtReferral.setText(jsonData.getString("refrell_code"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Parse failures are only logged; the dialog is already hidden
                                    // and the fields keep their earlier text.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // Network or server errors only dismiss the dialog; no message is shown
                        // and the fields stay as laid out.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //Dismissing the progress dialog
                            Utils.hideProgressDialog();

                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // A token of "abc" gives the header value "Bearer abc".
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Empty map: this GET sends no form fields.
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallProfile");
        } else {
            Utils.showMessage(activity, "Please Connect to Internet", false);
        }
    }

    /**
     * Glide is bound to this fragment's lifecycle, so the load is dropped when the fragment is
     * destroyed; corners are rounded with radius 32 and margin 0.
     */
    public void loadImageWithCorners(String url, ImageView imageView) {
        if (url != null || url != "") {
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(32, 0)))
                    .into(imageView);
        }
    }
}
