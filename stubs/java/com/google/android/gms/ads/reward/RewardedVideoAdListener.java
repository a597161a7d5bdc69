// Plain stand-in for Google Mobile Ads' RewardedVideoAdListener (play-services-ads 17 shape): the SDK is
// not served here. The stand-in ad reports loaded or failed to load, then opened, rewarded and closed;
// it never reports started, completed or left application.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
