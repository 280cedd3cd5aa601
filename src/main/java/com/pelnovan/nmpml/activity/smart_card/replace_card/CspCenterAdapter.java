/*
 * Lists CSP centers in a RecyclerView, one data-bound row_csp_center row each, and reports a
 * tapped row to the listener given at construction. The adapter keeps a reference to the caller's
 * list rather than a copy, so row count, binding and click lookup all read that same list.
 * ReplaceCardActivity passes its cspCenters or a loaded list, and handles a selection by closing
 * the sheet and storing the center.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CSPCenterResponse;
import com.pelnovan.nmpml.databinding.RowCspCenterBinding;
import com.nmpml.R;

import java.util.List;

public class CspCenterAdapter extends RecyclerView.Adapter {
    public List<CSPCenterResponse> centers;
    public OnCspCenterSelectedListener listener;


    public CspCenterAdapter(List<CSPCenterResponse> center, OnCspCenterSelectedListener listener) {
        this.centers = center;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Follows the shared list, so later changes to it show only after the adapter is notified
        // or replaced.
        return centers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CspCenterViewHolder) holder).binding.setCspCenter(centers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csp_center, parent, false);
        CspCenterViewHolder vh = new CspCenterViewHolder(view);
        return vh;
    }

    public class CspCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RowCspCenterBinding binding;

        public CspCenterViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused; onBindViewHolder only swaps which
            // center it displays.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which indexes the same list the
            // row was bound from.
            listener.onCspCenterSelected(centers.get(getAdapterPosition()));
        }
    }

    public interface OnCspCenterSelectedListener {
        void onCspCenterSelected(CSPCenterResponse centers);
    }
}
