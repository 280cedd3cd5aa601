// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the id and token are made on this device and kept in preferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        prefs = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance());
        }
        return instance;
    }

    /** The instance id: 22 URL-safe characters from 16 random bytes, made once. */
    public synchronized String getId() {
        String id = prefs.getString("id", null);
        if (id == null) {
            id = random(16);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /** The registration token: the instance id, a colon and 96 random URL-safe characters, made once. */
    public synchronized String getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            // Never null here, unlike Firebase, whose getToken may give null until a token is
            // fetched.
            token = getId() + ":" + random(72);
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken();
        // Always successful here, unlike Firebase, whose task can fail when no token is obtained.
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
