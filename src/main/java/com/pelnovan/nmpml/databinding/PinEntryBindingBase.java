/*
 * Holds the PIN entry screen's views and three bindable values (button text, button listener and
 * toolbar title) that the subclass setters fill and its executeBindings() reads. The toolbar
 * include is registered as a contained binding when present.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.goodiebag.pinview.Pinview;

public abstract class PinEntryBindingBase extends ViewDataBinding {

    public final Button button;

    public String buttonText;

    public String toolbarTitle;

    /**
     * May be null; the subclass then hands the button and link text a null listener.
     */
    public View.OnClickListener buttonClickListener;

    public final IncludeSmartCardToolbarBinding toolbar;

    public final Pinview pinView;

    public final TextView instructionText;

    public final TextView linkText;

    public PinEntryBindingBase(Object registry, View root, int i,
                               Button button, IncludeSmartCardToolbarBinding toolbar,
                               Pinview pinView, TextView instructionText,
                               TextView linkText) {
        super(registry, root, i);
        this.button = button;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.pinView = pinView;
        this.instructionText = instructionText;
        this.linkText = linkText;
    }

    public abstract void setButtonText(String buttonText);
    public abstract void setButtonClickListener(View.OnClickListener clickListener);
    public abstract void setToolbarTitle(String toolbarTitle);
}
