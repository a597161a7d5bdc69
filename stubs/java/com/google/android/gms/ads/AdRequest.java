// Plain stand-in for Google Mobile Ads' AdRequest (play-services-ads 17 shape): the SDK is not served
// here. A request carries nothing; only the "no fill" error code is used.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
