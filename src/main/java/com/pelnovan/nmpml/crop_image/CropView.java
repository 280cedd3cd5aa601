/*
 * An AppCompatImageView set to matrix scale mode, so that zoomTo can place the image with an
 * explicit Matrix. A main-thread Handler is exposed so callers can schedule zoom steps.
 */
package com.pelnovan.nmpml.crop_image;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for cropping, zoomed about a pivot (AnimationStepper animates the zoom).
 */
public class CropView extends AppCompatImageView {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Builds a fresh matrix on each call, so the scale is absolute rather than added to the last
     * one: two calls of zoomTo(2, 0, 0) leave the image at 2x, and any earlier translation is
     * dropped.
     */
    public void zoomTo(float scale, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, pivotX, pivotY);
        setImageMatrix(matrix);
    }
}
