/*
 * Re-exports the generated styleable arrays of com.nmpml.R under this package; each field holds a
 * reference to the same array, not a copy.
 */
package com.pelnovan.nmpml;

import com.nmpml.R;

/**
 * The styleable attribute arrays of the app's custom views; the views read them by index.
 */
public class AttrStyleables {
    public static final int[] CirclePageIndicator = R.styleable.CirclePageIndicator;
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] CustomTextview = R.styleable.CustomTextview;
}
