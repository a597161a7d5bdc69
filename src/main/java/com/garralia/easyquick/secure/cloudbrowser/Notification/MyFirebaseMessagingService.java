/*
 * Turns an incoming push message that carries a data payload into a system notification that opens
 * MainActivity. sendNotification reads text fields from the data map and sets static flags in
 * Utils that MainActivity can read to pick a screen. For image and video messages it also
 * downloads a picture for the expanded view. It plays the default notification sound, vibrates,
 * creates the channel on Android O and later, and posts the notification under a random id.
 */
package com.garralia.easyquick.secure.cloudbrowser.Notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.MyApplication;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    Preferences preferences;

    /**
     * Messages with an empty data map produce no notification here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage);
        }
    }

    @SuppressLint("MissingPermission")
    private void sendNotification(RemoteMessage  remoteMessage) {


        preferences = new Preferences(MyFirebaseMessagingService.this);
        // Keys absent from the data map come back as null, so title and body may be null.
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String subject = remoteMessage.getData().get("subject");
        String icon = remoteMessage.getData().get("icon");
        String click_action = remoteMessage.getData().get("click_action");
        String sound = remoteMessage.getData().get("sound");
        String type = remoteMessage.getData().get("type");

        Intent intent;
        // Both branches build the same intent, so the static flag set here is what sets the two
        // cases apart; the flags are set when the notification is built, not when it is tapped.
        if ("HelpSupport".equals(type) || type == "HelpSupport") {
            Utils.isHelpAndSupportFragmentOpen = true;
            intent = new Intent(MyApplication.getAppContext(),MainActivity.class);
        } else {
            Utils.isNotificationFragmentOpen = true;
            intent = new Intent(MyApplication.getAppContext(), MainActivity.class);
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(MyFirebaseMessagingService.this.getResources(), R.mipmap.ic_logo);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();


        // This is also set at build time, before the user has tapped anything.
        Utils.isClickNotification = true;
        // A random request code gives each notification its own PendingIntent, which
        // FLAG_ONE_SHOT lets fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getAppContext(), new Random().nextInt(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // An empty string means no big picture is attached.
        String image = "";

        // For images the body is a path relative to the API base, e.g. "uploads/a.jpg" becomes
        // InitAPI.MainUrl + "uploads/a.jpg", and the body is blanked so no text shows beside the
        // picture.
        if ("Image".equalsIgnoreCase(type)){
            image = InitAPI.MainUrl + body;
            body = "";
        } else if ("Video".equalsIgnoreCase(type)){
            String[] splitVideo = body.split("=");
            image = "http://img.youtube.com/vi/" + splitVideo[splitVideo.length - 1] + "/mqdefault.jpg";
        }

        String channelID = getString(R.string.notification_channel_id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, channelID)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setStyle(bigTextStyle)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent);

            if (!image.equals("") || image != "") {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                // Picasso's get() downloads on the calling thread and throws IOException on
                // failure; the outer catch then skips everything below, so nothing is posted.
                Bitmap pic = Picasso.with(MyApplication.getAppContext()).load(image).get();

                notificationBuilder.setStyle(bigPictureStyle
                        .bigPicture(pic)
                        .setBigContentTitle(title)
                        .setSummaryText(body));
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Sound and vibration have their own catch, so a failure in either still lets the
            // notification be posted.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();

                Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 700 milliseconds
                v.vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On O and later a notification needs its channel to exist before notify; creating a
            // channel that already exists does not throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            }


            // A fresh random id keeps each notification from replacing the previous one; two equal
            // ids would replace.
            notificationManager.notify(new Random().nextInt(), notificationBuilder.build());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
