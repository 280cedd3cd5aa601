// Stand-in for Play services' com.google.android.gms.common.api.PendingResult (a result delivered to a callback).
package com.google.android.gms.common.api;

/**
 * Only setResultCallback is offered; there is no await or cancel.
 */
public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
