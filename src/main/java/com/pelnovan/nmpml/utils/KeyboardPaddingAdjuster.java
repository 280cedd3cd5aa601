/*
 * Keeps a content view clear of whatever covers the bottom of the window, typically the soft
 * keyboard. On every global layout of the decor view, the gap between the screen height and the
 * bottom of the visible frame becomes the content view's bottom padding. The listener is attached
 * in the constructor.
 */
package com.pelnovan.nmpml.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPaddingAdjuster {

    public View contentView;
    public View decorView;


    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);

        int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

        // Example: screen height 2000 px with the visible frame ending at 1200 gives padding 800.
        // With the keyboard closed the frame ends at 2000 and padding returns to 0.
        int diff = screenHeight - r.bottom;

        if (diff != 0) {
            // something (e.g. the keyboard) covers the bottom of the window
            if (contentView.getPaddingBottom() != diff) {
                contentView.setPadding(0, 0, 0, diff);
            }
        } else {
            if (contentView.getPaddingBottom() != 0) {
                contentView.setPadding(0, 0, 0, 0);
            }
        }
      }
    };

    public KeyboardPaddingAdjuster(Activity activity, View v) {
        decorView = activity.getWindow().getDecorView();

        contentView = v;

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

}
