/*
 * Click handler that clears the chosen attachment name and the stored upload paths on the ticket
 * screen.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.view.View;

public class ClearSelectionClickListener implements View.OnClickListener {

    public final RaiseTicketActivity activity;

    public ClearSelectionClickListener(final RaiseTicketActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.selectedFileName.setText("");

        // The name label is cleared on every click, but the attachment list is hidden only when
        // there were paths to drop.
        if(activity.uploadedFilePaths.size() > 0){
            activity.uploadedFilePaths.clear();

            activity.binding.attachmentList.setVisibility(View.GONE);
        }
    }
}
