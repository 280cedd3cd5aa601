/*
 * Opens the dialer prefilled with a fixed short number when the bound view is tapped, without
 * placing the call itself.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WomenPoliceClickListener implements View.OnClickListener {

    public final WomenCategoryActivity activity;

    public WomenPoliceClickListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "100", null));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            // Any exception from starting the dialer is printed to standard output and otherwise
            // swallowed.
            System.out.println("ERROR==>" + e);
        }
    }
}
