// Stand-in for Play services' com.google.android.gms.tasks.Task (an asynchronous result; made by Tasks).
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);
}
