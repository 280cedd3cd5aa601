/*
 * Drives the emergency features end to end under Robolectric: an SOS alert to a contact picked
 * from a fake contacts provider, the four emergency report forms opened from Home's tile, and
 * their validation messages. Before each test the app state is reset, Contacts is registered,
 * location and contacts permissions are granted, a user is logged in and a fixed GPS fix is fed
 * in. The helpers click through screens, and TestSupport.next waits for each started screen and
 * builds it. Results are checked in the UI (toasts, field errors, started intents) and in what the
 * server stored, read back from its debug/emergencies list through kept.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import static com.pelnovan.nmpml.TestSupport.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.location.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.*;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.*;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.service.LocationService;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** Emergency SOS to saved contacts (Home's drawer) and the four emergency reports (Home's emergency tile). */
@RunWith(RobolectricTestRunner.class)
public class EmergencyJobsTest {

    /** The phone's contacts: a picked row is content://com.android.contacts/data/<number>. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort and always returns one row, whose number is the
         * URI's last segment and whose name is "Friend", so data/9822012345 reads back as number
         * 9822012345.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment(), "Friend"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void phone() {
        TestSupport.reset();
        // Registered under the "com.android.contacts" authority so that the content URIs handed
        // back as pick results resolve to Contacts.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        // Granted on the application before any screen starts, so the screens' location and
        // contacts checks already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        TestSupport.login();
        // Puts a fix in place before any screen reads the last known location.
        here();
    }

    /** The device's location fix (the last known one, and to listeners). */
    static void here() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the queued main-looper callbacks so listeners get the fix before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EmergencyActivity openSos() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the SOS screen through the drawer's nav_emergency item rather than by building it
        // directly.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_emergency, 0);
        return next(home, EmergencyActivity.class);
    }

    /** Opens the contact list (by the SOS image or the edit button) and picks a contact. */
    static void addContact(EmergencyActivity sos, View opener, String number) {
        opener.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addPersonBtn).performClick();
        // Taking the started pick intent also removes it from the queue, so the next addContact
        // sees only its own pick.
        Intent pick = shadowOf(sos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Replies with a provider URI, and Contacts echoes its last segment back as the picked
        // number.
        shadowOf(sos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/" + number)));
    }

    /** Taps SOS and lets its 4-second countdown run out. */
    static void sos(EmergencyActivity sos) {
        sos.alertImage.performClick();
        // Five seconds covers the four-second countdown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Opens one report screen from Home's emergency tile, with its location service running. */
    static LocationPermissionActivity openReport(int tile, Class<? extends LocationPermissionActivity> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlEmergency).performClick();
        EmergencyCategoryActivity category = next(home, EmergencyCategoryActivity.class);
        category.findViewById(tile).performClick();
        LocationPermissionActivity report = next(category, type);
        // The report screen only starts LocationService, so the test builds the service from that
        // intent and runs one start command (flags 0, start id 1); the idle then delivers its
        // location.
        Robolectric.buildService(LocationService.class, shadowOf(report).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return report;
    }

    /**
     * Empty strings are allowed so the tests can trigger validation; the family field exists only
     * on some screens, and the submit view is ll_SubmitDetails or, if that is absent,
     * txtSubmitDetails.
     */
    static void fill(Activity screen, String phone, String service, String family) {
        ((EditText) screen.findViewById(R.id.phoneNumberETxt)).setText(phone);
        ((EditText) screen.findViewById(R.id.ServiceNumberETxt)).setText(service);
        if (screen.findViewById(R.id.familyNumberETxt) != null) {
            ((EditText) screen.findViewById(R.id.familyNumberETxt)).setText(family);
        }
        View submit = screen.findViewById(R.id.ll_SubmitDetails);
        (submit != null ? submit : screen.findViewById(R.id.txtSubmitDetails)).performClick();
    }

    /** The SOS alert or report the server kept whose field has this value. */
    static JSONObject kept(String field, String value) throws Exception {
        // Reads the whole stored list from the server's debug endpoint, which must be reachable at
        // ApiConstants.BASE_URL.
        try (InputStream in = new URL(ApiConstants.BASE_URL + "debug/emergencies").openStream()) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            // Scans from the end so that the newest record wins when the same value was stored
            // more than once.
            for (int i = all.length() - 1; i >= 0; i--) {
                if (value.equals(all.getJSONObject(i).optString(field))) {
                    return all.getJSONObject(i);
                }
            }
        }
        // Reached after a full scan with no match, or at once when the array is empty.
        throw new AssertionError("the server kept nothing with " + field + " " + value);
    }

    @Test
    public void sosAlertGoesToTheSavedContactWithTheLocation() throws Exception {
        EmergencyActivity sos = openSos();
        here();
        addContact(sos, sos.alertImage, "9822012345");   // no contact yet: the SOS image opens the list
        // The picked number must already be saved in the CONTACT_LIST preference before SOS is
        // tapped.
        assertTrue(PrefsHelper.getInstance(sos).getString("CONTACT_LIST", "").contains("9822012345"));
        sos(sos);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btnSMS).performClick();
        Intent sms = shadowOf(sos).getNextStartedActivity();
        // Action and data are compared in one string so that a failure shows both.
        assertEquals(Intent.ACTION_SENDTO + " smsto:9822012345", sms.getAction() + " " + sms.getDataString());
        // The body ends with a maps link built from the fix set in here().
        assertTrue(sms.getStringExtra("sms_body").endsWith("maps?q=18.5204,73.8567"));
        share.findViewById(R.id.btnWhatsapp).performClick();
        String chat = shadowOf(sos).getNextStartedActivity().getDataString();
        assertTrue(chat, chat.startsWith("http://api.whatsapp.com/send?phone=+91 9822012345&text=I am in trouble"));
        // The control-room toast comes after the server call; only then should the record whose
        // notify field is the contact carry the fix's latitude.
        TestSupport.waitUntil(() -> sos.getString(R.string.sos_control_room_success_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("18.5204", kept("notify", "9822012345").getString("lat"));
    }

    @Test
    public void eachEmergencyReportIsStoredWithTheLocation() throws Exception {
        // tiles and screens are parallel lists, and position i+1 is the expected
        // emergencycategoryid, so this order fixes the ids: women 1, breakdown 2, medical 3,
        // accident 4.
        int[] tiles = {R.id.tv_women_category, R.id.tv_report_breakdown, R.id.tv_medical_assistance, R.id.tv_report_accident};
        List<Class<? extends LocationPermissionActivity>> screens = List.of(WomenCategoryActivity.class,
                ReportBreakDownActivity.class, MedicalAssistanceActivity.class, ReportAccidentActivity.class);
        for (int i = 0; i < 4; i++) {
            LocationPermissionActivity report = openReport(tiles[i], screens.get(i));
            // nanoTime makes the description unique, so kept finds this report and not one from an
            // earlier run.
            String description = "Report " + System.nanoTime();
            ((EditText) report.findViewById(R.id.feedbackDesEtx)).setText(description);
            // Only screens with a family contacts button take this path; Contacts returns
            // 9876500002, which must land in familyNumberETxt.
            if (report.findViewById(R.id.iv_familyContactlist) != null) {   // the family number picked from the contacts
                report.findViewById(R.id.iv_familyContactlist).performClick();
                shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.parse("content://com.android.contacts/data/9876500002")));
                assertEquals("9876500002", ((EditText) report.findViewById(R.id.familyNumberETxt)).getText().toString());
            }
            fill(report, "9876500001", "101", "9876500002");
            TestSupport.waitUntil(report::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("submitted successfully"));
            JSONObject kept = kept("description", description);
            // For example, the third pass (medical) expects "3 18.5204,73.8567".
            assertEquals(i + 1 + " 18.5204,73.8567", kept.getString("emergencycategoryid") + " "
                    + kept.getString("latitude") + "," + kept.getString("longitude"));
        }
    }

    @Test
    public void harmlessMistakesShowTheirMessages() {
        // SOS: five contacts at most; once all are deleted the alert asks for one
        EmergencyActivity sos = openSos();
        // The first add goes through the SOS image, because with no contacts that opens the list;
        // the next four go through editFab, giving 9822000000 to 9822000004.
        for (int n = 0; n < 5; n++) {
            addContact(sos, n == 0 ? sos.alertImage : sos.editFab, "982200000" + n);
        }
        sos.editFab.performClick();
        // A sixth add is refused with the five-contact toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.addPersonBtn).performClick();
        assertEquals(sos.getString(R.string.more_than_five_contact_txt), ShadowToast.getTextOfLatestToast());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.contactList);
        for (int n = 0; n < 5; n++) {
            // The list is measured and laid out again on each pass because every deletion changes
            // its rows; the first row is always deleted, so five passes empty it.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
            list.getChildAt(0).findViewById(R.id.deleteContactImage).performClick();
        }
        sos(sos);
        assertEquals(sos.getString(R.string.please_add_emergency_contact), ShadowToast.getTextOfLatestToast());

        // reports: no mobile number; an accident report without a family or friend number
        LocationPermissionActivity women = openReport(R.id.tv_women_category, WomenCategoryActivity.class);
        // An empty mobile number shows an error on the phone field instead of submitting.
        fill(women, "", "101", "");
        assertEquals(women.getString(R.string.enter_mobile_number), ((EditText) women.findViewById(R.id.phoneNumberETxt)).getError().toString());
        LocationPermissionActivity accident = openReport(R.id.tv_report_accident, ReportAccidentActivity.class);
        // An accident report with no family number gives a toast rather than a field error.
        fill(accident, "9876500001", "101", "");
        assertEquals(accident.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        // Neither screen may finish after a refused submit.
        assertFalse(women.isFinishing() || accident.isFinishing());
    }
}
