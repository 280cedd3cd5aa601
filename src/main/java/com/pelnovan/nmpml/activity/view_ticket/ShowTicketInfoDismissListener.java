/*
 * Handles the OK button of ShowTicketActivity's info dialog. A tap only dismisses the dialog
 * passed to the constructor and leaves the ticket screen open.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.app.Dialog;
import android.view.View;

/*
  Dismisses the info dialog of the ticket QR screen
 */
public class ShowTicketInfoDismissListener implements View.OnClickListener{

    public final Dialog dialog;
    public final ShowTicketActivity activity;

    public ShowTicketInfoDismissListener(ShowTicketActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
