// Plain stand-in for Facebook Audience Network's NativeAd: the SDK is not served here. It behaves as
// NativeAdBase says.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
