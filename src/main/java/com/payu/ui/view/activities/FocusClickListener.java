/*
 * Requests focus for the relative layout it was built with whenever the view it is attached to is
 * clicked; the clicked view is not used.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

public final class FocusClickListener implements View.OnClickListener {
    public final RelativeLayout layout;

    public FocusClickListener(RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.layout.requestFocus();
    }
}
