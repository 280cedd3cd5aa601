/*
 * Tap handler that passes the accident screen and a fixed number literal to
 * ReportAccidentActivity.dialNumber, so how the number is dialled is left to that helper.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.view.View;

public class AccidentAmbulanceClickListener implements View.OnClickListener {

    public final ReportAccidentActivity activity;

    public AccidentAmbulanceClickListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReportAccidentActivity.dialNumber(activity,"108");
    }
}
