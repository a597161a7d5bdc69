// Plain stand-in for Google Mobile Ads' RewardedVideoAd (play-services-ads 17; an interface there, a
// class here, got through MobileAds.getRewardedVideoAdInstance): the SDK is not served here.
// An ad stand-in loads when it has an ad unit id and fails to load ("no fill") when the id is empty;
// shown, it reports opened, its reward and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onRewardedVideoAdLoaded, or onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL) when the
     * unit id is empty, posted on the main looper.
     */
    public void loadAd(final String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId);
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad once: reports onRewardedVideoAdOpened, onRewarded
     * and onRewardedVideoAdClosed, posted on the main looper.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewarded(new RewardItem() {
                });
                // Closed follows at once here; the SDK reports it only when the user dismisses the
                // ad.
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
