/*
 * Click listener that closes the stop list dialog and opens the route report dialog with the pair
 * 4 and "Driver's Rating".
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.view.View;

/**
 * On Click Listener To Handle Rating
 */
public class RouteRatingClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TrackByRoute route;

    public RouteRatingClickListener(TrackByRoute route, Dialog stopListDialog) {
        this.route = route;
        this.dialog = stopListDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the next one opens, so the two never stack.
        dialog.dismiss();
        route.showReportDialog(4,"Driver's Rating");
    }
}
