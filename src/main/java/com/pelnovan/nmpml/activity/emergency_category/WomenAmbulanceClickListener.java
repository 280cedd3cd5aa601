/*
 * Tap handler that passes the screen and a fixed number literal to
 * WomenCategoryActivity.dialNumber, so dialling details stay in that helper.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.view.View;

public class WomenAmbulanceClickListener implements View.OnClickListener {

    public final WomenCategoryActivity activity;

    public WomenAmbulanceClickListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WomenCategoryActivity.dialNumber(activity,"108");
    }
}
