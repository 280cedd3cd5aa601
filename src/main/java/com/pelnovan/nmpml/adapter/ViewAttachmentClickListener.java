/*
 * Opens ShowImageActivity for a grievance ticket's attachment, passing the full file path through
 * ShowImageActivity.createIntent.
 */
package com.pelnovan.nmpml.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.activity.grievance.MyGrievanceActivity;
import com.pelnovan.nmpml.activity.grievance.ShowImageActivity;
import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;

public class ViewAttachmentClickListener implements View.OnClickListener {
    public final GrievanceAdapter adapter;
    /**
     * The ticket data is fixed when the listener is built, so the click opens that ticket's file.
     */
    public final GetRaiseTicketResponse.RaiseTicketData ticketData;

    public ViewAttachmentClickListener(GrievanceAdapter adapter, GetRaiseTicketResponse.RaiseTicketData ticketData) {
        this.adapter = adapter;
        this.ticketData = ticketData;
    }

    @Override
    public void onClick(View view) {
        // A null or empty path makes the click do nothing.
        if (!TextUtils.isEmpty(ticketData.getFullFilePath())) {
            String fullFilePath = ticketData.getFullFilePath();
            // adapter.actionListener must be the MyGrievanceActivity, or the cast throws.
            Activity activity = (MyGrievanceActivity) adapter.actionListener;
            activity.startActivity(ShowImageActivity.createIntent(activity, fullFilePath));
        }
    }
}
