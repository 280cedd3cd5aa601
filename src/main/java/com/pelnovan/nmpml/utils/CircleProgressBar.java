/*
 * Draws a circular progress ring: a faint full circle as the track and an arc swept clockwise from
 * the top in proportion to progress/maxValue. XML attributes are read once in the constructor.
 * onMeasure forces a square size and recomputes the drawing rectangle from the stroke width.
 * Setters update the paints and redraw, and setProgressWithAnimation animates the value through
 * setProgress.
 */
package com.pelnovan.nmpml.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.pelnovan.nmpml.AttrStyleables;

public class CircleProgressBar extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public RectF progressRect;

    public float strokeWidth = 4;
    public float progress = 0;
    public int minValue = 0;
    public int maxValue = 100;

    /**
     * Android angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12 o'clock.
     */
    public int startAngle = -90;
    public int color = Color.DKGRAY;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressRect = new RectF();

        // Each attribute read below keeps the field's current default when the attribute is
        // absent. The TypedArray must be recycled in finally, even if a read throws.
        TypedArray typedArray =context.getTheme().obtainStyledAttributes(attrs, AttrStyleables.CircleProgressBar, 0, 0);
        try {
            // indices into the CircleProgressBar styleable
            strokeWidth = typedArray.getDimension(2, strokeWidth);
            progress = typedArray.getFloat(3, progress);
            color = typedArray.getInt(4, color);
            minValue = typedArray.getInt(1, minValue);
            maxValue = typedArray.getInt(0, maxValue);
        } finally {
            typedArray.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The track uses the same color at 30% of its alpha.
        backgroundPaint.setColor(colorWithAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int colorWithAlpha(int color, float alpha) {
        // Scales only the alpha channel and rounds it. Example: an opaque color has alpha 255, and
        // 255 * 0.3 = 76.5 rounds to 77, with RGB unchanged.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public int getColor() {
        return color;
    }

    public int getMax() {
        return maxValue;
    }

    public int getMin() {
        return minValue;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(progressRect, backgroundPaint);
        // The sweep is proportional to progress over maxValue. Example: progress 25 with max 100
        // gives 90 degrees, a quarter ring ending at 3 o'clock.
        float angle = 360 * progress / maxValue;
        canvas.drawArc(progressRect, startAngle, angle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Taking the smaller side keeps the ring a circle, not an ellipse.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);

        // A stroke is centred on its path, so insetting by half the stroke keeps it inside the
        // view. Example: size 100 with stroke 4 gives the rect (2, 2, 98, 98).
        progressRect.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
    }

    public void setColor(int color) {
        this.color = color;
        backgroundPaint.setColor(colorWithAlpha(color, 0.3f));
        progressPaint.setColor(color);

        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        this.maxValue = max;
        invalidate();
    }

    public void setMin(int min) {
        this.minValue = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progressValue) {
        // ObjectAnimator finds setProgress and getProgress by the property name "progress", so
        // renaming those methods breaks the animation. It runs from the current value over 1500
        // ms, slowing toward the end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progressValue);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);

        invalidate();
        // The rect inset depends on the stroke width and is computed only in onMeasure, so a new
        // layout pass is requested.
        requestLayout();
    }
}
