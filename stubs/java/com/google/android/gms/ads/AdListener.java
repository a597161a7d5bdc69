// Plain stand-in for Google Mobile Ads' AdListener (play-services-ads 17 shape): the SDK is not served
// here. Every callback is empty; listeners override the ones they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
