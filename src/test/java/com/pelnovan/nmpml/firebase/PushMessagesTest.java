/*
 * Intents go straight to MyFirebaseMessagingService through Robolectric's service controller after
 * TestSupport.reset(), and each test checks one effect. The NEW_TOKEN action stores its "token"
 * extra under FCM_TOKEN_KEY. A message titled "New route" posts one notification whose tap opens
 * AnnouncementActivity. A message titled "Notification" starts LogoutActivity, whose button then
 * ends the login.
 */
package com.pelnovan.nmpml.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.AnnouncementActivity;
import com.pelnovan.nmpml.activity.LogoutActivity;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages delivered to the app's messaging service (through the Firebase stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Before
    public void fresh() {
        TestSupport.reset();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(Intent intent) {
        // create runs onCreate, and startCommand(0, 1) calls onStartCommand on the test thread
        // with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aNewTokenIsStoredForRequests() {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"));
        assertEquals("token-42", PrefsHelper.getInstance(app).getString("FCM_TOKEN_KEY", ""));
    }

    @Test
    public void anAnnouncementRaisesANotificationThatOpensTheAnnouncements() {
        deliver(new Intent().putExtra("title", "New route").putExtra("body", "Route 104 starts Monday"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications lists everything posted, so a size of one shows that a single
        // notification was raised.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Route 104 starts Monday", shadowOf(shown.get(0)).getContentText().toString());
        // getSavedIntent gives the intent that the notification's PendingIntent fires on tap.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(AnnouncementActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aNotificationMessageRunsTheServerLogout() {
        // Logs in first so the logout has a USER_ID to clear.
        TestSupport.login();
        deliver(new Intent().putExtra("title", "Notification").putExtra("body", "Logged in elsewhere"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), started.getComponent().getClassName());
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, started).setup().get();
        // The logout finishes after the click returns, so the test polls until the login is gone.
        logout.binding.logoutButton.performClick();
        TestSupport.waitUntil(() -> PrefsHelper.isLoggedOut(logout));
        assertTrue(PrefsHelper.getInstance(app).getString("USER_ID", "x").isEmpty());
    }
}
