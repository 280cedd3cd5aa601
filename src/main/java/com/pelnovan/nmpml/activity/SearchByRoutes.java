/*
 * Shows the route screen: a ViewPager with two tabs, "All Routes" and "Favourites", whose pages
 * come from FragmentCountAdapter. The tab strip and the pager are kept in step in both directions:
 * swiping a page moves the tab highlight, and tapping a tab moves the page. Tapping the search or
 * stop entries in the bottom bar opens PlanJourney or StopActivity and finishes this screen, so it
 * does not stay beneath the new one. The back image also finishes the screen.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.adapter.FragmentCountAdapter;
import com.nmpml.R;

public class SearchByRoutes extends androidx.appcompat.app.AppCompatActivity {
    public ImageView backImage, clockImage;
    public TextView titleText;
    public LinearLayout searchLayout, stopLayout, routesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchbyroute);
        backImage = findViewById(R.id.img_back);
        clockImage = findViewById(R.id.img_clock);
        searchLayout = findViewById(R.id.lnsearch);
        stopLayout = findViewById(R.id.lnstop);
        routesLayout = findViewById(R.id.lnroutes);
        titleText = findViewById(R.id.txt_toolbar_title);
        // INVISIBLE keeps the clock icon's space in the toolbar, so the layout does not shift as
        // it would with GONE.
        clockImage.setVisibility(View.INVISIBLE);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleText.setText("Route");
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tabOne = tabLayout.newTab();
        tabOne.setText("All Routes");
        tabLayout.addTab(tabOne);

        tabOne = tabLayout.newTab();
        tabOne.setText("Favourites");
        tabLayout.addTab(tabOne);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager pager = findViewById(R.id.pager);
        // The tab count is read after both tabs are added, so the adapter gets 2.
        final FragmentCountAdapter adapter = new FragmentCountAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(adapter);

        // Keeps the tabs in step with the pager: swiping a page moves the selected tab.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Keeps the pager in step with the tabs: selecting a tab moves the pager to the same
        // position. Unselect and reselect need no action.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchByRoutes.this, PlanJourney.class);
                startActivity(intent);
                // Finishing after startActivity leaves only the new screen on the task, so
                // pressing back there skips this one.
                finish();
            }
        });
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchByRoutes.this, StopActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }
}
