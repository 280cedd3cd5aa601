/*
 * Closes the option dialog and opens the route screen's report dialog for a route that did not
 * stop, passing report type 1 with its title.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

public class RouteStoppedOptionListener implements View.OnClickListener {

    public final TrackByRoute route;
    public final Dialog dialog;

    public RouteStoppedOptionListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        route.showReportDialog(1, "Route didn't stop!");
    }
}
