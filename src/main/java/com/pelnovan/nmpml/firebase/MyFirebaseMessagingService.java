/*
 * Receives Firebase Cloud Messaging data messages, reads their title and body, and posts one of
 * two notifications. One is an announcement that opens AnnouncementActivity. When the title is
 * "Notification", it is instead a logout notice that also records a flag and launches
 * LogoutActivity at once. Token refreshes store the current instance token, encrypted, in
 * preferences. Both notification paths set up the same channel and post with notification id 0, so
 * each new notification replaces the previous one.
 */
package com.pelnovan.nmpml.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pelnovan.nmpml.activity.AnnouncementActivity;
import com.pelnovan.nmpml.activity.LogoutActivity;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String NOTIFICATION_STATUS = "Notification";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Nashik_From: " + remoteMessage.getFrom());
        System.out.println("Nashik_From : " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            try {
                org.json.JSONObject jsonObject;
                HashMap<String, Object> params1 = new HashMap<>(remoteMessage.getData());
                Gson gson = new Gson();
                // Gson turns the data map into JSON, which is parsed back into a JSONObject so
                // each field can be read with get; get throws JSONException when the key is
                // absent.
                String jsonStr = gson.toJson(remoteMessage.getData());

                System.out.println("jsonStr : " + jsonStr);

                String title = null, status = null, text = null;

                // If parsing fails, jsonObject stays null and the first get below throws
                // NullPointerException, which only the outer catch handles.
                try {
                    jsonObject = new org.json.JSONObject(jsonStr);
                } catch (org.json.JSONException e) {
                    jsonObject = null;
                    e.printStackTrace();
                }

                try {
                    status = jsonObject.get("status").toString();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }


                try {
                    // A missing title leaves title null, which sends the message to the
                    // announcement branch below.
                    title = jsonObject.get("title").toString();
                } catch (org.json.JSONException e) {
                    title = null;
                    e.printStackTrace();
                }

                try {
                    // A missing body leaves text null, so the notification shows a title with no
                    // content text.
                    text = jsonObject.get("body").toString();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

                // The title is compared ignoring case: "notification" or "NOTIFICATION" selects
                // the logout path, while null, empty or any other title such as "Offer" selects
                // the announcement path.
                if (TextUtils.isEmpty(title) || !title.equalsIgnoreCase(NOTIFICATION_STATUS)) {
                    showAnnouncementNotification(title, text);
                } else {
                    showLogoutNotification(title, text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /*
     * Called when a new messaging token is issued.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        handleTokenRefresh();
    }

    /**
     * Reads the token from FirebaseInstanceId rather than from the argument given to onNewToken.
     * Both key and value are encrypted before storing, and commit writes synchronously, so the
     * value is saved when this returns.
     */
    public final void handleTokenRefresh() {
        // The refreshed token replaces the stored one that requests send as FCMToken.
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putString(prefs.encryptString("FCM_TOKEN_KEY"), prefs.encryptString(FirebaseInstanceId.getInstance().getToken()));
        editor.commit();
    }

    public final void showLogoutNotification(String title, String text) {

        EncryptedSharedPreferences encryptedPrefs = PrefsHelper.getInstance(MyFirebaseMessagingService.this);
        String boolValue = String.valueOf(true);
        SharedPreferences.Editor editor = encryptedPrefs.prefs.edit();
        // The string "true" is stored, encrypted under the encrypted key is_Notification, and
        // committed synchronously before LogoutActivity is launched.
        editor.putString(encryptedPrefs.encryptString("is_Notification"), encryptedPrefs.encryptString(boolValue));
        editor.commit();
        // Starting an activity from a Service needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also
        // finishes every activity already in that task, so LogoutActivity becomes its only screen.
        startActivity((new Intent(MyFirebaseMessagingService.this, LogoutActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Intent intent1 = new Intent(MyFirebaseMessagingService.this, LogoutActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the tap intent fire only once. FLAG_IMMUTABLE stops its contents from
        // being filled in by whoever sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = getString(R.string.default_notification_channel_id);
        // The vibrate pattern waits 2000 ms and then vibrates for 2000 ms. PRIORITY_MAX only takes
        // effect before Oreo; from Oreo on, the channel's importance decides.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(2131231310)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setVibrate(new long[]{2000, 2000})
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo on, IMPORTANCE_DEFAULT governs sound and interruption. Creating a channel
            // whose id already exists keeps that channel's earlier importance.
            NotificationChannel channel = new NotificationChannel(channelId,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Id 0 is also used by showAnnouncementNotification, so a logout notice replaces any
        // announcement on screen, and the reverse.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    public final void showAnnouncementNotification(String title, String text) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, AnnouncementActivity.class);
        // Tapping opens AnnouncementActivity. A mutability flag is given explicitly because recent
        // Android versions require one on every PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_MUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(2131231310)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setVibrate(new long[]{2000, 2000})
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
