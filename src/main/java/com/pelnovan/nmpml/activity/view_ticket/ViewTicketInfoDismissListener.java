/*
 * Handles the OK button of ViewTicketActivity's info dialog. A tap only dismisses the dialog
 * passed to the constructor and leaves the history screen open.
 */
package com.pelnovan.nmpml.activity.view_ticket;

import android.app.Dialog;
import android.view.View;

/*
  Dismisses the info dialog of the ticket history screen
 */
public class ViewTicketInfoDismissListener implements View.OnClickListener{

    public final Dialog dialog;
    public final ViewTicketActivity activity;

    public ViewTicketInfoDismissListener(ViewTicketActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
