/*
 * A text view that reads the first attribute of its styleable from XML and, when that attribute is
 * set, loads the named file from the assets' fonts folder as its typeface.
 */
package com.pelnovan.nmpml.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnovan.nmpml.AttrStyleables;

public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrStyleables.CustomTextview);
            String typeFace = a.getString(0);
            if (typeFace != null) {
                // createFromAsset throws if no such file exists under fonts/, which makes
                // inflating the view fail.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+typeFace);//get the desired typeface
                setTypeface(typeface);//set the view's typeface
            }
            // The TypedArray goes back to the pool only after the attribute has been read.
            a.recycle();
        }
    }
}
