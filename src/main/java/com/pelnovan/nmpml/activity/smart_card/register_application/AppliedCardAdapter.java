/*
 * Shows each applied smart card as a row whose data-bound layout receives the whole response
 * object. The adapter keeps the list it was given, not a copy, so the list's owner can change it
 * and then call notifyDataSetChanged to redraw.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.pelnovan.nmpml.databinding.RowAppliedCardItemBinding;
import com.nmpml.R;

import java.util.List;

public class AppliedCardAdapter extends RecyclerView.Adapter  {

    /**
     * This is the owner's list object, and its size is the row count.
     */
    public List<AppliedCardListResponse> items;

    public AppliedCardAdapter(final List<AppliedCardListResponse> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppliedCardViewHolder) holder).binding.setItem(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_applied_card_item, parent, false);
        return new AppliedCardViewHolder(view);
    }

    public class AppliedCardViewHolder extends RecyclerView.ViewHolder {

        public RowAppliedCardItemBinding binding;

        public AppliedCardViewHolder(View view) {
            super(view);
            // bind attaches the generated binding to the inflated row, so onBindViewHolder only
            // has to swap the item.
            binding = DataBindingUtil.bind(view);
        }
    }
}
