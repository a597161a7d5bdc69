// Plain stand-in for AppNext's OnVideoEnded callback (the rewarded video's reward): the SDK is not
// served here.
package com.appnext.core.callbacks;

public interface OnVideoEnded {

    void videoEnded();
}
