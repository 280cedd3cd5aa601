/*
 * Holds a layout binding with one summary TextView and no bindable variables; the count i goes to
 * ViewDataBinding unchanged.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final TextView summaryText;

    public SingleTextBindingBase(Object registry, View root, int i,
                                 TextView summaryText) {
        super(registry, root, i);
        this.summaryText = summaryText;
    }

}
