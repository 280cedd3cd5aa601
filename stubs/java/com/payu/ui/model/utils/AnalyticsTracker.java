// Stand-in for PayU's checkout SDK: records checkout taps locally (nothing is sent anywhere).
package com.payu.ui.model.utils;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    public static final AnalyticsTracker tracker = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public void trackEvent(Context context, String event, String screen) {
        Log.d("PayUCheckout", screen + ": " + event);
    }
}
