// Plain stand-in for AppNext's OnAdLoaded callback: the SDK is not served here.
package com.appnext.core.callbacks;

public interface OnAdLoaded {

    void adLoaded(String bannerId);
}
