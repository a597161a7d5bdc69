// Plain stand-in for Facebook Audience Network's AdError: the SDK is not served here. The stand-in ads
// fail only with NO_FILL.
package com.facebook.ads;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    private final String errorMessage;

    /**
     * The error code is dropped: this stub has no getErrorCode, unlike Audience Network's AdError.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
