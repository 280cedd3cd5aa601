/*
 * On any touch, makes the home quick search view focusable, also in touch mode, and returns false
 * so the touched view still handles the event itself.
 */
package com.pelnovan.nmpml.activity;

import android.view.MotionEvent;
import android.view.View;

public class FocusClearTouchListener implements View.OnTouchListener {

    public final HomeActivity activity;

    public FocusClearTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        activity.quickSearchView.setFocusable(true);
        activity.quickSearchView.setFocusableInTouchMode(true);
        return false;
    }
}
