package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.HomeWatcher;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelCategory;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.ActivitySplashBinding;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_PHONE_STATE;

/**
 * Entry screen. It resets per-launch and per-day state, reads the device IDs (asking for
 * READ_PHONE_STATE when needed), then routes through NextScreen to a server call that opens
 * MainActivity or LoginWithGFActivity, or shows the update dialog.
 */
public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;
    Activity activity;
    Preferences preferences;
    /**
     * Static so the value is still there when onResume runs after the user comes back from the
     * store page on a soft update; true means move on to login.
     */
    public static boolean flagUpdate = false;
    private Boolean isPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash);
        activity = SplashActivity.this;

        InitAPI.getAllAPI();
        printHashKey(activity);
        // Must be created before getDate and imeiNumberGetMethod, which both read and write it.
        preferences = new Preferences(activity);
        // Cleared on every launch so a true left by an earlier splash instance cannot send
        // onResume straight to login.
        flagUpdate = false;
        Utils.isClick = false;

        homeButtonClick();
        // Runs before any network call, so the click count is already zeroed for a new day when
        // the server limits are loaded.
        getDate();
        // Starts the chain: read IDs, then NextScreen or a permission request, which later ends in
        // NextScreen.
        imeiNumberGetMethod();
    }

    /**
     * Returns true only when Play services is available. For a user-recoverable result it first
     * shows the Play services dialog with request code 9000.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Used when a token is stored. A flag of "false" opens MainActivity with no version check.
     * Otherwise "data" fields go into preferences and the static Utils lists before the version
     * comparison. A missing key throws JSONException, which is only logged, so the splash stays on
     * screen.
     */
    private void callGetBalanceAPI() {
        if (Utils.isOnline(activity)) {
            preferences = new Preferences(activity);
            StringRequest AppList = new StringRequest(Request.Method.GET,
                    InitAPI.GetBalance, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        if (response == null || response == "")
                            return;

                        JSONObject objJson = new JSONObject(response);
                        String flag = objJson.getString("flag");
                        objJson.getString("message");
                        if (flag.equalsIgnoreCase("false") || flag == "false") {
                            Intent i = new Intent(activity, MainActivity.class);
                            startActivity(i);
                            Utils.nextScreenAnimation(activity);
                            finish();
                        } else {
                            // A non-false flag without "data" does nothing and leaves the splash
                            // showing.
                            if (objJson.has("data")) {
                                JSONObject data = objJson.getJSONObject("data");
                                preferences.setPRE_Balance(data.getString("balance"));
                                preferences.setPRE_G_MaxClick(data.getString("g_max_click"));
                                preferences.setPRE_F_MaxClick(data.getString("f_max_click"));
                                preferences.setPRE_ImapressionSecound(data.getString("impression_sec"));
                                preferences.setPRE_ad_Type(data.getString("ad_type"));
                                Utils.putInArray(data);

                                String str_version_code = data.getString("version_code");
                                String str_isHardUpdate = data.getString("isHardUpdate");
                                String str_url = data.getString("url");
                                String str_telegram_url = data.getString("telegram_url");
                                preferences.setPRE_TelegramUrl(str_telegram_url);
                                String str_google_app_id = data.getString("google_app_id");
                                preferences.setPRE_GoogleAppId(str_google_app_id);
                                String str_youtube_url = data.getString("youtube_url");
                                preferences.setPRE_YoutubeUrl(str_youtube_url);

                                // Entries are appended to the static lists; nothing here empties
                                // them first.
                                if (data.has("search_keyword")) {
                                    JSONArray array = data.getJSONArray("search_keyword");
                                    if (array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject object = array.getJSONObject(i);
                                            Utils.arrayListKeywords.add(object.getString("text"));
                                        }
                                    }
                                }

                                if (data.has("category")) {
                                    JSONArray array = data.getJSONArray("category");
                                    if (array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject object = array.getJSONObject(i);
                                            Utils.arrayListCategory.add(new ModelCategory(object.getString("id"),
                                                    object.getString("name"),
                                                    object.getString("image"),
                                                    object.getString("keyword")));
                                        }
                                    }
                                }

                                int versionCode;
                                PackageInfo pInfo;
                                // If the own package cannot be found, versionCode is 0, so any
                                // server version counts as newer and the update dialog appears.
                                try {
                                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                    versionCode = pInfo.versionCode;
                                } catch (PackageManager.NameNotFoundException n) {
                                    n.printStackTrace();
                                    versionCode = 0;
                                }


                                // The int is widened to double. For example, server "12" gives
                                // 12.0: installed 11 shows the dialog, installed 12 or 13 goes on
                                // to MainActivity.
                                if (versionCode < Double.valueOf(str_version_code)) {
                                    DisplayAlertMessage(activity, str_isHardUpdate, str_url);
                                } else {
                                    Intent i = new Intent(activity, MainActivity.class);
                                    startActivity(i);
                                    Utils.nextScreenAnimation(activity);
                                    finish();
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    Utils.showMessage(activity, "Please check your internet connection", false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(AppList, "AsyncCallShowAppList");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    /**
     * Used when no token is stored, so no Authorization header is sent. Unlike the balance call,
     * "data" is required here; a reply without it throws and takes the NextScreen path, which
     * calls this method again after 500 ms.
     */
    private void callGetAds() {
        if (Utils.isOnline(activity)) {
            preferences = new Preferences(activity);
            StringRequest AppList = new StringRequest(Request.Method.GET,
                    InitAPI.getAds, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        if (response == null || response == "")
                            return;

                        JSONObject objJson = new JSONObject(response);
                        String flag = objJson.getString("flag");
                        objJson.getString("message");
                        if (flag.equalsIgnoreCase("false") || flag == "false") {
                            Intent i = new Intent(activity, LoginWithGFActivity.class);
                            startActivity(i);
                            Utils.nextScreenAnimation(activity);
                            finish();
                        } else {
                            JSONObject data = objJson.getJSONObject("data");
                            // Both outcomes here lead to LoginWithGFActivity, directly or through
                            // the update dialog.
                            Utils.putInArray(data);

                            String str_version_code = data.getString("version_code");
                            String str_isHardUpdate = data.getString("isHardUpdate");
                            String str_url = data.getString("url");

                            int versionCode = 0;
                            PackageInfo pInfo;
                            try {
                                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                versionCode = pInfo.versionCode;
                            } catch (PackageManager.NameNotFoundException n) {
                                n.printStackTrace();
                            }

                            if (versionCode < Double.valueOf(str_version_code)) {
                                DisplayAlertMessage(activity, str_isHardUpdate, str_url);
                            } else {
                                Intent i = new Intent(activity, LoginWithGFActivity.class);
                                startActivity(i);
                                Utils.nextScreenAnimation(activity);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        NextScreen();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    Utils.showMessage(activity, "Please check your internet connection", false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(AppList, "AsyncCallGetAds");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    public void imeiNumberGetMethod() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            Utils.IMEI1 = telephonyManager.getDeviceId();
            preferences.setPRE_Imei(Utils.IMEI1);
            isPermission = true;
        } catch (Exception e) {
            e.printStackTrace();
            isPermission = false;
        }

        if (isPermission) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    // With two slots both IDs are stored. Otherwise only slot 0 is stored, and
                    // IMEI2 keeps whatever value it already had.
                    if (telephonyManager.getPhoneCount() == 2) {
                        Utils.IMEI1 = telephonyManager.getDeviceId(0);
                        Utils.IMEI2 = telephonyManager.getDeviceId(1);
                        preferences.setPRE_Imei(Utils.IMEI1);
                        preferences.setPRE_Imei2(Utils.IMEI2);
                    } else {
                        Utils.IMEI1 = telephonyManager.getDeviceId(0);
                        preferences.setPRE_Imei(Utils.IMEI1);
                    }
                    Log.e("Mobile imei", "Single 1 " + Utils.IMEI1);
                    Log.e("Mobile imei", "Single 2 " + Utils.IMEI2);
                    NextScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                    NextScreen();
                }
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
                NextScreen();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                NextScreen();
            }
        } else {
            marshmallowPermission();
        }
    }


    /**
     * Daily reset of the click counter. Dates are compared as "dd-MM-yyyy" text in the default
     * locale, so the count is zeroed on the first launch after the date string changes, including
     * after a clock change.
     */
    private void getDate() {
        String PRE_Date = preferences.getPRE_currDate();
        Date today = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        String todayString = fmt.format(today);
        if (!PRE_Date.equalsIgnoreCase(todayString)) {
            preferences.setPRE_currDate(todayString);
            preferences.setPRE_ClickCount(0);
        }
        Log.d("PRE_Date", PRE_Date);
        Log.d("TODAY_Date", todayString);
    }

    /**
     * The 500 ms delay keeps the splash visible. The Handler posts to the looper of the calling
     * thread, which is the main thread for every caller here. An empty token selects callGetAds,
     * otherwise callGetBalanceAPI.
     */
    private void NextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferences.getPRE_Token().equals("") || preferences.getPRE_Token() == "") {
                    callGetAds();
                } else {
                    callGetBalanceAPI();
                }
            }
        }, 500);
    }

    /**
     * A Home press ends the whole process, not just this screen, through ExitActivity and then
     * System.exit(0). A long press is ignored.
     */
    private void homeButtonClick() {
        HomeWatcher mHomeWatcher = new HomeWatcher(getApplicationContext());
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                ExitActivity.exitApplication(getApplicationContext());
                System.exit(0);
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();
    }

    public void marshmallowPermission() {
        // Request code 100 must match the case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty grantResults array is treated as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                    // Granted: the IDs are read again and the flow continues through NextScreen.
                    imeiNumberGetMethod();
                } else {
                    isPermission = false;
                    // Asked again until it is refused for good; then the app goes on without the IMEI.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_PHONE_STATE)) {
                        ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 100);
                    } else {
                        NextScreen();
                    }
                }
                break;
        }
    }

    /**
     * The dialog cannot be dismissed with Back or an outside tap. isHardUpdate must be exactly
     * "true" (case-sensitive) for a hard update. On a soft update, Cancel goes to
     * LoginWithGFActivity even when the balance call led here.
     */
    private void DisplayAlertMessage(Context context, String isHardUpdate, final String url) {
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
        TextView btnUpdate = (TextView) dialog.findViewById(R.id.btnUpdate);

        // In hard mode Cancel is greyed out and disabled, leaving Update as the only working
        // button.
        if (isHardUpdate.equals("true")) {
            btnCancel.setAlpha(0.5f);
            btnCancel.setEnabled(false);
        } else {
            btnCancel.setAlpha(1);
            btnCancel.setEnabled(true);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHardUpdate.equals("true")) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                    Intent i = new Intent(activity, LoginWithGFActivity.class);
                    startActivity(i);
                    Utils.nextScreenAnimation(activity);
                    finish();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // After a hard update the splash finishes with no route forward. After a soft one
                // flagUpdate lets onResume continue to login once the user returns.
                if (isHardUpdate.equals("true")) {
                    dialog.dismiss();
                    finish();
                } else {
                    flagUpdate = true;
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isHardUpdate.equals("true");
            }
        });

        dialog.show();
    }

    /**
     * Runs on first start too, but flagUpdate was just cleared in onCreate, so it only acts after
     * a soft-update trip to the store.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (flagUpdate) {
            flagUpdate = false;
            Intent i = new Intent(activity, LoginWithGFActivity.class);
            startActivity(i);
            Utils.nextScreenAnimation(activity);
            finish();
        }
    }

    /**
     * Logs the SHA-1 of each signing certificate. The 20-byte digest encodes to 28 Base64
     * characters ending in one "=" pad, and Base64.DEFAULT adds a trailing newline. Failures are
     * only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.d("AppLog", "key:" + hashKey + "=");
            }
        } catch (Exception e) {
            Log.d("AppLog", "error:", e);
        }
    }
}
