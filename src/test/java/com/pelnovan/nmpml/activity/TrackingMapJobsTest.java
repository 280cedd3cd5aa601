package com.pelnovan.nmpml.activity;

import static com.pelnovan.nmpml.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.model.Marker;
import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.pelnovan.nmpml.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.api.bean.VehicleNumberInfo;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 14, second half: service number, vehicle number and the route/journey map screens. */
@RunWith(RobolectricTestRunner.class)
public class TrackingMapJobsTest {

    private HomeActivity home;

    @Before
    public void startHome() {
        TestSupport.ensureServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the device id the splash stores on a device that passes its check
        PrefsHelper.getInstance(home).edit().putString("DEVICE_ID", "0").commit();
    }

    private <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void serviceNumberTileRecordsTheSearchAndTheFavourite() {
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity screen = open(TrackBusServiceNoActivity.class, home);
        screen.trackBusLayout.performClick();
        assertEquals("Please enter service no", ShadowToast.getTextOfLatestToast());
        screen.filterButton.performClick();
        assertEquals("Please enter service no first", ShadowToast.getTextOfLatestToast());

        screen.serviceNoInput.setText("22");
        screen.trackBusLayout.performClick();
        waitUntil(() -> screen.recentRecycler.getChildCount() > 0);
        assertTrue(TestSupport.shownTexts(screen.recentRecycler).contains("22"));
        screen.filterButton.performClick();
        assertEquals(screen.getString(R.string.fav_service_no_success_msg), ShadowToast.getTextOfLatestToast());
        screen.filterButton.performClick();
        assertEquals(screen.getString(R.string.fav_service_no_exists_msg), ShadowToast.getTextOfLatestToast());
        List<FavouriteMaster> favourites = FavouriteDataManager.getInstance(screen).getFavourites(0, 2);
        assertEquals("22", favourites.get(0).getServiceno());
    }

    @Test
    public void vehicleNumberListsTheServersBusesAndTracksOneOnTheMap() {
        TrackByVehicleNumber list = Robolectric.buildActivity(TrackByVehicleNumber.class,
                new Intent(home, TrackByVehicleNumber.class)).setup().get();
        waitUntil(() -> list.vehicleAdapter != null && list.vehicleAdapter.getItemCount() == 3);
        assertEquals("MH12AB1001", list.vehicleList.get(0).getBusNo());
        int n = 0;
        while (!"Running".equals(list.vehicleList.get(n).getBusRunningStatus())) n++;
        final int running = n;
        VehicleNumberInfo bus = list.vehicleList.get(running);
        list.vehicleRecyclerView.scrollToPosition(running);
        waitUntil(() -> list.vehicleRecyclerView.findViewHolderForAdapterPosition(running) != null);
        android.view.View row = list.vehicleRecyclerView.findViewHolderForAdapterPosition(running).itemView;
        assertTrue(TestSupport.shownTexts(row).contains(bus.getBusNo()));
        row.findViewById(R.id.ll_mainlayout).performClick();
        // the live-location refresh the server sets (Home stores its 15 s); 1 s keeps the test short
        waitUntil(() -> home.announcementLayout.getVisibility() == android.view.View.VISIBLE);
        PrefsHelper.getInstance(home).edit().putInt("vehicle_location_refresh_frequency", 1).commit();

        TrackByVehicleNoDetailsActivity details = open(TrackByVehicleNoDetailsActivity.class, list);
        waitUntil(() -> details.busMarker != null);
        assertEquals(bus.getBusNo(), details.vehicleNumberTextView.getText().toString());
        assertEquals(1, MapProbe.markers(details.mapView).size());
        Marker first = details.busMarker;
        assertEquals(1000, details.refreshInterval);
        assertNotNull(details.timer);
        // polling: the next reply redraws the bus marker
        waitUntil(() -> details.busMarker != first);
        assertEquals(1, MapProbe.markers(details.mapView).size());
    }
}
