/*
 * Click handler that hands a tel: URI to the dialer through the owning ReportBreakDownActivity, so
 * nothing is dialled until the user acts.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the helpline number filled in. The user still has to place the call.
 */
public class DialHelplineClickListener implements View.OnClickListener {

    /**
     * Used only as the Context that starts the dial intent.
     */
    public final ReportBreakDownActivity activity;

    public DialHelplineClickListener(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // ACTION_DIAL needs no call permission, unlike ACTION_CALL; Uri.fromParts puts the
            // number in as the scheme-specific part.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "08000000000", null));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            // A failure, such as no app handling the intent, is only logged to standard output;
            // the user sees nothing.
            System.out.println("ERROR==>" + e);
        }
    }
}
