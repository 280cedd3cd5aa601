/*
 * Handles the reopen action on a grievance row: it stores the row's ticket id on
 * MyGrievanceActivity and shows a remarks dialog built from a data-bound layout. Cancel goes to
 * DialogCancelListener. When the dialog appears, the dialog, its binding and the activity are
 * handed to RemarksDialogShowListener.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.grievance.MyGrievanceActivity;
import com.pelnovan.nmpml.activity.grievance.DialogCancelListener;
import com.pelnovan.nmpml.activity.grievance.RemarksDialogShowListener;
import com.pelnovan.nmpml.api.bean.RaiseticketdetailsmodelItem;
import com.pelnovan.nmpml.databinding.DialogReopenGrievanceBinding;
import com.nmpml.R;

import java.util.List;

public class ReopenGrievanceClickListener implements View.OnClickListener {
    public final GrievanceAdapter adapter;
    public final List tickets;
    public final int position;

    public ReopenGrievanceClickListener(GrievanceAdapter adapter, List tickets, int position) {
        this.adapter = adapter;
        this.tickets = tickets;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int ticketId = ((RaiseticketdetailsmodelItem) tickets.get(position)).getTicketid();
        // Unlike the accept listener, this reads adapter.detailsListener. It must also be the
        // MyGrievanceActivity, or the cast throws.
        MyGrievanceActivity activity = (MyGrievanceActivity) adapter.detailsListener;
        activity.selectedTicketId = ticketId;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout is inflated with no parent and then bound, so binding.getRoot() is a
        // free-standing view that the builder can take as its content.
        DialogReopenGrievanceBinding binding = (DialogReopenGrievanceBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.dialog_reopen_grievance, null));
        builder.setView(binding.getRoot());
        builder.setTitle(R.string.enter_remarks);
        // The submit button is wired up once the dialog is shown
        builder.setPositiveButton(R.string.submit, null);
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(activity));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new RemarksDialogShowListener(activity, dialog, binding));
        dialog.show();
    }
}
