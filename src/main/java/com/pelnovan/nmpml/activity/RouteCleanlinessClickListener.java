/*
 * Click listener that closes the current dialog and opens the route report dialog with the pair 5
 * and "Cleanliness".
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

/**
 * OnclickListener for Rating Cleanliness
 */
public class RouteCleanlinessClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TrackByRoute route;

    public RouteCleanlinessClickListener(TrackByRoute route,Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the old dialog from staying under the report dialog.
        dialog.dismiss();
        route.showReportDialog(5,"Cleanliness");
    }
}
