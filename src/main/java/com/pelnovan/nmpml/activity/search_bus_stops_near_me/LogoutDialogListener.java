package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.pelnovan.nmpml.utils.AppPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;

/**
 * Logout confirmation handler that removes each session key with its own synchronous commit, so
 * all removals are written before the menu refresh.
 */
public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public LogoutDialogListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clear the stored session values one by one
        AppPreferences loginPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor loginEditor = loginPrefs.preferences.edit();
        loginEditor.remove(loginPrefs.encodeKey("IS_LOGIN"));
        loginEditor.commit();
        AppPreferences tokenPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor tokenEditor = tokenPrefs.preferences.edit();
        tokenEditor.remove(tokenPrefs.encodeKey("token"));
        tokenEditor.commit();
        AppPreferences userIdPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor userIdEditor = userIdPrefs.preferences.edit();
        userIdEditor.remove(userIdPrefs.encodeKey("USER_ID"));
        userIdEditor.commit();
        AppPreferences emailPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor emailEditor = emailPrefs.preferences.edit();
        emailEditor.remove(emailPrefs.encodeKey("USER_EMAIL"));
        emailEditor.commit();
        AppPreferences fullNamePrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor fullNameEditor = fullNamePrefs.preferences.edit();
        fullNameEditor.remove(fullNamePrefs.encodeKey("USER_FULL_NAME"));
        fullNameEditor.commit();
        // Runs last so the menu is rebuilt from the already cleared login state.
        StopActivity.refreshNavigationMenu(this.activity);
    }
}
