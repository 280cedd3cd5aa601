/*
 * Walks the app by touch from a freshly built Home screen on a 360 by 740 dp configuration and
 * checks every screen and dialog it reaches. Each step goes through touch, which scrolls the
 * control into view, asserts that a touch at its centre would land on it and then dispatches a
 * real down and up there, so a failure there stops the test at once. After each new screen, fits
 * scans its view tree and adds problems to the static faults set, which is compared with the empty
 * string only at the end, so one run lists every layout fault. hit, reaches and name serve both
 * checks.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelnovan.nmpml.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.about_apsrtc.AboutAPSRTCActivity;
import com.pelnovan.nmpml.activity.account.ForgotPasswordActivity;
import com.pelnovan.nmpml.activity.account.LoginActivity;
import com.pelnovan.nmpml.activity.account.RegisterActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassDetailsNewActivity;
import com.pelnovan.nmpml.activity.emergency_category.EmergencyCategoryActivity;
import com.pelnovan.nmpml.activity.emergency_category.WomenCategoryActivity;
import com.pelnovan.nmpml.activity.grievance.GrievanceActivity;
import com.pelnovan.nmpml.activity.grievance.MyGrievanceActivity;
import com.pelnovan.nmpml.activity.grievance.RaiseTicketActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopActivity;
import com.pelnovan.nmpml.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The screens a user reaches by touch from the home screen, on a phone of 360 by 740 dp: every
 * control and text shown has a size, lies on the screen (or in a list or scroll view that brings it
 * there), and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallScreenWalkTest {

    /** What {@link #fits} found, reported together at the end of the walk. */
    private static final Set<String> faults = new LinkedHashSet<>();

    @Before
    public void fresh() {
        // faults is static, so entries left by an earlier run in the same JVM are dropped here.
        faults.clear();
        TestSupport.reset();
    }

    @Test
    public void screensWithinThreeTouchesOfHomeFitAndTakeTouches() {
        TestSupport.ensureServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the announcement strip is shown, so fits measures Home with it in place.
        TestSupport.waitUntil(() -> home.announcementLayout.getVisibility() == View.VISIBLE);
        fits(home.getWindow().getDecorView());

        // After reset Home is a guest's, so this control opens the login screen; register and
        // forgot-password are then both opened from that same login screen, one next call each.
        LoginActivity login = open(home, R.id.fl_logout, LoginActivity.class);
        open(login, R.id.tv_login_register, RegisterActivity.class);
        open(login, R.id.tv_login_forgot_password, ForgotPasswordActivity.class);
        ((TextView) login.findViewById(R.id.et_login_mobile)).setText("9876543210");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("Test@123");
        touch(login, R.id.btn_login);
        // A good login finishes the login screen; the walk then goes on from the same Home, with
        // the user logged in.
        TestSupport.waitUntil(login::isFinishing);

        TrackBusByRoutesActivity routes = open(home, R.id.rlBusRoutes, TrackBusByRoutesActivity.class);
        // The route list fills from the server's reply, so a first row exists only after this
        // wait.
        TestSupport.waitUntil(() -> routes.binding.recyclerView.getChildCount() > 0);
        open(routes, routes.binding.recyclerView.getChildAt(0), SearchedRouteListActivity.class);
        open(home, R.id.rlServiceNumber, TrackBusServiceNoActivity.class);
        open(home, R.id.rlTimeTable, TimeTableActivity.class);
        open(home, R.id.rlMyFavourites, FavouritesActivity.class);
        open(home, R.id.rlViewTicket, ViewTicketActivity.class);
        EmergencyCategoryActivity emergency = open(home, R.id.rlEmergency, EmergencyCategoryActivity.class);
        open(emergency, R.id.tv_women_category, WomenCategoryActivity.class);
        GrievanceActivity grievance = open(home, R.id.rlMyFeedback, GrievanceActivity.class);
        open(grievance, R.id.tv_raise_grievance, RaiseTicketActivity.class);
        open(grievance, R.id.tv_my_grievance, MyGrievanceActivity.class);
        AboutAPSRTCActivity about = open(home, R.id.rlAboutApsrtc, AboutAPSRTCActivity.class);
        touch(about, R.id.fab);
        // The dialog has its own window, so it is checked from its own decor view; the help dialog
        // at the end is checked the same way.
        fits(about.aboutDialog.getWindow().getDecorView());
        open(home, R.id.tv_language, LanguageActivity.class);
        DigitalPassActivity passes = open(home, R.id.rlMyPass, DigitalPassActivity.class);
        open(passes, passes.fab, DigitalPassDetailsNewActivity.class);

        // Permissions are granted first and the result is then handed to Home by hand with request
        // code 105, as Robolectric records a permission request without answering it.
        shadowOf(home.getApplication()).grantPermissions(home.locationPermissions);
        touch(home, R.id.rlWhereAmI);
        home.onRequestPermissionsResult(105, home.locationPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StopActivity stops = next(home, StopActivity.class);
        // Moves the main looper's clock 3 s ahead so tasks posted with a delay up to then run
        // before the fix is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.simulateFixByCentralBusStation(stops);
        TestSupport.waitUntil(() -> stops.stopsListView.getChildCount() > 0);
        // Nearby stops appear only after the fix and the server's reply; the first row's
        // lnroutename opens the buses due at that stop.
        open(stops, stops.stopsListView.getChildAt(0).findViewById(R.id.lnroutename), TotalNoOfBusesActivity.class);

        BusBetweenTwoLocationActivity book = open(home, R.id.rlBookTicket, BusBetweenTwoLocationActivity.class);
        touch(book, R.id.ll_BusBtnTwoLocActivity_SwipeBtn);
        touch(book, R.id.iv_BusBtnTwoLocActivity_HomeBtn);
        // The home button must close the booking screen instead of starting another.
        assertTrue(book.isFinishing());

        touch(home, R.id.rlHelpLine);
        fits(home.helpDialog.getWindow().getDecorView());
        // Joining the faults gives one failure message listing every problem, one per line.
        assertEquals("", String.join("\n", faults));
    }

    /** Touches a control of {@code from}, checks the screen it opens and returns it. */
    private static <T extends Activity> T open(Activity from, int control, Class<T> type) {
        return open(from, from.findViewById(control), type);
    }

    private static <T extends Activity> T open(Activity from, View control, Class<T> type) {
        // The screen is read from what from started, so this touch must start exactly the activity
        // that type names.
        touch(control);
        T screen = next(from, type);
        fits(screen.getWindow().getDecorView());
        return screen;
    }

    private static void touch(Activity screen, int control) {
        touch(screen.findViewById(control));
    }

    /** Brings the control into view and touches its centre, checking that the touch reaches it. */
    private static void touch(View view) {
        View root = view.getRootView();
        // With immediate set, scrolling parents move the view into sight at once; the idle lets
        // work posted by that scroll run before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (40, 600) of 200 by 100 px is touched at
        // (140, 650).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " is off the screen", x < root.getWidth() && y < root.getHeight());
        // The point must land on the control or on a clickable view inside it; a clickable view on
        // top fails the assertion and is named.
        View hit = hit(root, (int) x, (int) y);
        assertTrue(name(view) + " is covered by " + name(hit), reaches(hit, view));
        long now = SystemClock.uptimeMillis();
        // A down and an up at one spot, 50 ms apart, go through the root, so normal dispatch,
        // parents that intercept touches included, decides which view gets the click.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Runs work posted by the click handlers, such as starting an activity, before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown control and text under {@code root} has a size and lies on the screen. */
    private static void fits(View root) {
        // The root's own bounds are the area its children must lie on.
        check(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    private static void check(View root, View view, Rect area) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views that take clicks, and TextViews with text or a hint, are checked; plain containers
        // are only descended into.
        boolean control = view.isClickable()
                || (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (control) {
            // Horizontally the view must lie wholly inside the area, vertically it only has to
            // overlap it: with an area from 0 to 740, a view 50 high at y -10 passes, one at y 740
            // fails.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " has no size");
            } else if (at[0] < area.left || at[0] + view.getWidth() > area.right
                    || at[1] + view.getHeight() <= area.top || at[1] >= area.bottom) {
                faults.add(name(view) + " is off the screen");
            } else if (view.hasOnClickListeners()) {
                int x = at[0] + view.getWidth() / 2;
                int y = at[1] + view.getHeight() / 2;
                Rect shown = new Rect();
                View hit = hit(root, x, y);
                if (view.getGlobalVisibleRect(shown) && shown.contains(x, y) && !reaches(hit, view)) {
                    faults.add(name(view) + " is covered by " + name(hit));
                }
            }
        }
        if (view instanceof ViewGroup) {
            Rect inner = area;
            if (view.canScrollVertically(1) || view.canScrollVertically(-1) || view instanceof AdapterView
                    || view instanceof RecyclerView || view instanceof ScrollView
                    || view instanceof NestedScrollView) {
                // Inside a scrolling container a child may lie anywhere vertically, since
                // scrolling brings it onto the screen. Halving the extremes keeps the Rect's
                // height inside int range: MAX_VALUE / 2 minus MIN_VALUE / 2 is exactly MAX_VALUE.
                inner = new Rect(area.left, Integer.MIN_VALUE / 2, area.right, Integer.MAX_VALUE / 2);
            }
            if (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) {
                // A horizontal scroller frees left and right the same way, keeping whatever
                // vertical bounds already apply.
                inner = new Rect(Integer.MIN_VALUE / 2, inner.top, Integer.MAX_VALUE / 2, inner.bottom);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), inner);
            }
        }
    }

    /** The topmost clickable view under the point, as touch dispatch finds it. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, as in touch; a view that is not VISIBLE or does not contain the
        // point is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first because later children are drawn on top; the first
            // match is the deepest clickable view there.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // With no clickable child under the point, a group answers for itself only if clickable;
        // null lets its parent try earlier siblings.
        return view.isClickable() ? view : null;
    }

    /** Whether a touch that lands on {@code hit} reaches {@code view}: it is the view or lies inside it. */
    private static boolean reaches(View hit, View view) {
        return hit == view || isInside(hit, view);
    }

    private static boolean isInside(View view, View ancestor) {
        // Climbs parents until one is not a View, such as the view root; a null hit, when nothing
        // clickable is under the point, is inside nothing.
        for (Object p = view == null ? null : view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        Context context = view.getContext();
        // Views built with a wrapped context are unwrapped up to the activity, so messages read
        // like "LoginActivity btn_login"; a view without an id is named by its class.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context.getClass().getSimpleName() + " " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId()));
    }
}
