/*
 * Holds the two action views and the included toolbar binding of the grievance screen, plus the
 * click listener a subclass applies to all three. The constructor registers the toolbar as a
 * contained binding, so this binding is its parent.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSubmitGrievanceBinding extends ViewDataBinding {

    public final TextView actionOne;

    public final TextView actionTwo;


    /**
     * Written by setClickListener in the subclass and read during executeBindings; the toolbar
     * receives it unwrapped.
     */
    public View.OnClickListener onClickListener;
    public final IncludeSmartCardToolbarBinding toolbar;

    public BaseSubmitGrievanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeSmartCardToolbarBinding toolbar, TextView actionOne, TextView actionTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            // link the included toolbar binding to this one
            setContainedBinding(this.toolbar);
        }
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
