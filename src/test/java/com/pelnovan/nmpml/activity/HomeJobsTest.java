/*
 * Exercises jobs reached from the home screen against the running server: the version check,
 * language switch, share and social links, helpline dialog, quick search, the about screens with
 * their searchable contact lists, announcements, alerts and the no-network dialog. Static state is
 * reset before and after each test, so a language or login left by one test cannot leak into the
 * next. The update test changes server data through its debug/app-version path and restores the
 * seeded values in a finally block.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelnovan.nmpml.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.google.android.material.navigation.NavigationView;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.about_apsrtc.AboutAPSRTCActivity;
import com.pelnovan.nmpml.activity.about_apsrtc.CallBusStationsActivity;
import com.pelnovan.nmpml.activity.about_apsrtc.RTCContactsActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** From the home screen, the update check, language, share, about, contacts, helpline, terms, announcements, alerts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    @After
    public void fresh() {
        TestSupport.reset();
    }

    /**
     * Each home built here calls the API on start, so the server must be up first.
     */
    private static HomeActivity home() {
        TestSupport.ensureServer();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void drawer(HomeActivity home, int item) {
        // Fires the drawer item's action directly, without opening the drawer.
        home.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    private static String get(String path) throws Exception {
        // Plain HTTP GET on the same base URL the app uses; an error status makes openStream
        // throw.
        try (InputStream in = new URL(ApiConstants.BASE_URL + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait for it first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void updateCheckOpensTheUpdateScreenOnlyWhenTheServerHasANewerVersion() throws Exception {
        TestSupport.ensureServer();
        // Keeps the seeded latest and minimum versions so the finally block can put them back even
        // when an assertion fails.
        JSONObject seeded = new JSONObject(get("debug/app-version"));
        try {
            get("debug/app-version?latest=4.1&minimum=4.0");
            // Latest 4.1 is above the app's 4.0, but the minimum of 4.0 is still met: an optional
            // update, so home stays open and the skip link shows.
            HomeActivity optional = home();
            // The check answers asynchronously; peek leaves the intent in the queue for next to
            // take.
            TestSupport.waitUntil(() -> shadowOf(optional).peekNextStartedActivity() != null);
            UpdateAppActivity update = next(optional, UpdateAppActivity.class);
            assertFalse(optional.isFinishing());
            View skip = update.findViewById(R.id.tv_skip_update);
            assertEquals(View.VISIBLE, skip.getVisibility());
            skip.performClick();
            assertTrue(update.isFinishing());

            get("debug/app-version?latest=4.1&minimum=4.1");
            // The minimum is now 4.1, above the installed 4.0: the update is forced, so home
            // finishes and the skip link is gone.
            HomeActivity forced = home();
            TestSupport.waitUntil(forced::isFinishing);
            update = next(forced, UpdateAppActivity.class);
            assertEquals(View.GONE, update.findViewById(R.id.tv_skip_update).getVisibility());
            update.findViewById(R.id.btn_update_app).performClick();
            // The update button opens the store entry for the app's package.
            assertEquals("market://details?id=com.example.citybus", shadowOf(update).getNextStartedActivity().getDataString());
        } finally {
            get("debug/app-version?latest=" + seeded.getString("latest") + "&minimum=" + seeded.getString("minimum"));
        }
        // With the seeded versions back, no update screen starts; waiting for the banner gives the
        // replies time to arrive before that is checked.
        HomeActivity current = home();
        TestSupport.waitUntil(() -> current.announcementLayout.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(current).getNextStartedActivity());
        assertFalse(current.isFinishing());
    }

    @Test
    public void languageSwitchRecreatesHomeInMarathiAndSurvivesARestart() {
        TestSupport.ensureServer();
        // The controller is kept so the same activity record can be driven through a restart and
        // its replacement read back.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals("English", home.languageText.getText().toString());
        home.languageText.performClick();
        LanguageActivity language = next(home, LanguageActivity.class);
        language.findViewById(R.id.rb_marathi).performClick();
        // Submitting finishes the language screen and flags home to recreate rather than
        // recreating it at once.
        language.binding.submitButton.performClick();
        assertTrue(language.isFinishing());
        TestSupport.waitUntil(() -> home.needsRecreate);

        // Home acts on the flag when it comes back; the wait below detects that the controller now
        // holds a new instance.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitUntil(() -> controller.get() != home);
        HomeActivity marathi = controller.get();
        assertEquals("मराठी", marathi.languageText.getText().toString());
        // A Marathi tile label must be among the visible texts, which shows the resources were
        // reloaded in the new locale.
        assertTrue(TestSupport.shownTexts(marathi.getWindow().getDecorView()).contains("जवळचे बस थांबे"));

        // Clears the default locale and the cached stores, so the Marathi choice below can only
        // come from what the store saved.
        TestSupport.reset();   // as after a restart: default locale, store read again
        HomeActivity restarted = home();
        assertEquals("मराठी", restarted.languageText.getText().toString());
        drawer(restarted, R.id.nav_about_us);
        AboutUsActivity about = next(restarted, AboutUsActivity.class);
        // The about page follows the saved language and loads the Marathi URL constant.
        assertEquals(ApiConstants.ABOUT_US_URL_MR, shadowOf((WebView) about.findViewById(R.id.aboutusWebview)).getLastLoadedUrl());
        drawer(restarted, R.id.nav_announcement);
        AnnouncementActivity announcements = next(restarted, AnnouncementActivity.class);
        TestSupport.waitUntil(() -> announcements.announcementList.getVisibility() == View.VISIBLE);
        // Announcements are fetched in the saved language, so the server's Marathi text appears.
        assertTrue(TestSupport.shownTexts(announcements.announcementList).contains("मार्ग 44 आता सकाळी 06:00 ते रात्री 22:00 दर तासाला धावतो."));
    }

    @Test
    public void shareSocialLinksAndHelplineFireTheirIntents() {
        HomeActivity home = home();
        drawer(home, R.id.nav_share);
        // Share goes through a chooser; the wrapped send intent carries a text that ends in the
        // app's store listing path.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.citybus"));

        home.facebookIcon.performClick();
        assertEquals("https://www.facebook.com/examplecity/", shadowOf(home).getNextStartedActivity().getDataString());
        home.youtubeIcon.performClick();
        // Only the action is checked for the second social icon.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        home.helpLineLayout.performClick();
        // The dialog text includes the second helpline number, which the second call row dials.
        assertTrue(TestSupport.shownTexts(home.helpDialog.getWindow().getDecorView()).contains("Call 5550100102"));
        home.helpDialog.findViewById(R.id.ll_CallSecond).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100102", dial.getDataString());
        // Dialing also dismisses the dialog.
        assertFalse(home.helpDialog.isShowing());

        // The field is focused before typing so filtering and its drop-down behave as they do for
        // a user.
        home.quickSearchView.requestFocus();
        home.quickSearchView.setText("terms");
        // Filtering runs off the main thread; waiting for exactly one match makes position 0 the
        // terms entry.
        TestSupport.waitUntil(() -> home.quickSearchView.getAdapter().getCount() == 1);
        home.quickSearchView.showDropDown();
        TestSupport.waitUntil(home.quickSearchView::isPopupShowing);
        home.quickSearchView.setListSelection(0);
        TestSupport.waitUntil(() -> home.quickSearchView.getListSelection() == 0);
        // performCompletion takes the selected row, and home opens the screen that entry names.
        home.quickSearchView.performCompletion();
        TermsConditionActivity terms = next(home, TermsConditionActivity.class);
        // Terms and about load the English URL constants here, since reset left the locale in
        // English.
        assertEquals(ApiConstants.TERMS_CONDITION_URL, shadowOf((WebView) terms.findViewById(R.id.termconditionWebview)).getLastLoadedUrl());
        drawer(home, R.id.nav_about_us);
        AboutUsActivity about = next(home, AboutUsActivity.class);
        assertEquals(ApiConstants.ABOUT_US_URL, shadowOf((WebView) about.findViewById(R.id.aboutusWebview)).getLastLoadedUrl());
    }

    @Test
    public void aboutListsTheServersContactsSearchableAndDialable() {
        HomeActivity home = home();
        home.aboutApsrtcLayout.performClick();
        AboutAPSRTCActivity about = next(home, AboutAPSRTCActivity.class);
        // The version text comes from the app itself; 4.0 is also the installed version the update
        // test compares against.
        assertEquals("Version 4.0", about.versionView.getText().toString());
        about.eTicketingView.performClick();
        // The e-ticketing link opens a chooser; the first address of the wrapped email intent is
        // checked.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("online.support@transit.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The floating button opens a dialog whose rows start the two contact screens.
        about.floatingButton.performClick();
        about.aboutDialog.findViewById(R.id.tv_callBusStops).performClick();
        CallBusStationsActivity stations = next(about, CallBusStationsActivity.class);
        // The adapter appears once the station contacts arrive from the server.
        TestSupport.waitUntil(() -> stations.adapter != null);
        ((EditText) stations.findViewById(R.id.et_contactName)).setText("railway");
        // Typing filters the list; the row must also be laid out before its views can be read.
        TestSupport.waitUntil(() -> stations.adapter.getItemCount() == 1 && stations.busStationsList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Railway Station Enquiry", rowText(stations.busStationsList, 0, R.id.tv_personName));
        stations.busStationsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_call).performClick();
        assertEquals("tel:9000000012", shadowOf(stations).getNextStartedActivity().getDataString());

        about.floatingButton.performClick();
        about.aboutDialog.findViewById(R.id.tv_callRMDM).performClick();
        RTCContactsActivity contacts = next(about, RTCContactsActivity.class);
        TestSupport.waitUntil(() -> contacts.adapter != null);
        // Two contacts before filtering, one after the search word is typed.
        assertEquals(2, contacts.adapter.getItemCount());
        contacts.searchEditText.setText("north");
        TestSupport.waitUntil(() -> contacts.adapter.getItemCount() == 1 && contacts.contactsList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("9000000002", rowText(contacts.contactsList, 0, R.id.tv_contactNumber));
        contacts.contactsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_call).performClick();
        assertEquals("tel:9000000002", shadowOf(contacts).getNextStartedActivity().getDataString());
        // Picking the option in the depot dialog reloads the list; the server has no contacts for
        // it, so the empty view shows and the list hides.
        contacts.depotLayout.performClick();
        contacts.depotDialog.findViewById(R.id.rb_RTCContact_ed).performClick();
        TestSupport.waitUntil(() -> contacts.noContactsView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, contacts.contactsList.getVisibility());

    }

    @Test
    public void announcementsAndAlertsListTheServersItems() {
        HomeActivity home = home();
        drawer(home, R.id.nav_announcement);
        AnnouncementActivity announcements = next(home, AnnouncementActivity.class);
        TestSupport.waitUntil(() -> announcements.announcementList.getVisibility() == View.VISIBLE);
        // The English text of the first announcement, since the locale was reset.
        assertTrue(TestSupport.shownTexts(announcements.announcementList).contains("Route 44 now runs every hour from 06:00 to 22:00."));

        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions on the application so the where-am-I flow passes its
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home.whereAmILayout.performClick();
        // The permission result is delivered by hand with request code 105 and home's own
        // permission array, since no system dialog runs.
        home.onRequestPermissionsResult(105, home.locationPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StopActivity stops = next(home, StopActivity.class);
        ((NavigationView) stops.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_alarm, 0);
        // Alerts are opened from the stops screen's own drawer.
        AlertsActivity alerts = next(stops, AlertsActivity.class);
        TestSupport.waitUntil(() -> alerts.alertsList.getVisibility() == View.VISIBLE);
        String shown = TestSupport.shownTexts(alerts.alertsList);
        // The message carries the shown texts, so a failure prints what the list held.
        assertTrue(shown, shown.contains("Road works near River Bridge") && shown.contains("Festival diversion"));
    }

    @Test
    public void withoutNetworkAScreenShowsTheNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network removed and no active network info, the app sees no connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = home();
        // Home itself shows no dialog on start even without a network.
        assertNull(ShadowDialog.getLatestDialog());   // the home screen itself shows none
        drawer(home, R.id.nav_announcement);
        next(home, AnnouncementActivity.class);
        // The dialog comes from the announcements screen's request.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button dismisses the dialog, which the wait confirms.
        TestSupport.waitUntil(() -> !dialog.isShowing());
    }
}
