/*
 * Walks the journey jobs through real screens and the running server. It covers planning between
 * two stops with service-type and time filters, connections with a change and recent searches,
 * route lists with timetable and favourite, and trip details with reminders, punctuality, booking
 * and the live map. It also checks the messages for planning and trip mistakes. Each started
 * intent is taken from the shadow queue and built with Robolectric, and picker results are handed
 * back by hand. Trip choice depends on the wall clock, so helpers pick a trip that is on its way
 * now and some checks branch on the time.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.ServiceTypeListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/** Plan a journey, trip details, routes and timetables, from Home. */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobsTest {

    @org.junit.Before
    public void fresh() {
        TestSupport.reset();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the captured intent targets the expected screen before it is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drops the screens started so far (the started list is the app's, shared by all its screens). */
    static void forgetStarted(Activity from) {
        // The loop body is empty: each call removes one intent, so the loop ends with the queue
        // empty and the next capture is the tap's own intent.
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
    }

    static <T extends Activity> T tap(Activity from, View view, Class<T> type) {
        forgetStarted(from);
        view.performClick();
        // Takes the first intent started after the click; if the click started nothing,
        // getComponent on null fails the test.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The rows a list shows once the server's answer is in, laid out. */
    static List<View> rows(RecyclerView list) {
        // Waits for a non-empty adapter, so an empty server answer times out instead of returning
        // no rows.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exact specs of 1000 by 50000 px lay the list out without a real window, tall enough that
        // normally every row is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        // Collects only attached children, in layout order, not every adapter item.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static View row(RecyclerView list, Predicate<String> shows) {
        for (View row : rows(list)) {
            // Matches on the row's text dump, which holds one indented text per line.
            if (shows.test(TestSupport.shownTexts(row))) {
                return row;
            }
        }
        // Calls rows again only to put the row count in the message.
        throw new AssertionError("no such row in " + rows(list).size());
    }

    /** Opens a picker the plan screen starts for its result, lets the user act on it and hands its answer back. */
    static <T extends Activity> void pick(BusBetweenTwoLocationActivity plan, int button, Class<T> type, java.util.function.Consumer<T> act) {
        // The button starts the picker for a result, possibly after server work, so the test waits
        // on the for-result queue.
        plan.findViewById(button).performClick();
        TestSupport.waitUntil(() -> shadowOf(plan).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(plan).getNextStartedActivityForResult().intent;
        T picker = open(type, intent);
        act.accept(picker);
        // Feeds the picker's result code and data to the plan screen as its result callback would
        // get them.
        shadowOf(plan).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void pickStop(BusBetweenTwoLocationActivity plan, int button, String name) {
        // Each dump line is indentation, the text and a line break, so the stop name must end its
        // line; example: "Tech Park" does not match a row showing "Tech Park Gate".
        pick(plan, button, FilterStopsFromListActivity.class, stops -> row(stops.stopsList, s -> s.contains(" " + name + "\n"))
                .findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick());
    }

    static SearchRouteBetweenStationsActivity search(BusBetweenTwoLocationActivity plan, String from, String to) {
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_FromStationBtn, from);
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_ToStationBtn, to);
        // Both stops are picked first; the search button then opens the results screen.
        return tap(plan, plan.searchBusBtn, SearchRouteBetweenStationsActivity.class);
    }

    @Test
    public void planJourneyListsTripsConnectionsAndRecentSearches() {
        // Planning and recent searches need a logged-in user; login also starts the server.
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BusBetweenTwoLocationActivity plan = tap(home, home.findViewById(R.id.rlBookTicket), BusBetweenTwoLocationActivity.class);
        // Ticks only the Ordinary service type, so the plan shows that name and direct trips are
        // limited to it.
        pick(plan, R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn, ServiceTypeListActivity.class, types -> {
            row(types.servicesList, s -> s.contains("Ordinary")).findViewById(R.id.cb_BusServicesListAdapter_BusServiceName).performClick();
            types.doneButton.performClick();
        });
        assertEquals("Ordinary", plan.serviceNamesText.getText().toString());

        // direct trips of the chosen service type, then the time slot 21 - 24
        SearchRouteBetweenStationsActivity direct = search(plan, "Central Bus Station", "University Gate");
        // The first trip row after the server's answer.
        View trip = rows(direct.routeListView).get(0);
        assertTrue(TestSupport.shownTexts(trip), TestSupport.shownTexts(trip).contains("Central Bus Station - University Gate"));
        direct.filterButton.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Picks the time cell whose trimmed text is the 21 - 24 slot; applying the filter reloads
        // the list.
        row(filter.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid), s -> s.trim().equals("21 - 24"))
                .findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet).performClick();
        filter.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        // The filter reloads through the swipe refresh, so rows are read only after refreshing
        // stops.
        TestSupport.waitUntil(() -> !direct.swipeRefreshLayout.isRefreshing());
        for (View each : rows(direct.routeListView)) {
            String departs = ((TextView) each.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt)).getText().toString();
            // Zero-padded HH:mm strings compare like times; example: "21:15" passes, and "09:30"
            // fails because "0" sorts before "2".
            assertTrue(departs, departs.compareTo("21:00") >= 0);
        }

        // the buses on the way now (there may be none)
        direct.runningTabBtn.performClick();
        // Which buses run depends on the clock, so once the count shows, either the empty layout
        // or the list must be shown.
        TestSupport.waitUntil(() -> direct.runningCountText.getVisibility() == View.VISIBLE
                && (direct.runningRoutes.isEmpty() ? direct.dataNotFoundLayout.isShown() : direct.routeListView.isShown()));

        // no bus runs through: a connection with a change, shown on its own screen
        SearchRouteBetweenStationsActivity change = search(plan, "Lake View", "Airport Road");
        EndToEndConnectionActivity legs = tap(change, rows(change.routeListView).get(0).findViewById(R.id.ll_SearchRouteBetweenStationsAdapter), EndToEndConnectionActivity.class);
        String shown = TestSupport.shownTexts(legs.getWindow().getDecorView());
        // The change happens at a stop in between, which the legs screen lists.
        assertTrue(shown, shown.contains("Old Town Square"));

        // the server remembers the searches: a new plan screen lists them, and a tap searches again
        BusBetweenTwoLocationActivity again = tap(home, home.findViewById(R.id.rlBookTicket), BusBetweenTwoLocationActivity.class);
        // The server keeps the search history, so a fresh plan screen lists the earlier search.
        View recent = row(again.recentSearchList, s -> s.contains("Lake View"));
        assertTrue(TestSupport.shownTexts(recent), TestSupport.shownTexts(recent).contains("Airport Road"));
        // Tapping the entry runs the search again with its two stops.
        SearchRouteBetweenStationsActivity replay = tap(again, recent.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn), SearchRouteBetweenStationsActivity.class);
        assertEquals("Airport Road", replay.toStationNameView.getText().toString());
        // Waits until the repeated search yields rows.
        rows(replay.routeListView);
    }

    /** Home's bus routes tile, the route searched by its number, then its trips. */
    static SearchedRouteListActivity routeTrips(HomeActivity home, String number) {
        // Waits for the full route list before typing, so the search runs over loaded routes.
        TrackBusByRoutesActivity routes = tap(home, home.findViewById(R.id.rlBusRoutes), TrackBusByRoutesActivity.class);
        rows(routes.binding.recyclerView);
        routes.binding.searchEditText.setText(number);
        // Advances the main looper clock by 100 ms so work posted with a delay after the text
        // change runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Exactly one route must match the typed number.
        TestSupport.waitUntil(() -> routes.adapter.getItemCount() == 1);
        SearchedRouteListActivity trips = tap(routes, rows(routes.binding.recyclerView).get(0), SearchedRouteListActivity.class);
        rows(trips.binding.recyclerView);
        return trips;
    }

    /** The clock (HH:mm) some minutes from now. */
    static String clock(int minutes) {
        // minutes * 60_000L is long arithmetic, so it cannot overflow int; the time is formatted
        // in the default time zone.
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    /** A trip on the way now that reaches its last stop in more than two minutes: its stops offer reminders. */
    static boolean onTheWay(com.pelnovan.nmpml.api.bean.SearchedRouteData t) {
        int start = minutes(t.getSourcetime());
        // Both differences are taken mod 1440 from the start, so trips across midnight work;
        // example: start 23:30, end 00:20, now 23:50 gives elapsed 20 and span 50, and 20 < 48
        // holds. A trip that has not started wraps to a large elapsed value and fails.
        return Math.floorMod(minutes(clock(0)) - start, 1440) < Math.floorMod(minutes(t.getDestinationtime()) - start, 1440) - 2;
    }

    static int minutes(String hhmm) {
        // Expects two-digit HH:mm fields; "07:45" gives 7*60+45 = 465.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /**
     * The trip tripDetails chose, kept so a test can compare its destination name and time with
     * the details screen.
     */
    static com.pelnovan.nmpml.api.bean.SearchedRouteData picked;

    /** Trip details of the first trip of routes 22, 33 or 11 that the rule picks, opened from its row. */
    static TripDetailsActivity tripDetails(HomeActivity home, Predicate<com.pelnovan.nmpml.api.bean.SearchedRouteData> rule) {
        // Tries the routes in this order and stops at the first matching trip; each try opens the
        // routes screen from home again.
        for (String number : new String[]{"22", "33", "11"}) {
            SearchedRouteListActivity trips = routeTrips(home, number);
            for (int i = 0; i < trips.routes.size(); i++) {
                if (rule.test(trips.routes.get(i))) {
                    picked = trips.routes.get(i);
                    // Row i matches trip i only when every row is laid out, which the tall layout
                    // in rows gives.
                    TripDetailsActivity details = tap(trips, rows(trips.binding.recyclerView).get(i), TripDetailsActivity.class);
                    rows(details.recyclerView);
                    return details;
                }
            }
        }
        // Reached when no trip of the three routes meets the rule at the current time.
        throw new AssertionError("no such trip now");
    }

    @Test
    public void routesListFilterAndShowTripsTimetableAndFavourite() {
        TestSupport.ensureServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchedRouteListActivity trips = routeTrips(home, "33");
        // Route 33 has 48 trips from the server, and the timetable shows the same number of cells.
        assertEquals(48, trips.routes.size());
        assertEquals("Lake View", trips.routes.get(0).getSourcename());
        BusTimeTableActivity table = tap(trips, trips.binding.toolbar.findViewById(R.id.iv_filter), BusTimeTableActivity.class);
        TestSupport.waitUntil(() -> table.timeTableGrid.getVisibility() == View.VISIBLE);
        assertEquals(48, table.timeTableGrid.getAdapter().getCount());
        trips.binding.toolbar.findViewById(R.id.iv_favourite).performClick();
        // The first tap saves the favourite; the second on the same route reports that it already
        // exists.
        assertEquals(trips.getString(R.string.fav_route_success_msg), ShadowToast.getTextOfLatestToast());
        trips.binding.toolbar.findViewById(R.id.iv_favourite).performClick();
        assertEquals(trips.getString(R.string.fav_route_exists_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tripDetailsShowStopsRemindPunctualityAndBooking() throws Exception {
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A trip on its way now, so its last stop is still ahead and offers a reminder.
        TripDetailsActivity details = tripDetails(home, JourneyJobsTest::onTheWay);
        List<View> stops = rows(details.recyclerView);
        View last = stops.get(stops.size() - 1);
        String lastStop = ((TextView) last.findViewById(R.id.txtStopName)).getText().toString();
        // The last stop row must show the trip's destination name and arrival time.
        assertEquals(picked.getDestinationname(), lastStop);
        assertEquals(picked.getDestinationtime(), ((TextView) last.findViewById(R.id.txtArrivalTime)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.imgAlarm).getVisibility());

        // a reminder one minute before the bus reaches the last stop (a time of today: one past midnight is refused)
        shadowOf((android.os.PowerManager) details.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(details.getPackageName(), true);
        // The app is first reported as exempt from battery optimisation, so the reminder flow goes
        // on without asking the user.
        last.findViewById(R.id.imgAlarm).performClick();
        // Picks the first entry of the reminder-time list.
        details.alarmAdapter.getView(0, null, null).findViewById(R.id.text1).performClick();
        details.alarmDialog.findViewById(R.id.createRemindBtn).performClick();
        // Follows the app's rule: arrival minus one minute, wrapped mod 1440, at or before now is
        // refused; example: arrival 10:05 at 10:04 gives 604 <= 604, the refused case.
        if (Math.floorMod(minutes(picked.getDestinationtime()) - 1, 1440) <= minutes(clock(0))) {
            assertEquals(details.getString(R.string.reminder_not_set_pastTime), ShadowToast.getTextOfLatestToast());
        } else {
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(details.getString(R.string.alaram_set_successfully)));
            // The reminder is stored by stop name, the last stop's station id and the trip id.
            assertTrue(details.dbHelper.isAlarmRecorded(lastStop, details.trips.get(stops.size() - 1).getStationid(), String.valueOf(details.tripId)));
            AlarmManager alarms = (AlarmManager) details.getSystemService(Context.ALARM_SERVICE);
            // Fires the pending intent at once rather than waiting for the alarm time.
            shadowOf(alarms).getNextScheduledAlarm().operation.send();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            NotificationManager notes = (NotificationManager) details.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is read under id 100; its text must name the stop and the route
            // number.
            String note = shadowOf(shadowOf(notes).getNotification(100)).getContentText().toString();
            assertTrue(note, note.contains(lastStop) && note.contains(details.trips.get(0).getRouteno()));
        }

        // last week's arrivals at a stop of this trip
        LastWeekArrivalPunctuality week = tap(details, details.punctualityLayout, LastWeekArrivalPunctuality.class);
        TestSupport.waitUntil(() -> week.stopSpinner.getAdapter() != null);
        // Calls the selection listener directly with position 1, as a user choosing the second
        // stop would.
        shadowOf(week.stopSpinner).getItemSelectedListener().onItemSelected(week.stopSpinner, null, 1, 1);
        // Seven rows of arrivals are expected for the chosen stop.
        assertEquals(7, rows(week.recyclerView).size());

        // booking the trip opens the payment screen with its stops
        forgetStarted(details);
        // Earlier started screens were cleared, so the payment intent is the next one in the
        // queue.
        details.bookNowButton.performClick();
        // Booking starts payment after server work, so the test waits for a started intent.
        TestSupport.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The stop list travels as a serializable extra named Key, one entry per stop row.
        assertEquals(stops.size(), ((List<?>) pay.getSerializableExtra("Key")).size());
    }

    @Test
    public void liveMapShowsTheRunningBusFromTheServer() {
        TestSupport.ensureServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TripDetailsActivity details = tripDetails(home, JourneyJobsTest::onTheWay);
        LiveLocationVehicleActivity live = tap(details, details.viewMapLayout, LiveLocationVehicleActivity.class);
        // Waits for both the marker and the location text, which come from separate server
        // answers.
        TestSupport.waitUntil(() -> live.vehicleMarker != null && live.currentLocationText.getText().length() > 0);
        // the bus is where the server places it (it moves on a little between the two answers)
        assertEquals(details.trips.get(0).getLat(), live.vehicleMarker.getPosition().latitude, 0.005);
        assertEquals(details.trips.get(0).getLongi(), live.vehicleMarker.getPosition().longitude, 0.005);
    }

    @Test
    public void planMistakesShowTheirMessages() {
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BusBetweenTwoLocationActivity plan = tap(home, home.findViewById(R.id.rlBookTicket), BusBetweenTwoLocationActivity.class);
        // Swapping with no stops chosen only shows a message.
        plan.swipeBtn.performClick();
        assertEquals(plan.getString(R.string.please_select_from_and_to_stations_to_swipe), ShadowToast.getTextOfLatestToast());
        plan.searchBusBtn.performClick();
        assertEquals(plan.getString(R.string.from_station_validation), ShadowToast.getTextOfLatestToast());
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_FromStationBtn, "Tech Park");
        plan.searchBusBtn.performClick();
        assertEquals(plan.getString(R.string.to_station_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(FilterStopsFromListActivity.class.getName(), shadowOf(plan).peekNextStartedActivity().getComponent().getClassName());

        // the same stop as from and to: the server finds no bus and the screen says so
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_ToStationBtn, "Tech Park");
        SearchRouteBetweenStationsActivity none = tap(plan, plan.searchBusBtn, SearchRouteBetweenStationsActivity.class);
        TestSupport.waitUntil(() -> {
            // Each poll advances the looper clock by 200 ms so delayed work on the results screen
            // runs.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return none.dataNotFoundLayout.getVisibility() == View.VISIBLE;
        });
        // The count reads zero in brackets when nothing is found.
        assertEquals("(0)", none.scheduleCountText.getText().toString());
    }

    @Test
    public void tripMistakes_noReminderTimeAndBookingLoggedOut() {
        TestSupport.ensureServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TripDetailsActivity details = tripDetails(home, JourneyJobsTest::onTheWay);
        shadowOf((android.os.PowerManager) details.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(details.getPackageName(), true);
        List<View> stops = rows(details.recyclerView);
        // Opens the reminder dialog for the last stop without choosing a time.
        stops.get(stops.size() - 1).findViewById(R.id.imgAlarm).performClick();
        details.alarmDialog.findViewById(R.id.createRemindBtn).performClick();
        // Creating a reminder without a time is refused; the dialog stays open and no alarm is
        // scheduled.
        assertEquals(details.getString(R.string.select_your_time), ShadowToast.getTextOfLatestToast());
        assertTrue(details.alarmDialog.isShowing());
        assertNull(shadowOf((AlarmManager) details.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // a trip the server does not have: the favourite and map taps do nothing
        TripDetailsActivity unknown = open(TripDetailsActivity.class, new Intent(details.getIntent()).putExtra("tripId", 0));
        // The screen was built from a copy of the intent with trip id 0, which the server has no
        // trip for.
        unknown.favouriteImage.performClick();
        unknown.viewMapLayout.performClick();
        // Neither tap finishes the screen.
        assertFalse(unknown.isFinishing());

        forgetStarted(details);
        // This test never logs in, so booking opens the login screen rather than payment.
        details.bookNowButton.performClick();
        assertEquals(com.pelnovan.nmpml.activity.account.LoginActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
