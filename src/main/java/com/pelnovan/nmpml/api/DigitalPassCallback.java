package com.pelnovan.nmpml.api;

/**
 * Gets the route-details reply and its request tag. DigitalPassErrorListener casts it to
 * PassDetailsCallback to reach the screen.
 */
public interface DigitalPassCallback {
    void onResult(org.json.JSONObject response, String msg);
}
