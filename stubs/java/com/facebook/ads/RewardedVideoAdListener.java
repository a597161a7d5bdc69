// Plain stand-in for Facebook Audience Network's RewardedVideoAdListener: the SDK is not served here.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
