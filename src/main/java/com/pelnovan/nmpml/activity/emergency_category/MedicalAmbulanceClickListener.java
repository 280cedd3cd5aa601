/*
 * Tap handler that passes the medical screen and a fixed number literal to
 * MedicalAssistanceActivity.dialNumber, so dialling details stay in that helper.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.view.View;

public class MedicalAmbulanceClickListener implements View.OnClickListener {

    public final MedicalAssistanceActivity activity;

    public MedicalAmbulanceClickListener(MedicalAssistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MedicalAssistanceActivity.dialNumber(activity,"108");
    }
}
