/*
 * Opens the feedback screen's date picker on click; the dialog must already be built on the
 * activity.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

public class FeedbackDialogOpenListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackDialogOpenListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerDialog.show();
    }
}
