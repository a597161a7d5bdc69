// Plain stand-in for Facebook Audience Network's banner AdView: the SDK is not served here.
// An ad stand-in loads when it has an ad unit (placement) id and fails to load ("no fill") when the id
// is empty; it is clicked only by a test's own call (performClick). It is an empty RelativeLayout, so
// it can be added to a container.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * The id the ad was given (tests read it to see the slot used).
     */
    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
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
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                } else {
                    adListener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    /**
     * For tests: a click on the ad reports onAdClicked to its listener.
     */
    @Override
    public boolean performClick() {
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
        return super.performClick();
    }
}
