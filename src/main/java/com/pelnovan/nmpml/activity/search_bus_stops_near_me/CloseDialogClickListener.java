/*
 * Click handler that closes the activity's filter dialog; the filter values already chosen on
 * TotalNoOfBusesActivity stay as they are.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public CloseDialogClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.filterDialog.dismiss();
    }
}
