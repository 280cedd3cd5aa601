/*
 * Click listener that finishes AnnouncementActivity, returning to the screen below it in the back
 * stack.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

/**
 * Click Listener To Handle Back Click of Announcements
 */
public class AnnouncementCloseListener implements View.OnClickListener {
    public final AnnouncementActivity activity;

    public AnnouncementCloseListener(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
