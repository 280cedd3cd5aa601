package com.pelnovan.nmpml.activity;

import android.view.View;

/**
 * Click Listener To Handle Back Click of Time Table
 */
public class BackClickListener implements View.OnClickListener {
    public final BusTimeTableActivity activity;

    public BackClickListener(BusTimeTableActivity activity) {
        this.activity = activity;
    }

    /**
     * Closing the time table screen returns to the Activity below it in the back stack.
     */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
