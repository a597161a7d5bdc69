// A small working replacement for ExoMedia's playback controls (com.devbrackets.android.exomedia
// .ui.widget.VideoControls) over the platform's MediaController: only the members the app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.widget.MediaController;

public class VideoControls {

    private final MediaController mediaController;

    VideoControls(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public void hide() {
        mediaController.hide();
    }
}
