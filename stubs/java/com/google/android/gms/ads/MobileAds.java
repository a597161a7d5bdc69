// Plain stand-in for Google Mobile Ads' MobileAds entry point (play-services-ads 17 shape): the SDK is
// not served here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Returns a new rewarded video ad stand-in (the SDK hands out one per process).
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
