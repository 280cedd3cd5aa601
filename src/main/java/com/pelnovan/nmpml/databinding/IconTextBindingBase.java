/*
 * Declares a row of a left icon, a title text and a right icon with a label string, leaving how
 * the label reaches the views to a subclass.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    /**
     * Label text held for the subclass's bindings; setLabel() is its abstract setter.
     */
    public String label;

    public IconTextBindingBase(Object registry, View root, int i,
                               ImageView leftImage, ImageView rightImage, TextView titleText) {
        super(registry, root, i);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    public abstract void setLabel(String text);
}
