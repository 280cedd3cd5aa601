/*
 * After the remarks dialog appears, replaces its positive button's click handler so the dialog
 * stays open until remarks are entered. A non-empty remark is stored on MyGrievanceActivity,
 * closeTicket is called and the dialog is dismissed. An empty remark puts an error on the remarks
 * field and leaves the dialog open.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelnovan.nmpml.databinding.DialogReopenGrievanceBinding;
import com.nmpml.R;

public class RemarksDialogShowListener implements DialogInterface.OnShowListener {
    public final MyGrievanceActivity activity;
    public final DialogReopenGrievanceBinding binding;
    public final AlertDialog dialogHelper;

    public RemarksDialogShowListener(MyGrievanceActivity activity, AlertDialog dialogHelper, DialogReopenGrievanceBinding binding) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
        this.binding = binding;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The button can only be fetched once the dialog is shown, which is why this runs in
        // onShow. Setting the handler directly replaces the default one that dismisses the dialog
        // on every press.
        android.widget.Button positiveButton = dialogHelper.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty checks only the length, so a remark of spaces is accepted.
                if (!TextUtils.isEmpty(binding.remarksEdit.getText().toString())) {
                    activity.remarks = binding.remarksEdit.getText().toString();
                    MyGrievanceActivity.closeTicket(activity);
                    dialogHelper.dismiss();
                } else {
                    binding.remarksLayout.setError(activity.getString(R.string.remarks_can_not_blank));
                }
            }
        });

    }
}
