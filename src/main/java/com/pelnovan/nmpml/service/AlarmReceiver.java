/*
 * Handles an alarm broadcast by vibrating and posting a reminder notification built from three
 * string extras. The title and body are looked up in the language saved through ScreenHelpers
 * instead of the device locale, and the body is filled with the service, vehicle and origin
 * values. Tapping the notification launches a back stack made of HomeActivity's declared parent
 * activities with HomeActivity on top. On Oreo and later the notification channel is set up before
 * each notify call. The fixed id 100 means each alarm replaces the previous reminder.
 */
package com.pelnovan.nmpml.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.activity.HomeActivity;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // ... pull the UI params
        String subsId, routeId, originStateId;
        subsId = intent.getStringExtra("service_no");
        routeId = intent.getStringExtra("vehicle_no");
        originStateId = intent.getStringExtra("origin_bus_station_name");

        // Only service_no is required. Without it nothing happens, not even vibration, while
        // missing vehicle or origin extras reach String.format as null and print as "null".
        if (subsId == null) {
            return;
        }

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);

// ...create the localized strings
        String notifyMsg = getLocalizedString(context, R.string.reminder_notification_body, ScreenHelpers.getSavedLanguage(context));
        String notifyTitle = getLocalizedString(context, R.string.ctu_reminder_notification_title, ScreenHelpers.getSavedLanguage(context));


        // The localized body is a format string that takes the extras in order: service number,
        // vehicle number, origin station.
        String formattedMsg = String.format(notifyMsg, subsId, routeId, originStateId);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        Intent backIntent = new Intent(context, HomeActivity.class);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        List<Intent> intentList = new ArrayList<>();
        ComponentName componentName = new ComponentName(context, HomeActivity.class);
        // The list is empty here, so insertAt is 0 and each parent found is inserted at the front.
        // The result runs from the root ancestor down to the nearest parent, as
        // TaskStackBuilder.addParentStack does.
        int insertAt = intentList.size();
        Intent ijk;
        try {
            ijk = androidx.core.app.NavUtils.getParentActivityIntent(context, componentName);
            // Climbs the parent-activity manifest metadata until an activity declares no parent.
            // Example: if HomeActivity declares parent A and A declares none, the list becomes
            // [A].
            while (ijk != null) {
                intentList.add(insertAt, ijk);
                ijk = androidx.core.app.NavUtils.getParentActivityIntent(context, ijk.getComponent());
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // A component missing from the chain becomes an unchecked exception that escapes
            // onReceive.
            throw new IllegalArgumentException(e);
        }

        // HomeActivity goes last, so it is the top of the launched stack and the activity the user
        // sees first.
        intentList.add(backIntent);
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = intentList.toArray(new Intent[intentList.size()]);
// Modifying the top intent - using cloned instance for the top one and adding more flags
        intents[0] = new Intent(intents[0]).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // The root intent was cloned and given NEW_TASK, CLEAR_TASK and TASK_ON_HOME, which a
        // launch from a receiver context needs, and any existing task is replaced. Request code
        // 100 with FLAG_UPDATE_CURRENT makes every alarm reuse and refresh the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 100, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

// ... build the notification specs and launch!
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder bld = new NotificationCompat.Builder(context, channelId);
        bld.setContentTitle(notifyTitle);
        bld.setAutoCancel(true);
        bld.setSound(defaultSoundUri);
        bld.setContentText(formattedMsg);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(formattedMsg);
        bld.setStyle(bigTextStyle);
        bld.setSmallIcon(R.drawable.nmpml_logo);

        bld.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This channel id is removed on every alarm before the app's own channel is created.
        String channelId2 = "fcm_default_channel";

// Android Oreo notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId2);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not reset its importance or the
            // user's settings, so calling this on every alarm is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    "ETAReminder", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The constant id 100 makes a later alarm overwrite the visible reminder instead of adding
        // a second one.
        notificationManager.notify(100, bld.build());
    }

    /**
     * Copies the current configuration, swaps in a Locale built from the language code, and reads
     * the resource through a configuration context. The app's own resources keep their locale. If
     * the language has no translated resource, the default string is returned.
     */
    public static String getLocalizedString(Context context, int sId, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        Context localizedContext = context.createConfigurationContext(config);
        return localizedContext.getResources().getString(sId);
    }
}
