// Plain stand-in for Facebook Audience Network's NativeAdBase, the common part of NativeAd and
// NativeBannerAd: the SDK is not served here.
// An ad stand-in loads when it has an ad unit (placement) id and fails to load ("no fill") when the id
// is empty. It has no views of its own: the
// caller shows its advertiser name.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports onAdLoaded, or onError(NO_FILL) when the placement id is empty, posted on the main
     * looper.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placementId);
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded(NativeAdBase.this);
                } else {
                    adListener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * A fixed name, "Test Ad", once loaded; null before.
     */
    public String getAdvertiserName() {
        return loaded ? "Test Ad" : null;
    }
}
