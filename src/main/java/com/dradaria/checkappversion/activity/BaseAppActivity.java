/*
 * Base activity for the update screen: attachBaseContext hands AppCompatActivity the context that
 * ScreenHelpers.withSavedLanguage builds, so subclasses such as UpdateAppActivity inflate layouts
 * and read resources through it. onCreate calls the same helper before super.onCreate, and
 * onConfigurationChanged after its super call.
 */
package com.dradaria.checkappversion.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.pelnovan.nmpml.utils.ScreenHelpers;

public class BaseAppActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context base) {
        // Every resource lookup of this activity goes through the context that ScreenHelpers.withSavedLanguage returns for
        // base.
        super.attachBaseContext(ScreenHelpers.withSavedLanguage(base));
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Context context_set_language = ScreenHelpers.withSavedLanguage(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Context context_set_language = ScreenHelpers.withSavedLanguage(this);
        super.onCreate(savedInstanceState);

    }

}
