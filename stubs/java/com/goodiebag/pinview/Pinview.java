// Stand-in for the Pinview library's com.goodiebag.pinview.Pinview (a PIN/OTP entry view), built in code as one digit field.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    private final EditText field;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // One field takes every digit and no pin attributes are read, unlike the library, which
        // shows a box per digit.
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setGravity(Gravity.CENTER);
        field.setMinEms(6);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits entered so far. */
    public String getValue() {
        return field.getText().toString();
    }

    public void setValue(String value) {
        field.setText(value);
    }
}
