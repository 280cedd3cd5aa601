/*
 * Closes the option dialog and opens the route screen's report dialog for temperature, passing
 * report type 6 with its title.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

public class TemperatureOptionListener implements View.OnClickListener {

    public final TrackByRoute route;
    public final Dialog dialog;

    public TemperatureOptionListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        route.showReportDialog(6, "Temperature");
    }
}
