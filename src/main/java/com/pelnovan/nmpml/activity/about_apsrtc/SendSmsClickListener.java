/*
 * Opens an SMS app for a fixed number with an empty message when the SMS view of the about dialog
 * is tapped.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nmpml.R;

public class SendSmsClickListener implements View.OnClickListener {

    public final AboutAPSRTCActivity activity;

    public SendSmsClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The sms: scheme carries the number, and the sms_body extra presets the message text
            // to empty. The dialog is dismissed before the activity starts; any exception prints
            // its trace and shows the check_your_sim message instead.
            Intent smsintent = new Intent("android.intent.action.VIEW", Uri.parse("sms:5550100002"));
            smsintent.putExtra("sms_body", "");
            activity.aboutDialog.dismiss();
            activity.startActivity(smsintent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
        }
    }
}
