// A plain stand-in for ExoMedia's prepared listener (com.devbrackets.android.exomedia.listener
// .OnPreparedListener).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
