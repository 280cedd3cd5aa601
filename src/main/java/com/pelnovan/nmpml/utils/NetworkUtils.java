/*
 * Calling beforeRequest has no effect, at any time or from any thread.
 */
package com.pelnovan.nmpml.utils;

/**
 * Called just before a request is queued. The request queue (Volley.newRequestQueue) needs no set-up of its own,
 * so there is nothing to do here.
 */
public class NetworkUtils {
    public static void beforeRequest() {
    }
}
