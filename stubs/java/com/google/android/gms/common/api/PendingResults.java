// Stand-in for Play services' com.google.android.gms.common.api.PendingResults (makes PendingResults).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResults {
    private PendingResults() {
    }

    /** A result that is already known; callbacks get it on the main thread, as the real client delivers them. */
    public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(final ResultCallback<? super R> callback) {
                // Each call posts the result again, whereas the library allows one callback per
                // result.
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        };
    }
}
