// Plain stand-in for Google Mobile Ads' RewardItem (play-services-ads 17 shape): the SDK is not served
// here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
