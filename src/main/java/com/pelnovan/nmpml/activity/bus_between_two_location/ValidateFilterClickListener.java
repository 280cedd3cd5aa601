/*
 * Closes the filter dialog. When routeAdapter exists and no apply is pending for the current tab,
 * it first resets the dialog's adapters through the activity.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.app.Dialog;
import android.view.View;

public class ValidateFilterClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public ValidateFilterClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (this.activity.routeAdapter != null) {
            // Tab 0 checks isReloadPending and tab 1 checks isResetPending, the flags
            // ApplyFilterClickListener sets for those tabs. While a flag is set, the dialog's
            // choices are kept.
            if (!this.activity.isReloadPending && SearchRouteBetweenStationsActivity.selectedTab_NAS == 0) {
                activity.resetDialogAdapters(this.dialog);
            }
            if (!this.activity.isResetPending && SearchRouteBetweenStationsActivity.selectedTab_NAS == 1) {
                activity.resetDialogAdapters(this.dialog);
            }
        }
        this.dialog.dismiss();
    }
}
