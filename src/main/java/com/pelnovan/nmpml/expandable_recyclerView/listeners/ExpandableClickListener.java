package com.pelnovan.nmpml.expandable_recyclerView.listeners;

/**
 * Receives the clicks of a group's parent row (ClickableViewHolder).
 */
public interface ExpandableClickListener {
}
