/*
 * Declares the card-info binding contract. Three views are fixed at construction. Three text
 * values start null; subclasses store them through the abstract setters and later write them into
 * those views.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCardInfoBinding extends ViewDataBinding {

    public final Button button;

    public final TextView secondLabel;

    public final TextView firstLabel;

    /**
     * Read by CardInfoBinding.executeBindings when the first-label bit or the full-rebind bit is
     * set.
     */
    public String firstText;

    public String secondText;

    public String buttonText;

    public BaseCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button, TextView secondLabel, TextView firstLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
    }

    /**
     * CardInfoBinding stores the value and marks it dirty here, so the view changes on the next
     * binding pass rather than inside the call.
     */
    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setButtonText(String buttonText);
}
