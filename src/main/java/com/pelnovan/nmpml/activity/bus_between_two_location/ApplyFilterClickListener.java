/*
 * Applies the filter dialog's choices on click: on tab 1 it sets isResetPending and calls
 * loadRoutes with "1"; on any other tab it sets isReloadPending, empties scheduleRoutes and calls
 * loadScheduleRoutes. Either way the dialog is then dismissed.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.app.Dialog;
import android.view.View;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public ApplyFilterClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (SearchRouteBetweenStationsActivity.selectedTab_NAS == 1) {
            this.activity.isResetPending = true;
            this.activity.loadRoutes("1");
        } else {
            this.activity.isReloadPending = true;
            this.activity.scheduleRoutes.clear();
            this.activity.loadScheduleRoutes();
        }
        this.dialog.dismiss();
    }
}
