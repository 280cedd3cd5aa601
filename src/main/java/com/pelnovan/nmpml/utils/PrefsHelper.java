/*
 * Provides one shared EncryptedSharedPreferences for the "CTU" file and reads login state from it.
 * getInstance is synchronized and reuses EncryptedSharedPreferences.instance if it is already set,
 * so both static fields point to the same object.
 */
package com.pelnovan.nmpml.utils;

import android.content.Context;

public class PrefsHelper {

    public static EncryptedSharedPreferences instance;
    public static synchronized EncryptedSharedPreferences getInstance(Context context) {
        if (instance == null) {
            if (EncryptedSharedPreferences.instance == null)
                EncryptedSharedPreferences.instance = new EncryptedSharedPreferences(context, "CTU", "CTUKey", true);
            instance = EncryptedSharedPreferences.instance;
        }
        return instance;
    }

    public static int getUserId(Context context) {
        // 0 means no user id is stored. The id is kept as text, "" after logout.
        String userId = getInstance(context).getString("USER_ID", "");
        return userId.isEmpty() ? 0 : Integer.parseInt(userId);
    }

    public static boolean isLoggedOut(Context context) {
        // A missing IS_LOGIN entry counts as logged out.
        return !getInstance(context).getBoolean("IS_LOGIN", false);
    }
}
