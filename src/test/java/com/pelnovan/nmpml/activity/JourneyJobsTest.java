package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.pelnovan.nmpml.dbhelper.AlarmHistoryDbHelper;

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

/** Issue 14, first half: plan a journey, trip details, routes and timetables, from Home. */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobsTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T tap(Activity from, View view, Class<T> type) {
        view.performClick();
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The rows a list shows once the server's answer is in, laid out. */
    static List<View> rows(RecyclerView list) {
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static View row(RecyclerView list, Predicate<String> shows) {
        for (View row : rows(list)) {
            if (shows.test(TestSupport.shownTexts(row))) {
                return row;
            }
        }
        throw new AssertionError("no such row in " + rows(list).size());
    }

    /** Opens a picker the plan screen starts for its result, lets the user act on it and hands its answer back. */
    static <T extends Activity> void pick(BusBetweenTwoLocationActivity plan, int button, Class<T> type, java.util.function.Consumer<T> act) {
        plan.findViewById(button).performClick();
        TestSupport.waitUntil(() -> shadowOf(plan).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(plan).getNextStartedActivityForResult().intent;
        T picker = open(type, intent);
        act.accept(picker);
        shadowOf(plan).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void pickStop(BusBetweenTwoLocationActivity plan, int button, String name) {
        pick(plan, button, FilterStopsFromListActivity.class, stops -> row(stops.stopsList, s -> s.contains(" " + name + "\n"))
                .findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick());
    }

    static SearchRouteBetweenStationsActivity search(BusBetweenTwoLocationActivity plan, String from, String to) {
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_FromStationBtn, from);
        pickStop(plan, R.id.ll_BusBtnTwoLocActivity_ToStationBtn, to);
        return tap(plan, plan.searchBusBtn, SearchRouteBetweenStationsActivity.class);
    }

    @Test
    public void planJourneyListsTripsConnectionsAndRecentSearches() {
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BusBetweenTwoLocationActivity plan = tap(home, home.findViewById(R.id.rlBookTicket), BusBetweenTwoLocationActivity.class);
        pick(plan, R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn, ServiceTypeListActivity.class, types -> {
            row(types.servicesList, s -> s.contains("Ordinary")).findViewById(R.id.cb_BusServicesListAdapter_BusServiceName).performClick();
            types.doneButton.performClick();
        });
        assertEquals("Ordinary", plan.serviceNamesText.getText().toString());

        // direct trips of the chosen service type, then the time slot 21 - 24
        SearchRouteBetweenStationsActivity direct = search(plan, "Central Bus Station", "University Gate");
        View trip = rows(direct.routeListView).get(0);
        assertTrue(TestSupport.shownTexts(trip), TestSupport.shownTexts(trip).contains("Central Bus Station - University Gate"));
        direct.filterButton.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        row(filter.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid), s -> s.trim().equals("21 - 24"))
                .findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet).performClick();
        filter.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        TestSupport.waitUntil(() -> !direct.swipeRefreshLayout.isRefreshing());
        for (View each : rows(direct.routeListView)) {
            String departs = ((TextView) each.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt)).getText().toString();
            assertTrue(departs, departs.compareTo("21:00") >= 0);
        }

        // no bus runs through: a connection with a change, shown on its own screen
        SearchRouteBetweenStationsActivity change = search(plan, "Lake View", "Airport Road");
        EndToEndConnectionActivity legs = tap(change, rows(change.routeListView).get(0).findViewById(R.id.ll_SearchRouteBetweenStationsAdapter), EndToEndConnectionActivity.class);
        String shown = TestSupport.shownTexts(legs.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Old Town Square"));

        // the server remembers both searches and a new plan screen lists them
        BusBetweenTwoLocationActivity again = tap(home, home.findViewById(R.id.rlBookTicket), BusBetweenTwoLocationActivity.class);
        String recent = TestSupport.shownTexts(row(again.recentSearchList, s -> s.contains("Lake View")));
        assertTrue(recent, recent.contains("Airport Road"));
    }
}
