/*
 * Counts down while an SOS dialog is open and advances the activity's progress ring on each tick.
 * At the end it closes the dialog and calls EmergencyActivity.sendAlertToContacts if the dialog is
 * still showing; otherwise it shows the alert_msg_canceled toast.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.nmpml.R;

public class SosCountdownTimer extends CountDownTimer {

    public final EmergencyActivity activity;
    public final Dialog dialog;

    public SosCountdownTimer(EmergencyActivity activity, long millisInFuture, long countDownInterval, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left gives 1 and anything under 2000 ms sets the
        // ring to its maximum.
        long sec = millisUntilFinished / 1000;
        int progress = activity.progressBar.getMax();

        // Fill the progress ring as the countdown runs
        if (sec <= 1) {
            activity.progressBar.setProgressWithAnimation(progress);
        } else {
            // Example: with a maximum of 5000 and 3500 ms left, the ring is set to 5000 + 1000 -
            // 3500 = 2500.
            activity.progressBar.setProgressWithAnimation(progress + 1000 - millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // The alert is sent only while the dialog has not been dismissed
        if (dialog.isShowing()) {
            dialog.dismiss();
            try {
                EmergencyActivity.sendAlertToContacts(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.alert_msg_canceled), Toast.LENGTH_SHORT).show();
        }
    }
}
