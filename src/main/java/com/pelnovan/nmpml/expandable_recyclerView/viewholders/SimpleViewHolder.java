/*
 * Wraps a row view in a plain RecyclerView.ViewHolder that adds no fields and no click handling.
 */
package com.pelnovan.nmpml.expandable_recyclerView.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
