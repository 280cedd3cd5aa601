/*
 * Justification runs as one static pass over the current layout: old JustifySegment spans are
 * stripped, then each line that is neither the text's last nor the end of a paragraph gets one
 * span per space, sized so the line reaches the layout width. The host supplies the view and the
 * widening limit. The caller supplies scratch arrays, which cap how many spaces per line are
 * handled.
 */
package com.pelnovan.nmpml.justify_textview;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

/**
 * Justifies a TextView's text: on every line but the last of a paragraph, the spaces are widened
 * (a JustifySegment on each) so that the line fills the layout's width.
 */
public class TextJustifier {

    public interface JustifyHost {
        TextView getTextView();

        /** The largest factor by which a space may be widened; a line needing more stays ragged. */
        float getMaxProportion();
    }

    /** The widening of one space. */
    public static class JustifySegment extends ScaleXSpan {
        public JustifySegment(float proportion) {
            super(proportion);
        }
    }

    public static void justify(JustifyHost host, int[] widths, int[] offsets, JustifySegment[] segments) {
        TextView textView = host.getTextView();
        Layout layout = textView.getLayout();
        if (layout == null) {
            return;
        }
        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            // onTextChanged justifies the spannable copy again
            textView.setText(text, TextView.BufferType.SPANNABLE);
            return;
        }
        Spannable spannable = (Spannable) text;
        for (JustifySegment old : spannable.getSpans(0, spannable.length(), JustifySegment.class)) {
            spannable.removeSpan(old);
        }
        float spaceWidth = textView.getPaint().measureText(" ");
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            // Skips the text's last line and every line that ends in a newline, so paragraph ends
            // stay ragged.
            if (end >= spannable.length() || spannable.charAt(end - 1) == '\n') {
                continue;
            }
            int spaces = 0;
            // The line's final character is left out, so a space at the wrap point is not widened.
            for (int i = start; i < end - 1 && spaces < offsets.length; i++) {
                if (spannable.charAt(i) == ' ') {
                    offsets[spaces++] = i;
                }
            }
            if (spaces == 0) {
                continue;
            }
            float gap = layout.getWidth() - layout.getLineWidth(line);
            // Example: a 10 px space, 30 px of gap and 3 spaces give (10 + 10) / 10 = 2.0, so each
            // space is drawn 20 px wide and together they fill the 30 px.
            float proportion = (spaceWidth + gap / spaces) / spaceWidth;
            if (proportion > host.getMaxProportion()) {
                continue;
            }
            for (int k = 0; k < spaces && k < segments.length; k++) {
                widths[k] = Math.round(spaceWidth * proportion);
                segments[k] = new JustifySegment(proportion);
                spannable.setSpan(segments[k], offsets[k], offsets[k] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
