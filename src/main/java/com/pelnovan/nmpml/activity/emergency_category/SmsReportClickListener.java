/*
 * Click handler that opens the SMS app at a fixed sms: number with an empty body, using the
 * breakdown activity as the Context; any failure becomes a toast.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nmpml.R;

/**
 * Opens an SMS composer addressed to a fixed number with an empty message body.
 */
public class SmsReportClickListener implements View.OnClickListener {

    public final ReportBreakDownActivity activity;

    public SmsReportClickListener(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:9000000000"));
            // SMS apps read sms_body as the prefilled text; it is empty here, so the user writes
            // the message.
            smsIntent.putExtra("sms_body", "");
            activity.startActivity(smsIntent);

        }catch (Exception ex){
            // Any exception, for example no app for the sms: scheme, is printed and then shown to
            // the user as the check_your_sim toast.
            ex.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();

        }
    }
}
