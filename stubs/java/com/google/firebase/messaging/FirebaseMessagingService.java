// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: an intent delivered to the service becomes onMessageReceived or onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** A NEW_TOKEN intent makes its "token" extra the current token and passes it on; any other intent is a message made of its extras. */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Callbacks run on the main thread here, unlike Firebase, which calls onMessageReceived
        // and onNewToken on a background thread.
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                // the issued token becomes the instance id's current token
                getSharedPreferences("com.google.android.gms.appid", 0).edit()
                        .putString("token", intent.getStringExtra("token")).commit();
                onNewToken(intent.getStringExtra("token"));
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
