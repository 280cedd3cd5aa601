/*
 * Shows or hides the ll_map5 panel to match a toggle and swaps the tvMapLink5 prompt, so the
 * prompt always offers the opposite of the current state.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.nmpml.R;

public class WomenMapToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final WomenCategoryActivity activity;

    public WomenMapToggleListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.ll_map5.setVisibility(View.VISIBLE);
            Log.d("You are :", "Checked");
            activity.tvMapLink5.setText(activity.getString(R.string.click_here_to_close_map));
        } else {
            // GONE rather than INVISIBLE, so the hidden panel also gives up its space in the
            // layout.
            activity.ll_map5.setVisibility(View.GONE);
            Log.d("You are :", " Not Checked");
            activity.tvMapLink5.setText(activity.getString(R.string.click_here_to_open_map));
        }
    }

}
