package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Does one task: shows the task's interstitial, and after PRE_ImapressionSecound seconds reports an
 * impression, then a click if the ad was clicked, then returns to the task detail, which refreshes.
 * Each report is sent after the previous one has been answered, so the detail reads the new counts.
 */
public class FullScreenActivity extends AppCompatActivity {

    Activity activity;
    Preferences preferences;
    String task;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main looper once the impression time has passed. The click report starts only
     * inside the impression report's callback, so the backend always gets them in that order.
     */
    Runnable impressionDone = new Runnable() {
        @Override
        public void run() {
            callTaskReport(activity, task, "impression", new Runnable() {
                @Override
                public void run() {
                    if (Utils.isClick) {
                        // Cleared before reporting, so the same ad click is never counted for a
                        // later task.
                        Utils.isClick = false;
                        // The local count goes up even if the click report then fails.
                        preferences.setPRE_ClickCount(preferences.getPRE_ClickCount() + 1);
                        callTaskReport(activity, task, "click", new Runnable() {
                            @Override
                            public void run() {
                                goBack();
                            }
                        });
                    } else {
                        goBack();
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        activity = FullScreenActivity.this;
        preferences = new Preferences(activity);

        task = getIntent().getStringExtra("task");
        // An app installed from this task's ad counts as this task's download (InstallAppReceiver).
        preferences.setPRE_TabForDownloadAPI(task);

        // Cleared so a click on an ad shown earlier is not reported for this task.
        Utils.isClick = false;
        // Integer.parseInt throws NumberFormatException if the "task" extra is missing or not a
        // whole number.
        Utils.loadInterstitialGoogle(activity, Integer.parseInt(task));
        // The stored value is in seconds. For example, "5" waits 5000 ms. The 1000L keeps the
        // product a long, so large values cannot overflow int.
        handler.postDelayed(impressionDone, Integer.parseInt(preferences.getPRE_ImapressionSecound()) * 1000L);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the impression time reports nothing.
        handler.removeCallbacks(impressionDone);
        super.onDestroy();
    }

    private void goBack() {
        // Makes TaskDetailActivity reload its counts when it shows again.
        TaskDetailActivity.flagBack = true;
        finish();
    }

    /**
     * Reports an impression, click or download of the task for the signed-in user; runs next once
     * the backend has answered, whatever the answer. InstallAppReceiver reports downloads with it.
     */
    public static void callTaskReport(Context context, final String task, final String type, final Runnable next) {
        final Preferences preferences = new Preferences(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.TaskReport, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley calls both listeners on the main thread. Success and error alike run
                // next, so the chain never stalls on a failed report.
                next.run();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", "TaskReport Error: " + error.getMessage());
                next.run();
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
                params.put("type", type);
                return params;
            }
        };
        AppSingleton.getInstance(context).addToRequestQueue(stringRequest, "AsyncCallTaskReport");
    }
}
