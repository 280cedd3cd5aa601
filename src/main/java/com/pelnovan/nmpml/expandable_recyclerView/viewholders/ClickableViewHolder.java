/*
 * Turns a click anywhere on the row into a toggle of the group at this holder's adapter position.
 * The listener must be an ExpandableAdapter, or the cast throws ClassCastException; while it is
 * null, clicks do nothing.
 */
package com.pelnovan.nmpml.expandable_recyclerView.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.expandable_recyclerView.ExpandableAdapter;
import com.pelnovan.nmpml.expandable_recyclerView.listeners.ExpandableClickListener;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener{

    public ExpandableClickListener listener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            int position = getAdapterPosition();
            ((ExpandableAdapter) listener).toggleGroup(position);
        }
    }
}
