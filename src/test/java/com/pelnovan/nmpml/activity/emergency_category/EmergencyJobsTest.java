package com.pelnovan.nmpml.activity.emergency_category;

import static com.pelnovan.nmpml.activity.grievance.GrievanceJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.HomeActivity;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Emergency SOS to saved contacts (Home's drawer) and the four emergency reports (Home's emergency tile). */
@RunWith(RobolectricTestRunner.class)
public class EmergencyJobsTest {

    /** The phone's contacts: each picked row is content://com.android.contacts/data/<number>. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment(), "Friend " + uri.getLastPathSegment()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void phone() {
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        TestSupport.login();
    }

    static void here(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EmergencyActivity openSos() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_emergency, 0);
        return next(home, EmergencyActivity.class);
    }

    static void addContact(EmergencyActivity sos, String number) {
        ShadowDialog.getLatestDialog().findViewById(R.id.addPersonBtn).performClick();
        Intent pick = shadowOf(sos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(sos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/" + number)));
    }

    /** Taps SOS and lets its 4-second countdown run out. */
    static void sos(EmergencyActivity sos) {
        sos.alertImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void sosAlertGoesToTheSavedContactWithTheLocation() {
        EmergencyActivity sos = openSos();
        here(18.5204, 73.8567);
        sos.alertImage.performClick();   // no contact yet: the contact list opens
        addContact(sos, "9822012345");
        assertTrue(PrefsHelper.getInstance(sos).getString("CONTACT_LIST", "").contains("9822012345"));

        sos(sos);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btnSMS).performClick();
        Intent sms = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9822012345", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("maps?q=18.5204,73.8567"));
        share.findViewById(R.id.btnWhatsapp).performClick();
        String chat = shadowOf(sos).getNextStartedActivity().getDataString();
        assertTrue(chat, chat.startsWith("http://api.whatsapp.com/send?phone=+91 9822012345&text=I am in trouble"));
        TestSupport.waitUntil(() -> sos.getString(R.string.sos_control_room_success_msg).equals(ShadowToast.getTextOfLatestToast()));
    }
}
