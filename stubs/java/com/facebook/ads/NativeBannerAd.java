// Plain stand-in for Facebook Audience Network's NativeBannerAd: the SDK is not served here. It behaves as
// NativeAdBase says.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
