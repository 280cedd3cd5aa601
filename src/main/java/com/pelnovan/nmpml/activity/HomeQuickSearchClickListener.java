/*
 * Routes a tap on a home-screen quick search entry to its feature. The tapped item is stored in
 * the activity's selectedQuickSearch. Its numeric id then picks a screen to start, a permission
 * request, or a home-screen action such as login, language, sharing or the helpline dialog. The
 * route, between-locations and favourites entries first clear the stored station preferences. The
 * grievance and digital pass entries open login instead when the user is logged out.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.digital_pass.DigitalPassActivity;
import com.pelnovan.nmpml.activity.emergency_category.EmergencyActivity;
import com.pelnovan.nmpml.activity.grievance.GrievanceActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.activity.view_ticket.ViewTicketActivity;
import com.pelnovan.nmpml.api.bean.QuickSearchModel;
import com.pelnovan.nmpml.utils.PrefsHelper;

public class HomeQuickSearchClickListener implements AdapterView.OnItemClickListener {

    public final HomeActivity activity;

    public HomeQuickSearchClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be QuickSearchModel or the cast throws; the choice is kept on
        // the activity so code outside this listener can read which entry was picked.
        activity.selectedQuickSearch = (QuickSearchModel) parent.getItemAtPosition(position);
        // Each quick search entry id opens its own screen or action
        switch (activity.selectedQuickSearch.getId()) {
            // Id 1 starts no screen here; request code 105 identifies this permission request when
            // the activity receives its result.
            case 1:
                // Nearby stops needs the location permissions first
                ActivityCompat.requestPermissions(activity, activity.locationPermissions, 105);
                break;
            case 2:
                // Station preferences are cleared before the route, between-locations and
                // favourites screens open; the other entries leave them untouched.
                activity.clearStationPreferences();
                activity.startActivity(new Intent(activity, TrackBusByRoutesActivity.class));
                break;
            case 3:
                activity.clearStationPreferences();
                activity.startActivity(new Intent(activity, BusBetweenTwoLocationActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, ViewTicketActivity.class));
                break;
            case 5:
                activity.clearStationPreferences();
                activity.startActivity(new Intent(activity, FavouritesActivity.class));
                break;
            case 6:
                // Grievance needs a signed-in user; a logged-out user gets the login screen, and
                // this listener does not forward them on to grievances afterwards.
                if (!PrefsHelper.isLoggedOut(activity)) {
                    activity.startActivity(new Intent(activity, GrievanceActivity.class));
                } else {
                    activity.openLogin();
                }
                break;
            case 7:
                activity.showHelpLineDialog();
                break;
            case 8:
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case 9:
                activity.openLanguage();
                break;
            case 10:
                activity.shareApp();
                break;
            case 11:
                activity.startActivity(new Intent(activity, AnnouncementActivity.class));
                break;
            case 12:
                activity.startActivity(new Intent(activity, TermsConditionActivity.class));
                break;
            case 13:
                activity.startActivity(new Intent(activity, EmergencyActivity.class));
                break;
            case 14:
                // Same login gate as the grievance entry, applied to the digital pass.
                if (!PrefsHelper.isLoggedOut(activity)) {
                    activity.startActivity(new Intent(activity, DigitalPassActivity.class));
                } else {
                    activity.openLogin();
                }
                break;
            case 15:
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
            // Id 16 is the last case; any other id, such as 0 or 17, matches no case, and only the
            // stored selection changes.
            case 16:
                activity.startActivity(new Intent(activity, TimeTableActivity.class));
                break;
        }
    }
}
