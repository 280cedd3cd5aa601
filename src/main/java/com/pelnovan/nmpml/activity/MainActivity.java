/*
 * Hosts a navigation drawer and one content container, and opens with a ListenerFragment as the
 * home screen. onCreate binds the toolbar views, hides the toolbar layout and builds an
 * ActionBarDrawerToggle that hides the soft keyboard while the drawer opens or slides. It then
 * tints the drawer arrow black, inflates the navigation header, fills in the saved e-mail from
 * PrefsHelper and shows the home fragment. Tapping the back image goes through backClickListener,
 * then onNavigationIconClick, then toggleDrawer. The system back key is handled by backCount
 * rather than by the fragment back stack.
 */
package com.pelnovan.nmpml.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.fragment.ListenerFragment;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ListenerFragment.AttachListener {

    public DrawerLayout drawerLayout;
    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public CircleImageView profileImage;
    public ImageView backImage;
    public TextView userNameText;
    public TextView emailText;
    public TextView titleText;
    public RelativeLayout toolbarLayout;
    /**
     * Routes taps on the toolbar back image to the static onNavigationIconClick, which opens the
     * drawer if it is closed and closes it if it is open.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onNavigationIconClick(MainActivity.this);
        }
    };
    /**
     * Chooses what onBackPressed does: 0 finishes the activity and 1 shows the home fragment
     * again. Any other value makes a back press do nothing here, because super.onBackPressed is
     * not called.
     */
    public int backCount = 0;

    public static void onNavigationIconClick(MainActivity mainActivity) {
        mainActivity.toggleDrawer();
    }

    /**
     * Each call builds a new ListenerFragment and replaces whatever is in containerLayout. The
     * transaction is recorded on the back stack, so every call adds one more entry. commit only
     * schedules the change; it does not run it at once.
     */
    public final void showHomeFragment() {
        ListenerFragment homeFragment = new ListenerFragment();
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // "throw null" raises a NullPointerException if getSupportFragmentManager() returns null.
        if (fm == null) {
            throw null;
        }
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // The null name means this entry can only be popped by position, not by looking it up by
        // name.
        transaction.addToBackStack(null);
        transaction.replace(R.id.containerLayout, homeFragment, null);
        transaction.commit();

    }

    /**
     * GravityCompat.START is the left edge in left-to-right layouts and the right edge in
     * right-to-left layouts, so the drawer follows the layout direction.
     */
    public final void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Returning true tells NavigationView to show the tapped item as selected; the item id is read
     * but no screen change follows from it here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        return true;
    }

    @Override
    public void onBackPressed() {
        System.out.println("Count....." + backCount);
        if (backCount == 0) {

            finish();
        } else if (backCount == 1) {
            showHomeFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        backImage = findViewById(R.id.img_back);
        toolbarLayout = findViewById(R.id.rltoolbar);
        // The custom toolbar row starts hidden; only its title text is cleared later in onCreate.
        toolbarLayout.setVisibility(View.GONE);
        titleText = findViewById(R.id.txt_toolbar_title);
        drawerLayout = findViewById(R.id.drawer_layout);
        getSupportFragmentManager();
        // The overrides set the indicator progress to 1 in onDrawerOpened and to 0 in onDrawerClosed. Both onDrawerOpened and onDrawerSlide hide the
        // soft keyboard.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                View focused = getCurrentFocus();
                if (focused != null) {
                    inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                View focused = getCurrentFocus();
                if (focused != null) {
                    inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);
        // Register the toggle as an additional drawer listener
        if (drawerLayout == null) {
            throw null;
        }
        if (drawerToggle != null) {
            drawerLayout.addDrawerListener(drawerToggle);
        }
        // Sync the toggle indicator with the current drawer state
        drawerToggle.syncState();
        // Shows the drawer indicator (hamburger or arrow) in place of the default up arrow.
        drawerToggle.setDrawerIndicatorEnabled(true);
        androidx.appcompat.graphics.drawable.DrawerArrowDrawable drawerArrowDrawable = drawerToggle.getDrawerArrowDrawable();
        @ColorInt int color = getResources().getColor(R.color.black);
        // The color is set and the drawable redrawn only when the color differs from the current
        // one, which avoids a needless invalidate.
        if (color != drawerArrowDrawable.getColor()) {
            drawerArrowDrawable.setColor(color);
            drawerArrowDrawable.invalidateSelf();
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes menu icons draw in their own colors instead of the theme tint.
        navigationView.setItemIconTintList(null);
        View header = navigationView.inflateHeaderView(R.layout.nav_header_main);
        profileImage = header.findViewById(R.id.profile_image);
        userNameText = header.findViewById(R.id.tvUserName);
        emailText = header.findViewById(R.id.tvUserEmailID);
        titleText.setText("");
        // The values read from PrefsHelper default to empty strings, and the last three are passed
        // through AppUtils.safeString. Of these values, only the e-mail is put into the header
        // view here.
        String imgURL = PrefsHelper.getInstance(MainActivity.this).getString("USER_PROFILE_IMAGE", "");
        System.out.println("Mm_Profile :" + imgURL);
        String fName = AppUtils.safeString(PrefsHelper.getInstance(MainActivity.this).getString("USER_FIRSTNAME", ""));
        String lName = AppUtils.safeString(PrefsHelper.getInstance(MainActivity.this).getString("USER_LASTNAME", ""));
        String emailID = AppUtils.safeString(PrefsHelper.getInstance(MainActivity.this).getString("USER_EMAIL", ""));
        String userImage = AppUtils.safeString(PrefsHelper.getInstance(MainActivity.this).getString("USER_PROFILE_IMAGE", ""));

        backImage.setOnClickListener(backClickListener);

        showHomeFragment();
        emailText.setText(emailID);
    }

}
