/*
 * Shows the favourites screen as three swipeable tabs. onCreate inflates the layout, links the
 * TabLayout to the ViewPager, then fills a TabPagerAdapter with three fragments, each added with
 * its tab title, in the order routes, bus stops, specific trips. Taps on the three registered
 * images all reach the single onClick, which switches on the view id.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnovan.nmpml.adapter.TabPagerAdapter;
import com.pelnovan.nmpml.fragment.FavouriteRoutesFragment;
import com.pelnovan.nmpml.fragment.FavouritesByRouteFragment;
import com.pelnovan.nmpml.fragment.FavouriteTripsFragment;
import com.nmpml.R;

public class FavouritesActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView toolbarTitleView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FavouriteRoutesFragment routesFragment;
    public FavouritesByRouteFragment busStopsFragment;
    public FavouriteTripsFragment specificTripsFragment;
    public LinearLayout mainToolbar;
    public LinearLayout counterToolbar;
    public ImageView deleteButton;
    public ImageView arrowBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before the findViewById calls below, which otherwise find
        // nothing and return null.
        setContentView(R.layout.activity_favourites);

        toolbarTitleView = (TextView) findViewById(R.id.tv_toolbar_title);
        mainToolbar = (LinearLayout) findViewById(R.id.ll_FavouritesActivity_mainToolbar);
        counterToolbar = (LinearLayout) findViewById(R.id.ll_FavouritesActivity_counterToolbar);
        toolbarTitleView.setText(R.string.favourites);

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Linking before the adapter exists still works, because TabLayout listens for adapter
        // changes on the pager and builds its tabs once setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        // GRAVITY_FILL spreads the tabs across the full width instead of centring them.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        if (viewPager != null) {
            routesFragment = new FavouriteRoutesFragment();
            busStopsFragment = new FavouritesByRouteFragment();
            specificTripsFragment = new FavouriteTripsFragment();

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(routesFragment, getString(R.string.routes));
            adapter.addFragment(busStopsFragment, getString(R.string.bus_stops));
            adapter.addFragment(specificTripsFragment, getString(R.string.specific_trips));

            viewPager.setAdapter(adapter);
        }

        backButton = (ImageView) findViewById(R.id.img_back);
        arrowBackButton = findViewById(R.id.iv_arrowBack);
        deleteButton = findViewById(R.id.iv_delete);

        backButton.setOnClickListener(this);
        arrowBackButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; img_back leaves the screen the same way as the
        // system back key.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
