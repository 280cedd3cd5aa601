/*
 * Resets the given dialog's adapters and then the activity's filter before dismissing the dialog.
 * Both resets are handed entirely to SearchRouteBetweenStationsActivity.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import android.app.Dialog;
import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public ConfirmClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.resetDialogAdapters(this.dialog);
        this.activity.resetFilter();
        this.dialog.dismiss();
    }
}
