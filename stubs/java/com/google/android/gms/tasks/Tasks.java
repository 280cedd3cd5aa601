// Stand-in for Play services' com.google.android.gms.tasks.Tasks (makes finished Tasks).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result);
    }
}

/** A task finished with a result; listeners are called on the main thread, as Play services calls them by default. */
final class DoneTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Handler main = new Handler(Looper.getMainLooper());

    DoneTask(TResult result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        return result;
    }

    @Override
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, final OnSuccessListener<? super TResult> listener) {
        // The activity is ignored, unlike Play services, which removes an activity-scoped listener
        // when that activity stops.
        main.post(() -> listener.onSuccess(result));
        return this;
    }

    /** The task succeeded, so failure listeners are never called. */
    @Override
    public Task<TResult> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        return this;
    }
}
