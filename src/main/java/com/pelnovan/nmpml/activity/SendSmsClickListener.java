/*
 * Opens an SMS app with the given message prefilled and no recipient set; if starting it fails, a
 * toast asks the user to check the SIM.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nmpml.R;

public class SendSmsClickListener implements View.OnClickListener {

    public final TripDetailsActivity activity;
    public final String message;

    public SendSmsClickListener(TripDetailsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            // "smsto:" with no number leaves the recipient for the user to choose.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", message);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
        }
    }
}
