/*
 * Gathers UI helpers (one shared progress dialog, toasts, alert dialogs, a tap animation, a cached
 * font), a connectivity check, preference accessors and ad loading for three networks. The ad unit
 * ids come from Preferences, where putInArray stores them from a server answer. The three
 * rewarded-video loaders share one flow: show the progress bar, load, show the ad once it has
 * loaded, and report the task through callExtraTaskReward when the network signals a reward or a
 * finished video. Closing the ad finishes the activity; a load failure hides the bar and reveals
 * divDialog. The static fields hold state shared by every screen for the life of the process.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelCategory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers and process-wide state. The ad helpers take their unit ids from Preferences by
 * slot: pos 0 uses the "...1" id, any other pos the "...2" id.
 */
public class Utils {

    public static String IMEI1 = "";
    public static String IMEI2 = "";

    /**
     * A click on the Google interstitial sets this to true; nothing in this class sets it back.
     */
    public static boolean isClick = false;
    public static boolean isClickNotification = false;
    public static boolean isNotificationFragmentOpen = false;
    public static boolean isHelpAndSupportFragmentOpen = false;
    public static boolean showPopupClickDownload = false;

    /**
     * These static lists live for the whole process, so their contents carry over from screen to
     * screen.
     */
    public static ArrayList<String> arrayListKeywords = new ArrayList<>();
    public static ArrayList<ModelCategory> arrayListCategory = new ArrayList<>();

    /**
     * Four drawables, so valid indexes are 0 to 3.
     */
    public static int[] arrayGradients = {R.drawable.gradient1, R.drawable.gradient2, R.drawable.gradient3, R.drawable.gradient4};

    /**
     * The rewarded ads are kept in static fields so their load callbacks can check the current
     * instance. If another screen sets a field to null before loading ends, the ad is not shown.
     */
    public static RewardedVideoAd rewardedVideoAdGoogle;
    public static com.facebook.ads.RewardedVideoAd rewardedVideoAdFacebook;
    public static RewardedVideo rewardedVideoAdAppNext;

    /**
     * A single dialog is shared across the app: each show replaces the previous one and each hide
     * closes whichever is current.
     */
    static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        // Hiding first means a second show never leaves an earlier dialog stranded on screen with
        // no reference left to dismiss it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it while a request runs; only
        // hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window is already gone when the activity that showed the dialog was destroyed.
                e.printStackTrace();
            }
        }
        // The field is cleared even when the dialog was not showing, so a repeated hide does
        // nothing.
        progressDialog = null;
    }

    public static void showMessage(Context context, String message, boolean success) {
        // true picks the success style and false the error style.
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, success ? MDToast.TYPE_SUCCESS : MDToast.TYPE_ERROR).show();
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void dialog(Context context, String message) {
        // A positive button with a null listener simply dismisses the dialog when tapped.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network at all. This checks only that
        // a network is connected, not that the backend can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void nextScreenAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void animationPopUp(View view) {
        // The view scales from 80% to full size around its centre over 200 ms.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    static Typeface font;

    /**
     * Read from the assets once; every CustomTextView and list row uses it.
     */
    public static Typeface customFont(Context context) {
        if (font == null) {
            // The font is cached statically, so the context is only used on the first call.
            font = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
        }
        return font;
    }

    /**
     * Shows progressBar until Glide reports the image ready or failed.
     */
    public static void setImageGlide(Context context, String url, final ProgressBar progressBar, ImageView imageView) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to put the drawable or error result
                        // into imageView itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void putLong(String key, long value, Context context) {
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(String key, Context context) {
        // A key that was never stored reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    /**
     * Stores the ad unit ids of a getAds or GetBalance answer; a missing key stores "".
     */
    public static void putInArray(JSONObject data) {
        // MyApplication.preferences must already be set when this runs.
        Preferences preferences = MyApplication.preferences;
        preferences.setPRE_G_Banner1(data.optString("g_banner1"));
        preferences.setPRE_G_Banner2(data.optString("g_banner2"));
        preferences.setPRE_G_Full1(data.optString("g_full1"));
        preferences.setPRE_G_Full2(data.optString("g_full2"));
        preferences.setPRE_G_Native1(data.optString("g_native1"));
        preferences.setPRE_G_Native2(data.optString("g_native2"));
        preferences.setPRE_G_Video1(data.optString("g_video1"));
        preferences.setPRE_G_Video2(data.optString("g_video2"));
        preferences.setPRE_F_Banner1(data.optString("f_banner1"));
        preferences.setPRE_F_Banner2(data.optString("f_banner2"));
        preferences.setPRE_F_Full1(data.optString("f_full1"));
        preferences.setPRE_F_Full2(data.optString("f_full2"));
        preferences.setPRE_F_Native1(data.optString("f_native1"));
        preferences.setPRE_F_Native2(data.optString("f_native2"));
        preferences.setPRE_F_NativeBanner1(data.optString("f_nativebanner1"));
        preferences.setPRE_F_NativeBanner2(data.optString("f_nativebanner2"));
        preferences.setPRE_F_Video1(data.optString("f_video1"));
        preferences.setPRE_F_Video2(data.optString("f_video2"));
        preferences.setPRE_A_Banner1(data.optString("a_banner1"));
        preferences.setPRE_A_Banner2(data.optString("a_banner2"));
        preferences.setPRE_A_Full1(data.optString("a_full1"));
        preferences.setPRE_A_Full2(data.optString("a_full2"));
        preferences.setPRE_A_Video1(data.optString("a_video1"));
        preferences.setPRE_A_Video2(data.optString("a_video2"));
        preferences.setPRE_Video_Google(data.optString("video_google"));
        preferences.setPRE_Video_Facebook(data.optString("video_facebook"));
        preferences.setPRE_Video_AppNext(data.optString("video_appnext"));
    }

    public static void bannerAdLoadFacebook(Context context, LinearLayout linearLayout, int pos) {
        Preferences preferences = new Preferences(context);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context,
                pos == 0 ? preferences.getPRE_F_Banner1() : preferences.getPRE_F_Banner2(),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The old content is cleared first, so repeated calls on the same layout leave one banner.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.loadAd();
    }

    public static void showNativeFB(Context context, LinearLayout linearLayout) {
        // This always uses the first native id; there is no slot parameter.
        showNativeAdFB(context, linearLayout, new NativeAd(context, new Preferences(context).getPRE_F_Native1()));
    }

    public static void showNativeBannerFB(Context context, LinearLayout linearLayout) {
        showNativeAdFB(context, linearLayout, new NativeBannerAd(context, new Preferences(context).getPRE_F_NativeBanner1()));
    }

    /**
     * Adds the native (or native banner) ad's title to linearLayout once it has loaded.
     */
    private static void showNativeAdFB(final Context context, final LinearLayout linearLayout, final NativeAdBase nativeAd) {
        // The layout is cleared at once and stays empty until onAdLoaded adds a view; after an
        // error it stays empty.
        linearLayout.removeAllViews();
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load failure is only logged.
                Log.e("TAG", "Native ad: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                TextView title = new TextView(context);
                // Only the advertiser name is placed in the layout, as a plain TextView.
                title.setText(nativeAd.getAdvertiserName());
                linearLayout.addView(title);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Adds a Google medium-rectangle ad with the native unit id to linearLayout and loads it.
     */
    public static void loadNativeAdGoogle(Activity activity, LinearLayout linearLayout, int pos) {
        Preferences preferences = new Preferences(activity);
        AdView adView = new AdView(activity);
        // Medium rectangle is the 300x250 size.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(pos == 0 ? preferences.getPRE_G_Native1() : preferences.getPRE_G_Native2());
        // Clearing first keeps one ad view per layout, even when a list row is bound again.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the Google interstitial and shows it once loaded. A click on it sets isClick.
     */
    public static void loadInterstitialGoogle(Activity activity, int pos) {
        Preferences preferences = new Preferences(activity);
        final InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(pos == 0 ? preferences.getPRE_G_Full1() : preferences.getPRE_G_Full2());
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as loading finishes; nothing else in this method shows
                // it.
                ad.show();
            }

            @Override
            public void onAdClicked() {
                isClick = true;
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    public static void fullVideoAdLoadGoogle(final Activity activity, final String task, final ProgressBar progressBar, final View divDialog) {
        progressBar.setVisibility(View.VISIBLE);
        // The instance is stored in the static field before its listener and load are set, so the
        // callbacks below check the same object.
        rewardedVideoAdGoogle = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAdGoogle.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                progressBar.setVisibility(View.GONE);
                // VideoAdsActivity clears the ad when the user leaves before it has loaded.
                if (rewardedVideoAdGoogle != null && rewardedVideoAdGoogle.isLoaded()) {
                    rewardedVideoAdGoogle.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing the ad finishes the calling activity, whether or not a reward was given.
                activity.finish();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // For Google the report follows onRewarded; the Facebook and AppNext loaders
                // report on their video-completed and video-ended callbacks instead.
                callExtraTaskReward(activity, task);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                progressBar.setVisibility(View.GONE);
                // On failure divDialog is revealed and the activity stays open; the close callback
                // that would finish it never fires.
                divDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        // Google's rewarded API takes the unit id at load time, while the Facebook and AppNext
        // objects take it in their constructors.
        rewardedVideoAdGoogle.loadAd(new Preferences(activity).getPRE_Video_Google(), new AdRequest.Builder().build());
    }

    public static void fullVideoAdLoadFacebook(final Activity activity, final String task, final ProgressBar progressBar, final View divDialog) {
        progressBar.setVisibility(View.VISIBLE);
        rewardedVideoAdFacebook = new com.facebook.ads.RewardedVideoAd(activity, new Preferences(activity).getPRE_Video_Facebook());
        rewardedVideoAdFacebook.setAdListener(new com.facebook.ads.RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                progressBar.setVisibility(View.GONE);
                divDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressBar.setVisibility(View.GONE);
                // The null check lets another screen cancel the show by clearing the field while
                // the ad loads.
                if (rewardedVideoAdFacebook != null && rewardedVideoAdFacebook.isAdLoaded()) {
                    rewardedVideoAdFacebook.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                callExtraTaskReward(activity, task);
            }

            @Override
            public void onRewardedVideoClosed() {
                activity.finish();
            }
        });
        rewardedVideoAdFacebook.loadAd();
    }

    public static void fullVideoAdLoadAppNext(final Activity activity, final String task, final ProgressBar progressBar, final View divDialog) {
        progressBar.setVisibility(View.VISIBLE);
        rewardedVideoAdAppNext = new RewardedVideo(activity, new Preferences(activity).getPRE_Video_AppNext());
        rewardedVideoAdAppNext.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId) {
                progressBar.setVisibility(View.GONE);
                if (rewardedVideoAdAppNext != null && rewardedVideoAdAppNext.isAdLoaded()) {
                    // The same field check as the Google and Facebook loaders: the ad is shown
                    // only if this instance is still current and loaded.
                    rewardedVideoAdAppNext.showAd();
                }
            }
        });
        rewardedVideoAdAppNext.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                progressBar.setVisibility(View.GONE);
                divDialog.setVisibility(View.VISIBLE);
            }
        });
        rewardedVideoAdAppNext.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                callExtraTaskReward(activity, task);
            }
        });
        rewardedVideoAdAppNext.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                activity.finish();
            }
        });
        rewardedVideoAdAppNext.loadAd();
    }

    /**
     * Reports a watched rewarded video of the extra task and shows the backend's message.
     */
    static void callExtraTaskReward(final Context context, final String task) {
        final Preferences preferences = new Preferences(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.ExtraTaskReward, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty answer is dropped with no message to the user.
                if (response == null || response == "")
                    return;
                try {
                    JSONObject objJson = new JSONObject(response);
                    String flag = objJson.getString("flag");
                    String message = objJson.getString("message");
                    // The success style is used unless the flag is "false" in any letter case. For
                    // example, "true" gives a success toast, and "FALSE" an error toast.
                    showMessage(context, message, !flag.equalsIgnoreCase("false"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A request error is only logged; the user sees nothing.
                Log.e("TAG", "ExtraTaskReward Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The token is read when Volley builds the headers.
                params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The task string is passed through as given to the video loader that triggered
                // the report.
                params.put("task", task);
                return params;
            }
        };
        AppSingleton.getInstance(context).addToRequestQueue(stringRequest, "AsyncCallExtraTaskReward");
    }
}
