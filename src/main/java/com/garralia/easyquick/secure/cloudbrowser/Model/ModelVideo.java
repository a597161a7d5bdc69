package com.garralia.easyquick.secure.cloudbrowser.Model;

/**
 * A video row: video_url is both the thumbnail source and what the player plays.
 */
public class ModelVideo {

    private String name;
    /**
     * The URL is stored as given; null is not rejected.
     */
    private String video_url;

    public ModelVideo(String name, String video_url) {
        this.name = name;
        this.video_url = video_url;
    }

    public String getName() {
        return name;
    }

    public String getVideo_url() {
        return video_url;
    }
}
