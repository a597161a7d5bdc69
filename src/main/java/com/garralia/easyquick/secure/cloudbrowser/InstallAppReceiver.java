package com.garralia.easyquick.secure.cloudbrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garralia.easyquick.secure.cloudbrowser.Activity.FullScreenActivity;

/**
 * Registered by MyApplication: an added package counts as a download of the task the user did
 * last (PRE_TabForDownloadAPI, set by FullScreenActivity; "" when none), reported only while a user
 * is signed in.
 */
public class InstallAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The package name is not compared with the task, so any install made while a user is
        // signed in is reported.
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        Preferences preferences = new Preferences(context);
        if (preferences.getPRE_Token().equals("")) {
            return;
        }
        // No follow-up action is needed, so the callback is left empty.
        FullScreenActivity.callTaskReport(context, preferences.getPRE_TabForDownloadAPI(), "download", new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
