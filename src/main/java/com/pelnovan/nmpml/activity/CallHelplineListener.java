/*
 * Opens the phone dialer with the helpline number shown on the trip details screen, or shows a
 * short toast when no number is available.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class CallHelplineListener implements View.OnClickListener {

    public final TripDetailsActivity activity;

    public CallHelplineListener(TripDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String number = activity.helpLineText.getText().toString();
        // "NA" in any letter case and the empty string both count as no number.
        if (number != null && !number.equalsIgnoreCase("NA") && !number.equalsIgnoreCase("")) {
            try {
                // ACTION_DIAL only fills in the dialer and the user still places the call; a
                // failure to start it is printed, not shown.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            } catch (Exception e) {
                System.out.println("ERROR==>" + e.getMessage());
            }
        } else {
            Toast.makeText(activity, "Help line number not exist.", Toast.LENGTH_SHORT).show();
        }
    }
}
