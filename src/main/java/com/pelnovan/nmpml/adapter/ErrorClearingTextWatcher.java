/*
 * Clears a TextInputLayout's error as soon as its text changes, so a validation message disappears
 * on the next keystroke. The enabled flag is fixed at construction, and when it is false the
 * watcher does nothing.
 */
package com.pelnovan.nmpml.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorClearingTextWatcher implements TextWatcher {

    public final boolean enabled;
    public final TextInputLayout layout;

    public ErrorClearingTextWatcher(boolean enabled, TextInputLayout layout) {

        this.enabled = enabled;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (enabled) {

            // The check skips the reset when no error is showing, so ordinary typing does not
            // touch the layout.
            if (layout.isErrorEnabled()) {
                layout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
