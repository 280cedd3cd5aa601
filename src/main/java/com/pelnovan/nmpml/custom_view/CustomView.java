/*
 * Declares an empty nested interface for custom views' listeners; it adds no methods of its own.
 */
package com.pelnovan.nmpml.custom_view;

/**
 * Holder of the custom views' listener type.
 */
public interface CustomView {

    interface CustomViewListener {
    }
}
