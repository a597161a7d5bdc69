package com.garralia.easyquick.secure.cloudbrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered by MyApplication: an added package counts as a download of the task the user did
 * last (PRE_TabForDownloadAPI, set by FullScreenActivity; "" when none), reported only while a user
 * is signed in.
 */
public class InstallAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        final Preferences preferences = new Preferences(context);
        if (preferences.getPRE_Token().equals("")) {
            return;
        }
        final String task = preferences.getPRE_TabForDownloadAPI();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.TaskReport, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Download report: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", "Download report Error: " + error.getMessage());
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
                params.put("task", task);
                params.put("type", "download");
                return params;
            }
        };
        AppSingleton.getInstance(context).addToRequestQueue(stringRequest, "AsyncCallTaskReport");
    }
}
