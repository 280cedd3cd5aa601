/*
 * Callback that reports an item moved between two list positions.
 */
package com.pelnovan.nmpml.adapter;

public interface ItemMoveListener {
    void onMove(int fromPosition, int toPosition);
}
