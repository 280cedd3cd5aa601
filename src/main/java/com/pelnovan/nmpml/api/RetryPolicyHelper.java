/*
 * Applies Volley retry policies with one retry each: a 60-second first timeout for ordinary String
 * and JSON requests, and 180 seconds for the search variant.
 */
package com.pelnovan.nmpml.api;

import com.android.volley.DefaultRetryPolicy;

public class RetryPolicyHelper {
    public int MY_SOCKET_TIMEOUT_MS = 60 * 1000;
    public int MY_SOCKET_TIMEOUT_MSS = 180 * 1000;

    public void setRequestTimeOut(com.android.volley.toolbox.StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy( MY_SOCKET_TIMEOUT_MS, 1, 1f));
    }
    /**
     * With multiplier 1f the retry timeout doubles, so this policy waits 180000 ms and then 360000
     * ms.
     */
    public void setRequestTimeOutSearch(com.android.volley.toolbox.StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy( MY_SOCKET_TIMEOUT_MSS, 1, 1f));
    }

    public void setRequestTimeOut(com.android.volley.toolbox.JsonObjectRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy( MY_SOCKET_TIMEOUT_MS, 1, 1f));
    }
}
