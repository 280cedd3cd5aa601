package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.StopCodeActivity;
import com.pelnovan.nmpml.api.bean.StopCodeModel;

/**
 * Reports the tapped stop to StopCodeActivity.
 */
public class StopCodeClickListener implements View.OnClickListener {

    public final StopCodeAdapter adapter;
    public final StopCodeAdapter.StopCodeViewHolder holder;

    public StopCodeClickListener(StopCodeAdapter adapter, StopCodeAdapter.StopCodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // Looks up filteredStops, the list on screen, through holder.getAdapterPosition() at click time rather than
        // through a position fixed at bind time.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        StopCodeModel model = adapter.filteredStops.get(position);
        StopCodeActivity.sendStopRequest((StopCodeActivity) adapter.listener, model);
    }
}
