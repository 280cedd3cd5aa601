/*
 * Two outcomes for a request: an error message with its response code, or a typed body.
 */
package com.pelnovan.nmpml.api;

public interface ResultCallback<T> {
    public void onError(String error, String responseCode);
    public void onSuccess(T body);
}
