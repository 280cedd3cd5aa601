/*
 * Click handler for a view that dismisses the one dialog given at construction, so a button inside
 * custom dialog content can close its own dialog.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final MyGrievanceActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(MyGrievanceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
