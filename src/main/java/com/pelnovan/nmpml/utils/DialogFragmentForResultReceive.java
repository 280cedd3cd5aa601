/*
 * Builder is a fragment that never shows a dialog: on first creation it starts the given intent
 * for a result, and onActivityResult removes the fragment and passes OK data to the callback.
 * Context, intent and callback live only in fields, so a fragment rebuilt through the empty
 * constructor starts nothing and delivers nothing.
 */
package com.pelnovan.nmpml.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Starts a screen for its result from a fragment that shows nothing, and hands the result to a
 * callback: show(manager, tag) starts it.
 */
public class DialogFragmentForResultReceive {

    public static class Builder extends DialogFragment {

        public interface ResultCallback {
            /** The data of a screen that ended with RESULT_OK. */
            void onResult(Intent data);
        }

        public static final int REQUEST_CODE = 7001;

        public Context context;
        public Intent intent;
        public ResultCallback callback;

        public Builder() {
        }

        public Builder(Context context, Intent intent, ResultCallback callback) {
            this.context = context;
            this.intent = intent;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setShowsDialog(false);
            // After a recreation savedInstanceState is non-null, so the screen is not started
            // twice.
            if (savedInstanceState == null && intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Dismisses on every outcome, cancel included, so the fragment never lingers.
            dismissAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
                callback.onResult(data);
            }
        }
    }
}
