/*
 * View click handler that dismisses a dialog given at construction, letting a plain view such as a
 * button inside a custom dialog close it.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.app.Dialog;
import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

    public final EmergencyActivity activity;
    public final Dialog dialog;

    public DismissOnClickListener(EmergencyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
