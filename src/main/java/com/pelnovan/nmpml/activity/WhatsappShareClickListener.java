/*
 * Click listener that sends a prepared text through an ACTION_SEND intent limited to one package.
 * If that app is absent, startActivity throws ActivityNotFoundException and a short toast reports
 * it instead.
 */
package com.pelnovan.nmpml.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nmpml.R;

/**
 * Hands the trip share text to the chat app, which lets the user pick the recipient.
 */
public class WhatsappShareClickListener implements View.OnClickListener {

    public final TripDetailsActivity activity;
    public final String message;

    public WhatsappShareClickListener(TripDetailsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Setting the package skips the system chooser, so only that app can receive the intent.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, activity.getResources().getString(R.string.whats_app_not_install), Toast.LENGTH_SHORT).show();
        }
    }
}
