/*
 * Holds the 60000 ms timeout inherited by ApiRequest and LoadingDialog.
 */
package com.pelnovan.nmpml.api;

public class TimeoutConfig {
    public int timeoutMs = 60 * 1000;// 60 seconds
}
