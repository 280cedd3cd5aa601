/*
 * Click handler that dismisses the dialog passed in; the QR activity reference is stored, but
 * onClick does not use it.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.view.View;

public class QrDialogDismissListener implements View.OnClickListener{

    public final DigitalPassQrCodeActivity activity;
    public final Dialog dialog;

    public QrDialogDismissListener(DigitalPassQrCodeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
