/*
 * Logs the user out from a StopActivity confirmation dialog: after dismissing it, it removes the
 * login flag, token, user id, email and full name entries from the app's encrypted preferences,
 * then asks StopActivity to rebuild its navigation menu.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;

public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public LogoutDialogListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clear the stored session values one by one
        EncryptedSharedPreferences loginPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor loginEditor = loginPrefs.prefs.edit();
        loginEditor.remove(loginPrefs.encryptString("IS_LOGIN"));
        // commit() writes synchronously, so each entry is gone before the next preferences
        // instance is fetched and edited.
        loginEditor.commit();
        EncryptedSharedPreferences tokenPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor tokenEditor = tokenPrefs.prefs.edit();
        tokenEditor.remove(tokenPrefs.encryptString("token"));
        tokenEditor.commit();
        EncryptedSharedPreferences userIdPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor userIdEditor = userIdPrefs.prefs.edit();
        userIdEditor.remove(userIdPrefs.encryptString("USER_ID"));
        userIdEditor.commit();
        EncryptedSharedPreferences emailPrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor emailEditor = emailPrefs.prefs.edit();
        emailEditor.remove(emailPrefs.encryptString("USER_EMAIL"));
        emailEditor.commit();
        EncryptedSharedPreferences fullNamePrefs = PrefsHelper.getInstance(this.activity);
        SharedPreferences.Editor fullNameEditor = fullNamePrefs.prefs.edit();
        fullNameEditor.remove(fullNamePrefs.encryptString("USER_FULL_NAME"));
        fullNameEditor.commit();
        // Runs only after all five commits have returned, so the menu is rebuilt after every
        // session entry has been removed.
        StopActivity.refreshNavigationMenu(this.activity);
    }
}
