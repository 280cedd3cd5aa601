package com.dradaria.checkappversion.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.t;

public class BaseAppActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context base) {
        // Every resource lookup of this activity goes through the context that t.withSavedLanguage returns for
        // base.
        super.attachBaseContext(t.withSavedLanguage(base));
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Context context_set_language = t.withSavedLanguage(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // This runs before super.onCreate, so it happens before any view is inflated.
        Context context_set_language = t.withSavedLanguage(this);
        super.onCreate(savedInstanceState);

    }

}
