/*
 * Handles the submit button of the rating dialog by checking that a star value was chosen, copying
 * the rating and comment onto MyGrievanceActivity, and then accepting the ticket.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class RatingSubmitListener implements View.OnClickListener {

    public final MyGrievanceActivity activity;
    public final RatingBar ratingBar;
    public final EditText commentInput;
    public final Dialog dialog;

    public RatingSubmitListener(final MyGrievanceActivity activity, final RatingBar ratingBar, final EditText commentInput, final Dialog dialog){
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A rating of 0 means no star was picked. The toast is shown and the dialog stays open for
        // another try.
        if (ratingBar.getRating() == 0) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.plsselrating));
        } else {
            // Math.round turns a fractional rating into whole stars, rounding halves up: 3.5 gives
            // 4 and 2.5 gives 3.
            activity.ratingStar = Math.round(ratingBar.getRating());
            activity.ratingRemarks =
                    commentInput.getText().toString().trim();

            // Both fields are assigned before acceptTicket is called, so they hold this dialog's
            // values when it runs.
            MyGrievanceActivity.acceptTicket(activity);

            dialog.dismiss();
        }
    }
}
