/*
 * Text span that puts one Typeface on the paint both when the text is measured and when it is
 * drawn, so line widths match the glyphs drawn.
 */
package com.pelnovan.nmpml.widgets;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a given Typeface (e.g. a font loaded from assets).
 */
public class TypefaceSpan extends MetricAffectingSpan {

    public final String family;
    public final Typeface typeface;

    public TypefaceSpan(String family, Typeface typeface) {
        this.family = family;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    public void apply(Paint paint) {
        paint.setTypeface(typeface);
        // ORs in subpixel positioning and keeps every flag the paint already had.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
