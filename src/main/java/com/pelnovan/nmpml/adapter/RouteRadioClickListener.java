/*
 * Moves the single selection in IndirectRouteAdapter to the tapped row. It redraws both the
 * previously selected row and the new one so only one radio stays checked, then reports the new
 * position to the adapter's listener.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

public class RouteRadioClickListener implements View.OnClickListener {

    public final IndirectRouteAdapter adapter;
    public final IndirectRouteAdapter.IndirectRouteViewHolder holder;

    public RouteRadioClickListener(IndirectRouteAdapter adapter, IndirectRouteAdapter.IndirectRouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        int prevSelected = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(prevSelected);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onRouteSelected(adapter.selectedPosition);
    }
}
