// Plain stand-in for Facebook Audience Network's NativeAdListener: the SDK is not served here. The
// stand-in ads never report onMediaDownloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
