/*
 * Has a single abstract method, so a lambda can serve as handler; position picks the slot.
 */
package com.pelnovan.nmpml.fragment.smart_card;

/**
 * Receives a tap on an image slot: action -1 removes the image, 1 picks one for an empty slot,
 * 2 acts on a slot that already has one.
 */
public interface ImageSlotHandler {
    void handleImageSlotResult(int position, int action);
}
