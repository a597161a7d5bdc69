// A plain stand-in for ExoMedia's completion listener (com.devbrackets.android.exomedia.listener
// .OnCompletionListener).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
