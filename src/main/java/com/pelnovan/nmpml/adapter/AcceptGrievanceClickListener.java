/*
 * Handles the accept action on a grievance row: it records the row's ticket id on
 * MyGrievanceActivity, then opens a bottom sheet with a rating bar, a remarks field and a submit
 * button. The submit button gets a RatingSubmitListener that holds the activity, the rating bar,
 * the remarks field and the dialog, so reading the input and submitting happen there.
 */
package com.pelnovan.nmpml.adapter;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.grievance.RatingSubmitListener;
import com.pelnovan.nmpml.activity.grievance.MyGrievanceActivity;
import com.pelnovan.nmpml.api.bean.RaiseticketdetailsmodelItem;
import com.nmpml.R;

import java.util.List;

public class AcceptGrievanceClickListener implements View.OnClickListener {
    public final GrievanceAdapter adapter;
    public final List tickets;
    public final int position;

    public AcceptGrievanceClickListener(GrievanceAdapter adapter, List tickets, int position) {
        this.adapter = adapter;
        this.tickets = tickets;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so the list must still hold the same
        // ticket at that index when the click arrives.
        int ticketId = ((RaiseticketdetailsmodelItem) tickets.get(position)).getTicketid();
        // adapter.itemListener must be the MyGrievanceActivity. This cast and the one above sit
        // outside the try, so a wrong type throws instead of being logged.
        MyGrievanceActivity activity = (MyGrievanceActivity) adapter.itemListener;
        activity.selectedTicketId = ticketId;
        // Any exception while building the sheet is printed and the sheet is not shown, for
        // example a missing view id that leaves a field null.
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            dialog.setContentView(R.layout.grevances_accept_alert_dailog);
            dialog.setCancelable(true);
            TextView submitButton = (TextView) dialog.findViewById(R.id.btnsubmit);
            EditText remarksText = (EditText) dialog.findViewById(R.id.remarksEtxt);
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingbar);
            // IME_ACTION_DONE with a plain text input type
            remarksText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            remarksText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            submitButton.setOnClickListener(new RatingSubmitListener(activity, ratingBar, remarksText, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
