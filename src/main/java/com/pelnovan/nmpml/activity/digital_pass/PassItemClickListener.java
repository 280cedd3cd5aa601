/*
 * Decides what happens when a pass is tapped in the digital pass list. A pass opens only while its
 * trips used today are below its daily trip limit. The QR page receives the pass under the
 * digitalPassDetails extra that DigitalPassQrCodeActivity reads.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.content.Intent;

import com.pelnovan.nmpml.adapter.DigitalPassAdapter;
import com.pelnovan.nmpml.api.bean.DigitalPassListModal;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class PassItemClickListener implements DigitalPassAdapter.DigitalPassCallback {

    public final DigitalPassActivity activity;

    public PassItemClickListener(DigitalPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPassSelected(DigitalPassListModal.DigitalPassList digitalPass) {
        // A null pass is ignored without any message.
        if (digitalPass != null) {
            // The comparison is strict: with a limit of 2, a pass used 0 or 1 times today opens,
            // while a pass used twice shows the limit-exceeded toast.
            if (digitalPass.getIntTotalCountPassUsedToday() < digitalPass.getIntAllowedMaxTripsPerDay()) {
                // Types 1 and 2 always open the QR page; type 3 opens it only when its request
                // status id is 4; any other type or status does nothing.
                if (digitalPass.getIntPassTypeID() == 1) {
                    // Open the QR code page of this pass
                    Intent intent = new Intent(activity, DigitalPassQrCodeActivity.class);
                    intent.putExtra("digitalPassDetails", digitalPass);
                    activity.startActivity(intent);
                } else if (digitalPass.getIntPassTypeID() == 2) {
                    // Open the QR code page of this pass
                    Intent intent = new Intent(activity, DigitalPassQrCodeActivity.class);
                    intent.putExtra("digitalPassDetails", digitalPass);
                    activity.startActivity(intent);
                } else if (digitalPass.getIntPassTypeID() == 3) {
                    if ((digitalPass.getIntRequestStatusID() == 4)) {
                        // Open the QR code page of this pass
                        Intent intent = new Intent(activity, DigitalPassQrCodeActivity.class);
                        intent.putExtra("digitalPassDetails", digitalPass);
                        activity.startActivity(intent);
                    }
                }
            } else {
                ToastUtil.showToast(activity, activity.getResources().getString(R.string.pass_use_limit_exceed));
            }
        }
    }
}
