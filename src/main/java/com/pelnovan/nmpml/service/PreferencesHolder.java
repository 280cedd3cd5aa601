/*
 * Wraps the app's default SharedPreferences, fetched once from the given context and exposed
 * through a public field.
 */
package com.pelnovan.nmpml.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHolder {

    public SharedPreferences preferences;

    public PreferencesHolder(Context context) {
// We supply the default PreferenceManager SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
