/*
 * Shows card issuance types as single-text rows and reports which one was tapped. It shares the
 * row_id_proof_item layout with the other selection lists and fills in only
 * getStrCardIssuanceType. A tap is passed from the row's holder to the adapter's listener together
 * with the item at the holder's current adapter position. With no listener, taps are ignored.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardIssuanceType;
import com.pelnovan.nmpml.databinding.SingleTextBindingBase;
import com.nmpml.R;

import java.util.List;

public class CardIssuanceTypeAdapter extends RecyclerView.Adapter {

    public List<CardIssuanceType> items;
    public ItemClickListener listener;

    public CardIssuanceTypeAdapter(final List<CardIssuanceType> items,
                                   ItemClickListener<CardIssuanceType> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardIssuanceTypeViewHolder) holder).binding.summaryText.setText(items.get(position).getStrCardIssuanceType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_id_proof_item, parent, false);
        return new CardIssuanceTypeViewHolder(view);
    }

    public class CardIssuanceTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SingleTextBindingBase binding;

        public CardIssuanceTypeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Registering the holder as the row's click listener once here covers every item later
            // bound to it.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The lookup happens at tap time because holders are reused for different
                // positions.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }
}
