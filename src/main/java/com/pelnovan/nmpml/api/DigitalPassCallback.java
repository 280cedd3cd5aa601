package com.pelnovan.nmpml.api;

/**
 * Marker type with no methods. DigitalPassErrorListener casts it to PassDetailsCallback before
 * use.
 */
public interface DigitalPassCallback {
}
