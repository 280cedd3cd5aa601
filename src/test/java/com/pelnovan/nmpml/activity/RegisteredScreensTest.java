package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.book_ticket.TicketBookingActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopRecentSuggestionProvider;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopSearchableActivity;
import com.pelnovan.nmpml.api.bean.CityName;
import com.pelnovan.nmpml.fragment.ListenerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that no code starts, each opened by its registered intent. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredScreensTest {

    @Before
    public void fresh() {
        TestSupport.reset();
    }

    @Test
    public void theCityListComesFromTheServerAndTheChoiceGoesBack() {
        TestSupport.ensureServer();
        CityNameActivity cities = Robolectric.buildActivity(CityNameActivity.class).setup().get();
        TestSupport.waitUntil(() -> cities.cityAdapter != null);
        assertEquals(View.VISIBLE, cities.searchLayout.getVisibility());
        cities.citySearchView.setText("lake");
        TestSupport.waitUntil(() -> cities.cityAdapter.getCount() == 1);
        CityName lakeside = (CityName) cities.cityAdapter.getItem(0);
        assertEquals("Lakeside", lakeside.getCityNames());
        cities.cityAdapter.getView(0, null, cities.cityListView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("Lakeside", ((CityName) shadowOf(cities).getResultIntent().getSerializableExtra("cityName")).getCityNames());
    }

    @Test
    public void aStopSearchIsKeptAsARecentSuggestion() {
        Robolectric.buildActivity(StopSearchableActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Market Square")).setup();
        Uri suggestions = Uri.parse("content://" + StopRecentSuggestionProvider.AUTHORITY + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY);
        try (Cursor cursor = Robolectric.setupContentProvider(StopRecentSuggestionProvider.class,
                StopRecentSuggestionProvider.AUTHORITY).query(suggestions, null, " ?", new String[]{"Market"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Market Square", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        }
    }

    @Test
    public void theOtherRegisteredScreensDoTheirPart() {
        CovidGuidelineActivity covid = Robolectric.buildActivity(CovidGuidelineActivity.class).setup().get();
        assertEquals(covid.getString(R.string.covidguidline), covid.titleText.getText().toString());

        ConatctWithUsActivity contact = Robolectric.buildActivity(ConatctWithUsActivity.class).setup().get();
        contact.phoneNoLayout.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());

        TicketBookingActivity booking = Robolectric.buildActivity(TicketBookingActivity.class).setup().get();
        booking.continueBtn.performClick();
        assertEquals(View.VISIBLE, booking.fareDetailsLayout.getVisibility());
        assertEquals(booking.getString(R.string.pay_now), ((TextView) booking.continueBtn).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListenerFragment home = (ListenerFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertSame(main, home.listener);

        Robolectric.buildActivity(TestActivity.class).setup();
    }
}
