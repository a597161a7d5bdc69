// Plain stand-in for Facebook Audience Network's banner AdView: the SDK is not served here.
// It is an empty RelativeLayout, so it can be added to a container; loading shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
