/*
 * Observes a boolean and, when it becomes true, wires the No button and the Yes text in the
 * activity's content view to NoClickListener and YesClickListener.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class ConfirmButtonsObserver<T> implements Observer<Boolean> {
    public final CheckoutActivity activity;

    public ConfirmButtonsObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean show) {
        TextView textView;
        Button button;
        // A false value leaves any earlier listeners in place, and a null value would throw on
        // unboxing. Each view is looked up afresh, and a missing content view or view is skipped.
        if (show.booleanValue()) {
            CheckoutActivity checkoutActivity = this.activity;
            View view = checkoutActivity.contentView;
            if (!(view == null || (button = (Button) view.findViewById(R.id.btnNo)) == null)) {
                button.setOnClickListener(new NoClickListener(checkoutActivity));
            }
            if (!(view == null || (textView = (TextView) view.findViewById(R.id.tvYes)) == null)) {
                textView.setOnClickListener(new YesClickListener(checkoutActivity));
            }
        }
    }
}
