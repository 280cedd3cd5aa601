/*
 * Robolectric tests drive the app from Home against the local test server. Before each test,
 * static state is reset and the server is started if needed. Screens are reached by clicking tiles
 * or drawer items, then built from the intents the previous screen started. Permission answers and
 * location fixes are fed in by hand, and waitUntil polls while the main looper runs, because
 * replies arrive on background threads. Results are checked against the views, the server's own
 * replies (serverBusesDue) and Room (queryStopCodes).
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelnovan.nmpml.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.api.bean.ScheduleArrivalList;
import com.pelnovan.nmpml.api.bean.StopCodeModel;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.dbhelper.AppDatabase;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.dbhelper.dao.StopCodeRepository;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * From Home: stops near me, buses due at a stop, stop codes, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class StopsJobsTest {
    /**
     * Index-aligned with GRANTED and DENIED, as onRequestPermissionsResult expects for its
     * permissions and results arrays.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    /**
     * Set by each openHome call; whereAmI and the favourites test read started intents from the
     * latest Home.
     */
    private HomeActivity home;

    @Before
    public void freshApp() {
        // Reset comes first, so a previous test's login, database, dialog and locale cannot leak
        // into this one.
        TestSupport.reset();
        TestSupport.ensureServer();
    }

    /** Home, as a device whose splash passed left it (the splash stores DEVICE_ID "0"). */
    private HomeActivity openHome() {
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        // Key and value are both stored encrypted, as the preference wrapper stores them, so Home
        // finds the same entry the splash would have written.
        prefs.prefs.edit().putString(prefs.encryptString("DEVICE_ID"), prefs.encryptString("0")).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    /** Home's Where-am-I tile; the system answers the permission request with the given results. */
    private StopActivity whereAmI(int[] results) {
        openHome().findViewById(R.id.rlWhereAmI).performClick();
        // The click must request permission with code 105; Robolectric shows no system prompt, so
        // the test delivers the answer itself on the next line.
        assertEquals(105, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(105, LOCATION, results);
        StopActivity stops = next(home, StopActivity.class);
        // Advances the main looper's clock by three seconds so work posted with a delay during the
        // stop screen's startup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return stops;
    }

    /** Stops near me with the permission granted and a fix next to the central bus station. */
    private StopActivity stopsNearMe() {
        // Marks the permissions as held in the app, which checkSelfPermission reads; the GRANTED
        // results alone would not change that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        StopActivity stops = whereAmI(GRANTED);
        TestSupport.simulateFixByCentralBusStation(stops);
        // Markers appear only after the fix has been answered with nearby stops.
        TestSupport.waitUntil(() -> !stops.markers.isEmpty());
        return stops;
    }

    private static TotalNoOfBusesActivity busesAtFirstStop(StopActivity stops) {
        // getView builds a fresh row from the adapter, so the click works without the list being
        // laid out.
        stops.stopsListView.getAdapter().getView(0, null, stops.stopsListView).findViewById(R.id.lnroutename).performClick();
        return next(stops, TotalNoOfBusesActivity.class);
    }

    /** Types into the stop search box and waits out its typing delay. */
    private static void search(StopActivity stops, String text) {
        stops.searchTextView.setText(text);
        // Advancing the looper clock by 600 ms fires the delayed search without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The texts of every row a list's adapter makes, rows ending in "--". */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes every row, even ones off screen; the "--" line separates
            // rows for contains checks.
            out.append(TestSupport.shownTexts(list.getAdapter().getView(i, null, list))).append("--\n");
        }
        return out.toString();
    }

    /** Row i of a laid-out RecyclerView. */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // Robolectric runs no layout pass by itself; measuring and laying out at 1080 by 4000
        // creates the view holders, and an unbound row would make the lookup below return null and
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String dialogText(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Returns "" for a dialog without the standard message view.
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void whereAmIShowsNearbyStopsAndFindsAStopByName() {
        StopActivity stops = stopsNearMe();
        // The first marker is the stop nearest the fix.
        assertEquals("Central Bus Station", stops.markers.get(0).getTitle());
        String list = rows(stops.stopsListView);
        // Two leading spaces mean the first row's first shown text sits one level below the row's
        // root view, as shownTexts indents.
        assertTrue(list, list.startsWith("  Central Bus Station") && list.contains("Market Yard"));
        assertEquals(String.valueOf(stops.stopsListView.getAdapter().getCount()), stops.countText.getText().toString());

        search(stops, "Lake");
        TestSupport.waitUntil(() -> stops.stationsList.size() == 1);
        assertTrue(stops.searchTextView.isPopupShowing());
        // Commits the first suggestion, as picking it from the popup would.
        stops.searchTextView.onCommitCompletion(new android.view.inputmethod.CompletionInfo(0, 0, null));
        TestSupport.waitUntil(() -> stops.markers.get(0).getTitle().equals("Lake View"));
        assertEquals("Lake View", stops.searchTextView.getText().toString());
        assertTrue(rows(stops.stopsListView).startsWith("  Lake View"));
        // Lets any delayed search posted by the committed text run out before the next search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        search(stops, "Market");
        TestSupport.waitUntil(() -> stops.stationsList.get(0).getStationName().equals("Market Yard"));
        search(stops, "Zzzz");
        TestSupport.waitUntil(() -> stops.searchProgressBar.getVisibility() == View.GONE);
        assertEquals("Market Yard", stops.stationsList.get(0).getStationName()); // nothing found: suggestions kept
        // an empty box offers the recent stop searches kept in Room
        stops.searchTextView.setText("");
        // Runs without idling, so the empty box's list is filled at once; its one entry is the
        // stop committed earlier in this test.
        assertEquals(1, stops.stationsList.size());
        assertEquals("Lake View", stops.stationsList.get(0).getStationName());
    }

    @Test
    public void stopScreenDrawerItemsOpenTheirScreens() {
        // Logged in, because for a guest some drawer items open the login screen instead.
        TestSupport.login();
        StopActivity stops = whereAmI(GRANTED);
        // Index-aligned with screens: fifteen items, each expected to start the screen at the same
        // index.
        int[] items = {R.id.nav_bus_network, R.id.nav_announcement, R.id.nav_alarm, R.id.nav_my_favourites, R.id.nav_fare,
                R.id.nav_journey_planner, R.id.nav_language, R.id.nav_stop_code_list, R.id.nav_emergency,
                R.id.nav_terms_conditions, R.id.nav_feedback, R.id.nav_change_password, R.id.nav_view_ticket, R.id.nav_pass, R.id.nav_block_card};
        String[] screens = {"TrackBusByRoutesActivity", "AnnouncementActivity", "AlertsActivity", "FavouritesActivity", "BusFareActivity",
                "BusBetweenTwoLocationActivity", "LanguageActivity", "StopCodeActivity", "EmergencyActivity",
                "TermsConditionActivity", "GrievanceActivity", "ChangePasswordActivity", "ViewTicketActivity", "DigitalPassActivity", "LinkedSmartCardActivity"};
        for (int i = 0; i < items.length; i++) {
            stops.navigationView.getMenu().performIdentifierAction(items[i], 0);
            // Each call removes the intent it returns, so every check sees only the start caused
            // by its own item.
            Intent started = shadowOf(stops).getNextStartedActivity();
            assertTrue(screens[i] + " " + started, started.getComponent().getClassName().endsWith("." + screens[i]));
        }
        stops.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser; the actual share intent is carried inside it as EXTRA_INTENT.
        Intent share = shadowOf(stops).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.nmpml"));
    }

    @Test
    public void stopCodesAreListedKeptInRoomAndSentBySms() throws Exception {
        TestSupport.login();
        StopActivity stops = whereAmI(GRANTED);
        stops.navigationView.getMenu().performIdentifierAction(R.id.nav_stop_code_list, 0);
        StopCodeActivity codes = next(stops, StopCodeActivity.class);
        TestSupport.waitUntil(() -> codes.stopList.getAdapter() != null);
        // Twelve stop codes come back for the seeded data.
        assertEquals(12, codes.stopList.getAdapter().getItemCount());
        String first = TestSupport.shownTexts(row(codes.stopList, 0));
        assertTrue(first, first.contains("Central Bus Station") && first.contains("CBS01"));
        // The list is saved to Room asynchronously, so the test polls until all twelve rows are
        // stored.
        TestSupport.waitUntil(() -> queryStopCodes(codes).size() == 12);
        // The list records the language it was fetched in, which must be the saved language.
        assertEquals(com.pelnovan.nmpml.utils.ScreenHelpers.getSavedLanguage(codes), PrefsHelper.getInstance(codes).getString("STOP_CODE_LIST_LANG", ""));

        codes.searchInput.setText("lkv");
        TestSupport.waitUntil(() -> codes.stopList.getAdapter().getItemCount() == 1);
        row(codes.stopList, 0).findViewById(R.id.ll_StopCodeListAdapter_RowLayout).performClick();
        // Polls for a dialog whose text starts with "Stop code", since another dialog may be the
        // latest while the SMS request runs.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText(ShadowDialog.getLatestDialog()).startsWith("Stop code"));
        assertEquals("Stop code of Lake View sent by SMS to 9876543210", dialogText(ShadowDialog.getLatestDialog()));
    }

    /** How many buses the server has due at a stop, running (1) or scheduled (0). */
    private static int serverBusesDue(int stop, int running) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.SCHEDULE_BUSES).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"StopIDs\":\"" + stop + "\",\"IsRunning\":" + running + "}").getBytes(StandardCharsets.UTF_8));
        // Counts "tripid" keys in the raw reply: with limit -1 trailing empties are kept, so a
        // reply with two keys splits into three parts and gives 2.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\"tripid\"", -1).length - 1;
    }

    private static List<StopCodeModel> queryStopCodes(Context context) {
        // Blocks on the repository's query task; checked exceptions are rethrown unchecked so the
        // lambdas can call this.
        try { return StopCodeRepository.getInstance(context).new QueryStopCodesTask().execute().get(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    @Test
    public void tappingAStopShowsItsScheduledAndRunningBusesAndFiltersThem() throws IOException {
        StopActivity stops = stopsNearMe();
        TotalNoOfBusesActivity buses = busesAtFirstStop(stops);
        assertEquals("Central Bus Station", buses.titleView.getText().toString());
        TestSupport.waitUntil(() -> buses.runningFragment.busList.getVisibility() == View.VISIBLE
                || buses.runningFragment.emptyView.getVisibility() == View.VISIBLE);
        // A null adapter means the empty view showed, so the count is 0.
        int running = buses.runningFragment.busList.getAdapter() == null ? 0 : buses.runningFragment.busList.getAdapter().getCount();
        assertEquals(serverBusesDue(1, 1), running);
        ((ViewPager) buses.findViewById(R.id.pager)).setCurrentItem(0);
        // the filter offers the stops ahead on the listed buses' routes; route 11's run on to University Gate
        TestSupport.waitUntil(() -> buses.scheduleFragment.busList.getAdapter() != null && buses.destinationStation.contains("University Gate"));
        String all = rows(buses.scheduleFragment.busList);
        assertTrue(all, all.contains("Route 11") && all.contains("Route 22") && all.contains("Express"));

        // destination: only route 11 goes on from here to University Gate
        buses.filterButton.performClick();
        buses.sp_destinationType.setSelection(buses.destinationStation.indexOf("University Gate"), false);
        // The spinner's listener sets destinationId asynchronously, so the test polls rather than
        // reading it at once.
        TestSupport.waitUntil(() -> buses.destinationId == 5);
        buses.txtapplyFilter.performClick();
        waitForBuses(buses, b -> b.getRouteNo().equals("11"));

        // bus type and time: express buses due between 18:00 and 21:00 (the slot list's sixth row)
        buses.filterButton.performClick();
        TestSupport.waitUntil(() -> buses.destinationId == 0); // a new dialog starts unfiltered
        buses.sp_busType.setSelection(buses.busTypes1.indexOf("Express"), false);
        TestSupport.waitUntil(() -> buses.busTypeId == 2);
        row(buses.timeRecyclerView, 5).findViewById(R.id.ll_30min).performClick();
        buses.txtapplyFilter.performClick();
        // String comparison works as a time comparison because ETAs are zero-padded HH:mm, so
        // "18:05" falls in the range and "21:00" does not.
        waitForBuses(buses, b -> b.getServicetype().equals("Express") && b.getEta().compareTo("18:00") >= 0 && b.getEta().compareTo("21:00") < 0);
        // The selected time id is one more than the row index: row 5 gives 6.
        assertEquals(6, buses.selectedTimeId);
    }

    /** Waits until the scheduled list, filtered, is not empty and every bus on it matches. */
    private static void waitForBuses(TotalNoOfBusesActivity buses, java.util.function.Predicate<ScheduleArrivalList> match) {
        // Waits for the dialog to close first, so the list checked is the one the filter produced,
        // not the list shown before.
        TestSupport.waitUntil(() -> !buses.filterDialog.isShowing());
        ListView list = buses.scheduleFragment.busList;
        // The non-empty condition matters, because allMatch is true on an empty list.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && java.util.stream.IntStream.range(0, list.getAdapter().getCount()).allMatch(i -> match.test((ScheduleArrivalList) list.getAdapter().getItem(i))));
    }

    @Test
    public void favouritedStopRouteAndTripAreListedAndRemoved() {
        StopActivity stops = stopsNearMe();
        TotalNoOfBusesActivity buses = busesAtFirstStop(stops);
        buses.favouriteButton.performClick();
        assertEquals(buses.getString(R.string.fav_bus_no_success_msg), ShadowToast.getTextOfLatestToast());
        buses.favouriteButton.performClick();
        // A second tap reports the stop as already saved instead of adding it twice.
        assertEquals(buses.getString(R.string.fav_bus_no_exists_msg), ShadowToast.getTextOfLatestToast());

        ((ViewPager) buses.findViewById(R.id.pager)).setCurrentItem(0);
        TestSupport.waitUntil(() -> buses.scheduleFragment.busList.getAdapter() != null);
        buses.scheduleFragment.busList.getAdapter().getView(0, null, buses.scheduleFragment.busList).findViewById(R.id.lnRunningDetails).performClick();
        TripDetailsActivity trip = next(buses, TripDetailsActivity.class);
        // Both conditions wait for the trip reply, since the icon and the trip list fill in after
        // it arrives.
        TestSupport.waitUntil(() -> trip.favouriteImage.getVisibility() == View.VISIBLE && trip.trips != null && !trip.trips.isEmpty());
        trip.favouriteImage.performClick();
        assertEquals(trip.getString(R.string.fav_trip_success_msg), ShadowToast.getTextOfLatestToast());

        // openHome builds a new Home and reassigns home, so next reads this new instance's started
        // intents.
        openHome().findViewById(R.id.rlBusRoutes).performClick();
        TrackBusByRoutesActivity routes = next(home, TrackBusByRoutesActivity.class);
        TestSupport.waitUntil(() -> routes.binding.recyclerView.getAdapter() != null && routes.binding.recyclerView.getAdapter().getItemCount() > 0);
        row(routes.binding.recyclerView, 0).performClick();
        SearchedRouteListActivity route = next(routes, SearchedRouteListActivity.class);
        TestSupport.waitUntil(() -> !route.routes.isEmpty());
        route.binding.toolbar.findViewById(R.id.iv_favourite).performClick();
        assertEquals(route.getString(R.string.fav_route_success_msg), ShadowToast.getTextOfLatestToast());

        openHome().findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = next(home, FavouritesActivity.class);
        favourites.viewPager.setCurrentItem(2);
        // Lets the newly selected page and its fragments load before their lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.shownTexts(row(favourites.routesFragment.routeList, 0)).contains(route.routes.get(0).getRoutename()));
        assertTrue(rows(favourites.busStopsFragment.favouritesList).contains("Central Bus Station"));
        assertEquals(1, favourites.specificTripsFragment.tripList.getAdapter().getCount());

        // each is removed by a long press and a yes; no delete or close icon shows that would do nothing
        assertFalse(favourites.findViewById(R.id.iv_delete).isShown() || favourites.findViewById(R.id.iv_arrowBack).isShown());
        removeFirst(row(favourites.routesFragment.routeList, 0));
        removeFirst(favourites.busStopsFragment.favouritesList.getAdapter().getView(0, null, favourites.busStopsFragment.favouritesList));
        assertEquals(favourites.getString(R.string.bus_stop_remove_msg), ShadowToast.getTextOfLatestToast());
        removeFirst(favourites.specificTripsFragment.tripList.getAdapter().getView(0, null, favourites.specificTripsFragment.tripList));
        assertEquals(View.VISIBLE, favourites.routesFragment.emptyRoutesView.getVisibility());
        assertEquals(View.VISIBLE, favourites.busStopsFragment.emptyText.getVisibility());
        assertEquals(View.VISIBLE, favourites.specificTripsFragment.emptyTripsView.getVisibility());
        // Checks storage directly, so a list that is emptied on screen but not in the database
        // fails the test.
        for (int type : new int[]{1, 3, 4}) assertTrue(FavouriteDataManager.getInstance(favourites).getFavourites(0, type).isEmpty());
    }

    private static void removeFirst(View row) {
        // A long press on the row's main layout opens the confirmation dialog that the next lines
        // answer.
        row.findViewById(R.id.llMain).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(confirm.getContext().getString(R.string.delete_fav_msg), dialogText(confirm));
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the removal's follow-up work posted to the main looper before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void harmlessMistakesShowTheirMessages() {
        // no location permission: the stop screen asks again; refused for good, it explains why
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // With a rationale due, a denial makes the stop screen request the permission again, as
        // asserted below.
        pm.setShouldShowRequestPermissionRationale(LOCATION[0], true);
        StopActivity stops = whereAmI(DENIED);
        assertEquals(105, shadowOf(stops).getLastRequestedPermission().requestCode);
        // Without a rationale, the next denial counts as refused for good and produces the
        // explanation dialog.
        pm.setShouldShowRequestPermissionRationale(LOCATION[0], false);
        stops.onRequestPermissionsResult(105, LOCATION, DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialogText(dialog), dialogText(dialog).endsWith("need location permission to show your current location."));
        // granted at last: the screen starts following the device and shows the stops near it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        stops.onRequestPermissionsResult(105, LOCATION, GRANTED);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5205);
        fix.setLongitude(73.8566);
        // Unlike simulateFixByCentralBusStation, this fix has no time set.
        shadowOf((LocationManager) stops.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestSupport.waitUntil(() -> !stops.markers.isEmpty());
        // a guest's stop codes (like favourites, feedback, card blocking) open the login screen first
        stops.navigationView.getMenu().performIdentifierAction(R.id.nav_stop_code_list, 0);
        // This test never logs in and reset cleared any earlier login, so the stop-code item opens
        // the login screen.
        assertEquals(com.pelnovan.nmpml.activity.account.LoginActivity.class.getName(),
                shadowOf(stops).getNextStartedActivity().getComponent().getClassName());
    }
}
