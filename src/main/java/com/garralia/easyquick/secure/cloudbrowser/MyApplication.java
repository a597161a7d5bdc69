/*
 * Application subclass that, at process start, sets up multidex, a static context and a shared
 * Preferences store, then starts two asynchronous jobs. The first fetches the Firebase instance-ID
 * token into preferences. The second, which runs only when a login token is already stored, pulls
 * account and configuration data from the balance endpoint. getData parses the JSON reply into
 * Preferences fields and the static lists in Utils, so other classes read its results through
 * those shared statics once the request completes. It also registers a runtime receiver for
 * package and boot broadcasts.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Context;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelCategory;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MyApplication extends MultiDexApplication {
    /**
     * Shared store created in onCreate and null until then, so the static methods here must not
     * run before the application object exists. It is a different instance from
     * Preferences.getInstance, though both use the same default preferences file.
     */
    public static Preferences preferences;
    static Context ctx;
    /**
     * Last Firebase instance-ID token received. It stays empty until the asynchronous lookup in
     * getToken succeeds.
     */
    public static String Token = "";


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this.getApplicationContext());
        // Order matters: ctx must be set before Preferences is built and before getData, which
        // checks connectivity and queues its request with it.
        ctx = getApplicationContext();
        preferences = new Preferences(ctx);
        // Returns at once; the token arrives later on the success listener.
        getToken();
        // Account data is fetched only when a login token is stored; with the default empty value
        // the request would carry a bare Bearer header.
        if (!(preferences.getPRE_Token()).equals("") && preferences.getPRE_Token() != "") {
            getData();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_INSTALL");
        filter.addAction("android.intent.action.BOOT_COMPLETED");
        filter.addDataScheme("package");
        // Registered on the application context, so the receiver exists only while the process
        // runs.
        registerReceiver(new InstallAppReceiver(), filter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex here, which runs before onCreate and so before classes from secondary
        // dex files are needed; onCreate repeats the call.
        MultiDex.install(this);
    }

    /**
     * Returns the context captured in onCreate, or null if called before it.
     */
    public static Context getAppContext() {
        return ctx;
    }

    /**
     * Asks Firebase for the instance ID asynchronously. On success the token is kept both in the
     * static Token and under the TokenFCM key. No failure listener is attached, so a failed lookup
     * leaves both values as they were.
     */
    public static void getToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        Token = instanceIdResult.getToken();
                        preferences.setPRE_TokenFCM(Token);
                    }
                });
    }

    /**
     * Fetches the account and configuration payload with the stored login token and writes it into
     * Preferences and the Utils lists. It does nothing when offline. The reply is applied later on
     * Volley's response callback, not before this method returns.
     */
    public static void getData() {
        if (Utils.isOnline(ctx)) {
            StringRequest strReq = new StringRequest(Request.Method.GET, InitAPI.GetBalance, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response == null || response == "") {
                        return;
                    } else {
                        try {
                            JSONObject objJson = new JSONObject(response);
                            // Both flag and message are required: getString throws JSONException
                            // if either key is missing, and that skips every update below.
                            String flag = objJson.getString("flag");
                            String message = objJson.getString("message");
                            // A flag of false in any letter case ends processing without touching
                            // stored values.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                return;
                            } else {
                                if (objJson.has("data")) {
                                    // Each getString below throws if its key is absent, which
                                    // stops the rest of the parse, but values already written stay
                                    // stored. For example, a reply missing ad_type keeps the new
                                    // balance and click limits but skips the URLs, app id,
                                    // keywords and categories.
                                    JSONObject data = objJson.getJSONObject("data");
                                    preferences.setPRE_Balance(data.getString("balance"));
                                    preferences.setPRE_G_MaxClick(data.getString("g_max_click"));
                                    preferences.setPRE_F_MaxClick(data.getString("f_max_click"));
                                    preferences.setPRE_ImapressionSecound(data.getString("impression_sec"));
                                    preferences.setPRE_ad_Type(data.getString("ad_type"));
                                    preferences.setPRE_TelegramUrl(data.getString("telegram_url"));
                                    preferences.setPRE_YoutubeUrl(data.getString("youtube_url"));
                                    preferences.setPRE_GoogleAppId(data.getString("google_app_id"));

                                    if (data.has("search_keyword")) {
                                        // Keyword texts are appended to the shared list without
                                        // clearing it first, so a second successful call adds the
                                        // same entries again.
                                        JSONArray array = data.getJSONArray("search_keyword");
                                        if (array.length() > 0) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject hashobj = array.getJSONObject(i);
                                                Utils.arrayListKeywords.add(hashobj.getString("text"));
                                            }
                                        }
                                    }

                                    if (data.has("category")) {
                                        JSONArray array = data.getJSONArray("category");
                                        if (array.length() > 0) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject hashobj = array.getJSONObject(i);
                                                // Each category needs id, name, image and keyword
                                                // keys. As with keywords, entries are appended to
                                                // whatever the list already holds.
                                                Utils.arrayListCategory.add(new ModelCategory(hashobj.getString("id"), hashobj.getString("name"), hashobj.getString("image"), hashobj.getString("keyword")));
                                            }
                                        }
                                    }
                                    // Runs only after the keyword and category lists have been
                                    // filled from the same data object.
                                    Utils.putInArray(data);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors are only logged, and stored values keep their
                    // previous contents.
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The header is built when Volley sends the request, so it uses the token
                    // stored at that moment.
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }
            };
            // The request is queued under this tag on the shared AppSingleton queue.
            AppSingleton.getInstance(ctx).addToRequestQueue(strReq, "AsyncCallShowAppList");
        }
    }

}
