/*
 * Drives the tracking and map screens under Robolectric, from Home through service-number search,
 * vehicle-number tracking, route maps, the nearby-stops map and route favourites, against the HTTP
 * server at ApiConstants.BASE_URL. Each test starts from a fresh Home built after
 * TestSupport.reset and ensureServer. Screens are chained by taking the intent the previous screen
 * started and building the target from that exact intent, so extras carry over. Replies arrive
 * asynchronously, so state is polled with waitUntil, and map contents are read through MapProbe.
 * Some tests call the server directly to learn what a screen should list, or to seed a cache.
 */
package com.pelnovan.nmpml.activity;

import static com.pelnovan.nmpml.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.model.Marker;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.pelnovan.nmpml.api.NearByStopsCache;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.api.bean.NearByStopsResponse;
import com.pelnovan.nmpml.api.bean.ServiceNumberInfo;
import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.service.RefreshViewsService;
import com.pelnovan.nmpml.utils.PrefsHelper;

import com.pelnovan.nmpml.constants.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Service number, vehicle number and the route/journey map screens. */
@RunWith(RobolectricTestRunner.class)
public class TrackingMapJobsTest {

    /**
     * The starting screen for every test, and the Context used for intents and preferences; a new
     * one is built before each test.
     */
    private HomeActivity home;

    @Before
    public void startHome() {
        TestSupport.reset();
        TestSupport.ensureServer();
        // setup() takes Home through create, start and resume, so its views exist before any
        // click.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the device id the splash stores on a device that passes its check
        PrefsHelper.getInstance(home).edit().putString("DEVICE_ID", "0").commit();
    }

    /**
     * Requires that `from` last started an activity of `type`, then builds that activity from the
     * same intent so its extras reach it.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        return Robolectric.buildActivity(type, next(type, from)).setup().get();
    }

    private static Intent next(Class<?> type, Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // yields the one started after it; if nothing was started the result is null and the next
        // line fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void serviceNumberTileRecordsTheSearchAndTheFavourite() {
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity screen = open(TrackBusServiceNoActivity.class, home);
        // With the input still empty, both buttons are refused with toasts before any request is
        // sent.
        screen.trackBusLayout.performClick();
        assertEquals("Please enter service no", ShadowToast.getTextOfLatestToast());
        screen.filterButton.performClick();
        assertEquals("Please enter service no first", ShadowToast.getTextOfLatestToast());

        screen.serviceNoInput.setText("22");
        screen.trackBusLayout.performClick();
        // The search is recorded asynchronously, so the test waits for the recent list to get rows
        // before reading it.
        waitUntil(() -> screen.recentRecycler.getChildCount() > 0);
        assertTrue(TestSupport.shownTexts(screen.recentRecycler).contains("22"));
        // The first click saves the favourite and the second reports that it already exists, so
        // duplicates are refused.
        screen.filterButton.performClick();
        assertEquals(screen.getString(R.string.fav_service_no_success_msg), ShadowToast.getTextOfLatestToast());
        screen.filterButton.performClick();
        assertEquals(screen.getString(R.string.fav_service_no_exists_msg), ShadowToast.getTextOfLatestToast());
        // Reads back from the local favourites store; its first entry must be the service just
        // saved.
        List<FavouriteMaster> favourites = FavouriteDataManager.getInstance(screen).getFavourites(0, 2);
        assertEquals("22", favourites.get(0).getServiceno());
    }

    @Test
    public void vehicleNumberListsTheServersBusesAndTracksOneOnTheMap() {
        TrackByVehicleNumber list = Robolectric.buildActivity(TrackByVehicleNumber.class,
                new Intent(home, TrackByVehicleNumber.class)).setup().get();
        // The list fills from the server's reply, which holds three buses here.
        waitUntil(() -> list.vehicleAdapter != null && list.vehicleAdapter.getItemCount() == 3);
        assertEquals("MH12AB1001", list.vehicleList.get(0).getBusNo());
        VehicleNumberInfo bus = list.vehicleList.get(0);
        // Ends on the last bus whose status is "Running", and falls back to the first bus if none
        // runs.
        for (VehicleNumberInfo v : list.vehicleList) if ("Running".equals(v.getBusRunningStatus())) bus = v;
        // search by the bus's number, then pick it
        list.searchEditText.setText(bus.getBusNo().substring(6).toLowerCase());
        // The filter must narrow the list to exactly one adapter item and one row; for
        // "MH12AB1001", substring(6) gives the search text "1001".
        waitUntil(() -> list.vehicleAdapter.getItemCount() == 1 && list.vehicleRecyclerView.getChildCount() == 1);
        assertTrue(TestSupport.shownTexts(list.vehicleRecyclerView).contains(bus.getBusNo()));
        list.vehicleRecyclerView.getChildAt(0).findViewById(R.id.ll_mainlayout).performClick();
        // the live-location refresh the server sets (Home stores its 15 s); 1 s keeps the test short
        waitUntil(() -> home.announcementLayout.getVisibility() == android.view.View.VISIBLE);
        PrefsHelper.getInstance(home).edit().putInt("vehicle_location_refresh_frequency", 1).commit();

        ActivityController<TrackByVehicleNoDetailsActivity> shown = Robolectric.buildActivity(
                TrackByVehicleNoDetailsActivity.class, next(TrackByVehicleNoDetailsActivity.class, list)).setup();
        TrackByVehicleNoDetailsActivity details = shown.get();
        waitUntil(() -> details.busMarker != null);
        assertEquals(bus.getBusNo(), details.vehicleNumberTextView.getText().toString());
        assertEquals(1, MapProbe.markers(details.mapView).size());
        Marker first = details.busMarker;
        // The stored value is in seconds and the screen keeps milliseconds: 1 becomes 1000.
        assertEquals(1000, details.refreshInterval);
        assertNotNull(details.timer);
        // polling: the next reply redraws the bus marker
        waitUntil(() -> details.busMarker != first);
        // A redraw replaces the marker instead of adding one, so the count stays at one.
        assertEquals(1, MapProbe.markers(details.mapView).size());
        details.tripDetailsTextView.performClick();
        // The trip screen receives the first vehicle's trip id; the default -1 would fail the
        // comparison.
        assertEquals(details.vehicleList.get(0).getTripid(), next(TripDetailsActivity.class, details).getIntExtra("tripId", -1));
        shown.pause(); // leaving the screen stops the polling
        // Pausing clears the timer field, which the screen uses as its sign that polling runs.
        assertNull(details.timer);
    }

    @Test
    public void serviceListTracksTheBusOfARouteOnTheMapRefreshesAndFavouritesIt() throws IOException {
        // Favourites are kept per signed-in user, so a session is needed before the route is
        // favourited.
        TestSupport.login();
        SearchByServiceNumber search = Robolectric.buildActivity(SearchByServiceNumber.class,
                new Intent(home, SearchByServiceNumber.class)).setup().get();
        waitUntil(() -> search.adapter != null && search.serviceList.getChildCount() > 0);
        ServiceNumberInfo service = search.serviceNumbers.get(0);
        assertTrue(TestSupport.shownTexts(search.serviceList).contains(service.getBusNo()));
        // Clicking the first row's layout opens the route map for that service.
        search.serviceList.getChildAt(0).findViewById(R.id.ll_main).performClick();

        TrackByRoute track = open(TrackByRoute.class, search);
        assertEquals(service.getBusNo(), track.vehicleNoView.getText().toString());
        waitUntil(() -> track.map != null && MapProbe.polylines(track.map).size() == 1);
        int stops = track.busAdapter.getCount();
        // Stops come from the list adapter, so the map must hold one marker per stop plus one for
        // the bus.
        assertEquals(stops + 1, MapProbe.markers(track.map).size()); // the route's stops and the bus
        // (?s) lets the dot match line breaks, so the status phrase can sit anywhere in the joined
        // row texts.
        assertTrue(TestSupport.shownTexts(track.busList).matches("(?s).*(Departed|Arrival) at.*"));
        Marker bus = track.currentBusMarker;
        // RefreshViewsService's countdown makes the screen ask the server again
        Intent timer = shadowOf(track.getApplication()).getNextStartedService();
        // The screen started RefreshViewsService; starting it from the captured intent begins the
        // countdown whose tick makes the screen ask again.
        ServiceController<RefreshViewsService> countdown = Robolectric.buildService(RefreshViewsService.class, timer).create().startCommand(0, 1);
        waitUntil(() -> track.currentBusMarker != bus);
        // Destroying the service stops the countdown, so it cannot go on firing after this check.
        countdown.destroy();

        track.favouriteButton.performClick();
        // The screen stores "1" in IS_ROUTE_FAVOURITE once the server accepts, and the wait polls
        // for that value.
        waitUntil(() -> "1".equals(PrefsHelper.getInstance(track).getString("IS_ROUTE_FAVOURITE", "")));
        // kept for the signed-in user: the server lists the route as a favourite under that user's id
        assertTrue(serverList("soap/BusesByRouteId", "routeid=" + PrefsHelper.getInstance(track).getString("ROUTE_ID", "")
                + "&FromLocId=0&ToLocId=0&JourneyTime=12:00%20AM&UserId=" + PrefsHelper.getInstance(track).getString("USER_ID", "")).contains("\"IsFavourite\":1"));
        // A second click on a route already marked favourite only shows a toast.
        track.favouriteButton.performClick();
        assertEquals("Route already saved as favourite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopByRouteListsTheBusesAtTheStopAndTracksOne() throws IOException {
        // the routes through the stop, as the server lists them (nothing in the app starts this screen)
        String rows = serverList("soap/BusesByRouteId", "routeid=102&FromLocId=1&ToLocId=4&JourneyTime=12:00%20AM&UserId=4");
        // The rows are wrapped in an object under the key listStationwiseRoutesBuses; the
        // coordinates and ids travel as strings.
        Intent intent = new Intent(home, StopByRoute.class).putExtra("IsFavourite", "0")
                .putExtra("listStationwiseRoutesBuses", "{\"listStationwiseRoutesBuses\":" + rows + "}")
                .putExtra("stationname", "Central Bus Station").putExtra("stationid", "1")
                .putExtra("lat", "18.5204").putExtra("longi", "73.8567");
        StopByRoute stop = Robolectric.buildActivity(StopByRoute.class, intent).setup().get();
        waitUntil(() -> stop.stopList.getChildCount() > 0);
        assertTrue(TestSupport.shownTexts(stop.stopList).contains("Old Town Square - Airport Road"));
        // Clicking the first row opens the route map for the first route through the stop.
        stop.stopList.performItemClick(stop.stopList.getChildAt(0), 0, 0);

        TrackByRoute track = open(TrackByRoute.class, stop);
        waitUntil(() -> track.map != null && MapProbe.polylines(track.map).size() == 1);
        assertEquals(6 + 1, MapProbe.markers(track.map).size()); // route 22's six stops and its bus
        // Row 1 of the route's stop list must be the stop the screen was opened for.
        assertEquals("Central Bus Station", track.busList.getAdapter().getView(1, null, track.busList)
                .<android.widget.TextView>findViewById(R.id.tvstationname).getText().toString());

        // The intent carries no extras, yet the route name must match, so this screen reads it
        // from state left by the screens before it.
        VehicleDetailsActivity vehicle = Robolectric.buildActivity(VehicleDetailsActivity.class,
                new Intent(track, VehicleDetailsActivity.class)).setup().get();
        assertEquals("Old Town Square - Airport Road", vehicle.routeNameText.getText().toString());
    }

    @Test
    public void fullScreenMapShowsMeAndTheStopsNearMe() throws IOException {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Location permissions are granted before the map screen is built, so it can ask for
        // updates when it starts.
        shadowOf(home.getApplication()).grantPermissions(location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5205);
        fix.setLongitude(73.8566);
        fix.setTime(System.currentTimeMillis());
        // the stops near me, as the stop screen (nothing here starts this map) leaves them in its cache
        NearByStopsCache.getInstance().nearByStops = new ArrayList<>(new Gson().fromJson(
                post("api/NearByStops", "{\"strLat\":\"18.5205\",\"strLong\":\"73.8566\"}"), NearByStopsResponse.class).getData());
        // The screen must show exactly this many stop markers.
        int stops = NearByStopsCache.getInstance().nearByStops.size();
        LocationManager locations = (LocationManager) home.getApplication().getSystemService(Context.LOCATION_SERVICE);

        FullScreenStopsMapActivity full = Robolectric.buildActivity(FullScreenStopsMapActivity.class,
                new Intent(home, FullScreenStopsMapActivity.class)).setup().get();
        // Runs the main-looper work queued during setup before the first fix is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locations).simulateLocation(fix);
        // Stop markers are drawn once the fix arrives; the wait ends when every cached stop has
        // one.
        waitUntil(() -> full.stopMarkers.size() == stops);
        assertEquals("I am Here", full.currentMarker.getTitle());
        assertEquals(stops + 1, MapProbe.markers(full.map).size());
        assertEquals(NearByStopsCache.getInstance().nearByStops.get(0).getStationname(), full.stopMarkers.get(0).getTitle());
        // the next fix puts the stops up again in place of the old markers
        fix.setLatitude(18.5206);
        // A second fix 0.0001° further north must not add markers: the count stays at stops + 1,
        // so the old ones are removed first.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stops + 1, MapProbe.markers(full.map).size());
    }

    @Test
    public void searchByRoutesListsTheFavouriteRoutes() {
        // a route favourited from its trip list, which the route list opens this way
        SearchedRouteListActivity trips = Robolectric.buildActivity(SearchedRouteListActivity.class,
                SearchedRouteListActivity.newIntent(home, 103, 1, "Lake View - Tech Park", "33")).setup().get();
        // Waits for the trips to load before using the favourite icon.
        waitUntil(() -> !trips.routes.isEmpty());
        // The listener is called directly, with the icon view as its argument.
        trips.favouriteClickListener.onClick(trips.findViewById(R.id.iv_favourite));

        SearchByRoutes routes = Robolectric.buildActivity(SearchByRoutes.class, new Intent(home, SearchByRoutes.class)).setup().get();
        ((TabLayout) routes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 is the favourites tab, and it must list the route favourited above.
        waitUntil(() -> TestSupport.shownTexts(routes.getWindow().getDecorView()).contains("Lake View - Tech Park"));
    }

    @Test
    public void mapScreensShowTheirMessagesForHarmlessMistakes() {
        SearchByServiceNumber search = Robolectric.buildActivity(SearchByServiceNumber.class,
                new Intent(home, SearchByServiceNumber.class)).setup().get();
        // The search layout opens the journey planner.
        search.searchLayout.performClick();
        PlanJourney plan = open(PlanJourney.class, search);
        plan.searchButton.performClick();
        assertEquals("Please select source location.", ShadowToast.getTextOfLatestToast());
        // Text typed but not picked from the suggestions is refused as an invalid source.
        plan.fromLocationInput.setText("Central");
        plan.searchButton.performClick();
        assertEquals("Please enter valid source location.", ShadowToast.getTextOfLatestToast());
        // The home shortcut needs a saved home location, and none exists after the reset.
        plan.homeButton.performClick();
        assertEquals("Please set home location", ShadowToast.getTextOfLatestToast());

        // no upcoming stop after the chosen one
        StopsListActivity stops = Robolectric.buildActivity(StopsListActivity.class,
                new Intent(home, StopsListActivity.class).putExtra("key", "toDestination").putExtra("fromstationid", "1")).setup().get();
        // The stops screen toasts and finishes during setup when it has no stop after the chosen
        // one.
        assertEquals("From station can't be last stop.", ShadowToast.getTextOfLatestToast());
        assertTrue(stops.isFinishing());
    }

    @Test
    public void eachScreenShowsTheBannerOfItsPageFromHomesReply() {
        // Each screen's banner text comes with Home's reply, so that reply must be in before the
        // other screens open.
        waitUntil(() -> home.announcementLayout.getVisibility() == android.view.View.VISIBLE);
        home.findViewById(R.id.rlServiceNumber).performClick();
        assertEquals("Service numbers of night buses start with N.",
                open(TrackBusServiceNoActivity.class, home).announcementText.getText().toString());
        home.findViewById(R.id.rlBookTicket).performClick();
        assertEquals("Buses between Old Town Square and the market run every 20 minutes after 9 pm.",
                open(com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity.class, home).announcementText.getText().toString());
        assertEquals("Arrival times are estimates from the bus's live position.",
                JourneyJobsTest.tripDetails(home, trip -> true).announcementText.getText().toString());
        assertEquals("Type the number painted on the bus, e.g. MH12AB1234.", Robolectric.buildActivity(TrackByVehicleNumber.class,
                new Intent(home, TrackByVehicleNumber.class)).setup().get().announcementText.getText().toString());
    }

    /** A list the stand-in server answers (the SOAP-style envelope taken off). */
    private static String serverList(String path, String form) throws IOException {
        // Cuts the JSON array out of the reply: from the first '[' after "<string" up to the last
        // "</string>"; for example <string>[{"a":1}]</string> gives [{"a":1}].
        String body = post(path, form);
        return body.substring(body.indexOf('[', body.indexOf("<string")), body.lastIndexOf("</string>"));
    }

    private static String post(String path, String body) throws IOException {
        // The body is sent as POST because output is enabled; a reply with an error status makes
        // getInputStream throw an IOException, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        // The content type follows the body's first character: "{" means JSON, anything else is
        // form-encoded.
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
