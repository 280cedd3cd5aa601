/*
 * Shows card categories as single-text rows and hands the tapped row's item to an
 * ItemClickListener. Rows reuse the row_id_proof_item layout and show only the category text. Each
 * view holder listens for taps on its own row and looks up the item by its adapter position at tap
 * time. A null listener makes taps do nothing.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.pelnovan.nmpml.databinding.SingleTextBindingBase;
import com.nmpml.R;

import java.util.List;

public class CardCategoryAdapter extends RecyclerView.Adapter {

    public List<CardCategoryByTypeResponse> items;
    public ItemClickListener listener;

    public CardCategoryAdapter(final List<CardCategoryByTypeResponse> items, ItemClickListener<CardCategoryByTypeResponse> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardCategoryViewHolder) holder).binding.summaryText.setText(items.get(position).getCardCategory());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_id_proof_item, parent, false);
        return new CardCategoryViewHolder(view);
    }

    public class CardCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SingleTextBindingBase binding;

        public CardCategoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The holder handles taps itself so it can reach the outer adapter's items and
            // listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The item is read when tapped rather than kept from binding, so a recycled holder
                // reports the row it now shows.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }
}
