// Plain stand-in for Google Mobile Ads' InterstitialAd (play-services-ads 17 shape): the SDK is not
// served here. An ad stand-in loads when it has an ad unit id and fails to load ("no fill") when the
// id is empty; shown, it reports opened and closed; it is clicked only by a test's own call
// (performClick).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    /**
     * For tests: the ad made last.
     */
    public static InterstitialAd last;

    public InterstitialAd(Context context) {
        last = this;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports onAdLoaded, or onAdFailedToLoad(ERROR_CODE_NO_FILL) when the unit id is empty, posted on
     * the main looper.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId);
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad once: reports onAdOpened then onAdClosed, posted on the main looper.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    // Closed follows opened at once here; the SDK reports closed only when the
                    // user dismisses the ad.
                    adListener.onAdClosed();
                }
            }
        });
    }

    /**
     * For tests: a click on the ad reports onAdClicked to its listener.
     */
    public void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
