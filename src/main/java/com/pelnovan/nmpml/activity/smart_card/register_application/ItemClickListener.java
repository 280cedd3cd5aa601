/*
 * Lets the selection adapters hand the tapped row's item back to their owner.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
