package com.garralia.easyquick.secure.cloudbrowser;

/**
 * Names of the request parameters shared by several screens.
 */
public class Constants {
    /**
     * These are sent as the key names. refrell_code is the same spelling the Login answer is read
     * with.
     */
    public static final String status = "status";
    public static final String user_id = "user_id";
    public static final String refrell_code = "refrell_code";
}
