/*
 * Wraps the app's base context in the saved language and turns on MultiDex. On startup it stores
 * itself in a static field, initializes Firebase and asks Google Play services to update the
 * security provider.
 */
package com.pelnovan.nmpml;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null when called earlier in process start.
     */
    public static MyApplication instance;

    public MyApplication() {
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The language is applied before the base context is attached, so resources resolve in the
        // saved locale; MultiDex.install comes after because it needs the attached context.
        super.attachBaseContext(ScreenHelpers.applySavedLanguage(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenHelpers.applySavedLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        Log.d("splash_screen", "app_onCreate");
        try {
            // installIfNeeded throws when Play services are missing or cannot update the provider;
            // the catch lets startup continue either way.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
