package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentTaskDetailBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment despite its name. It shows "done/target" counts for impressions, clicks and downloads
 * and starts FullScreenActivity for the given task number.
 */
public class TaskDetailActivity extends Fragment {

    FragmentTaskDetailBinding binding;
    Activity activity;
    Preferences preferences;
    /**
     * Static flag read in onResume; counts are fetched again only when it is true, and it is
     * cleared first.
     */
    public static boolean flagBack = false;
    /**
     * Must hold an integer string because it goes through Integer.parseInt; a non-numeric "task"
     * argument throws in onCreateView.
     */
    String task = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail, container, false);
        View view = binding.getRoot();
        activity = TaskDetailActivity.this.getActivity();
        preferences = new Preferences(activity);
        if (getArguments() != null) task = getArguments().getString("task", "0");
        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, Integer.parseInt(task));

        // The banner is removed once today's click count reaches the stored g_max_click limit,
        // which must parse as an int. SplashActivity.getDate zeroes the count each new day.
        if (preferences.getPRE_ClickCount() >= Integer.parseInt(preferences.getPRE_G_MaxClick())) {
            binding.linearBanner.removeAllViews();
        }

        getTask(activity);
        binding.imgGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.animationPopUp(v);
                // While the flag is set, a tap shows the reminder instead of opening the task.
                // Pressing OK clears the flag, so the next tap proceeds.
                if (Utils.showPopupClickDownload) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Please Complete Click or Download Task.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Utils.showPopupClickDownload = false;
                                }
                            }).show();
                } else {
                    Intent i = new Intent(activity, FullScreenActivity.class);
                    i.putExtra("task", task);
                    startActivity(i);
                    Utils.nextScreenAnimation(activity);
                }
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (flagBack) {
            flagBack = false;
            getTask(activity);
        }
    }

    public void getTask(final Context ctx) {
        if (Utils.isOnline(ctx)) {
            // The progress dialog is hidden in both the response and the error listener, so every
            // request closes it.
            Utils.showProgressDialog(ctx);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.RealClickReport, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    try {
                        if (response == null || response == "")
                            return;

                        JSONObject objJson = new JSONObject(response);
                        String flag = objJson.getString("flag");
                        String message = objJson.getString("message");
                        if (flag.equalsIgnoreCase("false") || flag == "false") {
                            // A "false" flag shows the server's message and leaves the previous
                            // counts on screen.
                            Utils.dialog(ctx, message);
                        } else {
                            if (objJson.has("data")) {
                                JSONObject data = objJson.getJSONObject("data");
                                preferences.setPRE_ImapressionSecound(data.getString("imp_sec"));
                                String imp = data.getString("imp");
                                String complete_imp = data.getString("complete_imp");
                                String click = data.getString("click");
                                String complete_click = data.getString("complete_click");
                                String download = data.getString("download");
                                String complete_download = data.getString("complete_download");

                                // Completed counts are capped at their target. For example,
                                // complete_click "7" with click "5" shows "5/5". All six values
                                // must be integer strings or parseInt throws.
                                if (Integer.parseInt(complete_imp) > Integer.parseInt(imp))
                                    complete_imp = imp;

                                if (Integer.parseInt(complete_click) > Integer.parseInt(click))
                                    complete_click = click;

                                if (Integer.parseInt(complete_download) > Integer.parseInt(download))
                                    complete_download = download;

                                binding.tvImp.setText(complete_imp + "/" + imp);
                                binding.tvClick.setText((complete_click) + "/" + click);
                                binding.tvDownload.setText((complete_download) + "/" + download);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            AppSingleton.getInstance(ctx).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            Utils.showMessage(ctx, "Please check your internet connection", false);
        }
    }
}
