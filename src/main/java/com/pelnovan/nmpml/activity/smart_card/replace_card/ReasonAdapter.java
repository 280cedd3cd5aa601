/*
 * Lists replacement reasons in a RecyclerView, one data-bound row_card_block_replace_reason_item
 * row each, and passes a tapped reason to the listener given at construction. The adapter keeps a
 * reference to the caller's list, so counting, binding and click lookup all use that one list.
 * ReplaceCardActivity supplies its reasons and responds to a pick by dismissing the sheet and
 * recording the reason.
 */
package com.pelnovan.nmpml.activity.smart_card.replace_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.ReplaceCardReason;
import com.pelnovan.nmpml.databinding.RowCardBlockReplaceReasonItemBinding;
import com.nmpml.R;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter {

    public List<ReplaceCardReason> reasons;
    public OnReasonSelectedListener listener;


    public ReasonAdapter(List<ReplaceCardReason> reasons, OnReasonSelectedListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Tracks the shared list directly, so edits to it appear only once the adapter is notified
        // or rebuilt.
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReasonViewHolder) holder).binding.setReason(reasons.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_block_replace_reason_item, parent, false);
        ReasonViewHolder vh = new ReasonViewHolder(view);
        return vh;
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RowCardBlockReplaceReasonItemBinding binding;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            // Bound once when the holder is created; later binds only change the reason it shows.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder's current adapter position picks the reason from the list it was bound
            // from.
            listener.onReasonSelected(reasons.get(getAdapterPosition()));
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(ReplaceCardReason reason);
    }
}
