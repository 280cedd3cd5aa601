package com.pelnovan.nmpml.justify_textview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView whose text is justified by {@link TextJustifier}. The text is
 * justified again when it changes, or when the paint settings and the
 * available width have changed.
 */
public class JustifiedTextView extends TextView implements TextJustifier.JustifyHost {
    /**
     * Remember we are already justifying.
     */
    public boolean isJustifying = false;

    /**
     * The last justified typeface.
     */
    public Typeface lastTypeface = null;
    /**
     * The last justified text size.
     */
    public float lastTextSize = 0F;
    /**
     * The last justified text x scale.
     */
    public float lastTextScaleX = 0F;
    /**
     * The last fakeBold setting.
     */
    public boolean lastFakeBold = false;
    /**
     * The last justified width.
     */
    public int lastWidth = 0;

    /**
     * Scratch buffers handed to TextJustifier on every justify call. They are reused rather than
     * allocated per call.
     */
    public int[] glyphWidths = new int[512];
    public int[] glyphOffsets = new int[512];
    public TextJustifier.JustifySegment[] segments = new TextJustifier.JustifySegment[512];

    public JustifiedTextView(final Context context, final AttributeSet attrs) {
        // LinkMovementMethod is installed only when none is set, so links in the text respond to
        // taps.
        super(context, attrs);
        // If we do not have a movement method, use the LinkMovementMethod.
        if (super.getMovementMethod() == null)
            super.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Justifies the text again when the paint settings and the measured width
     * have changed since the last justification.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If we are not already justifying.
        if (!this.isJustifying) {
            // Get the current state.
            final Typeface typeface = getTypeface();
            final float textSize = getTextSize();
            final float textScaleX = getTextScaleX();
            final boolean fakeBold = getPaint().isFakeBoldText();

            // If any of the above changed.
            if (this.lastTypeface != typeface || this.lastTextSize != textSize
                    || this.lastTextScaleX != textScaleX || this.lastFakeBold != fakeBold) {
                // Justification needs both a paint change and a new positive width. A width change
                // alone, or a width of 0, does not rejustify.
                final int width = View.MeasureSpec.getSize(widthMeasureSpec);
                // If there is a width, and it is different than the last
                // justified width.
                if (width > 0 && width != this.lastWidth) {
                    // We should rejustify.
                    this.lastTypeface = typeface;
                    this.lastTextSize = textSize;
                    this.lastTextScaleX = textScaleX;
                    this.lastFakeBold = fakeBold;
                    this.lastWidth = width;
                    // Indicate we are justifying.
                    this.isJustifying = true;
                    try {
                        TextJustifier.justify(this,this.glyphWidths, this.glyphOffsets, this.segments);
                    } finally {
                        // No longer justifying.
                        this.isJustifying = false;
                    }
                }
            }
        }
    }

    /**
     * Justifies the text again when it changes, once a layout exists.
     */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
                                 final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // If layout is available.
        if (getLayout() != null)
            TextJustifier.justify(JustifiedTextView.this, this.glyphWidths, this.glyphOffsets, this.segments);
    }

    @Override
    public float getMaxProportion() {
        return 10.0F;
    }

    @Override
    public TextView getTextView() {
        // The view acts as its own host for TextJustifier.
        return this;
    }
}
