/*
 * Closes the option dialog and opens the route screen's report dialog for crowdedness, passing
 * report type 2 with its title.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

public class CrowdednessOptionListener implements View.OnClickListener {

    public final TrackByRoute route;
    public final Dialog dialog;

    public CrowdednessOptionListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        route.showReportDialog(2, "Crowdedness");
    }
}
