// Stand-in for PayU's checkout SDK: one row per card detail line in the order summary.
package com.payu.ui.model.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardDetailsAdapter extends RecyclerView.Adapter<CardDetailsAdapter.Holder> {
    private final List<String> cardDetails;

    public CardDetailsAdapter(List<String> cardDetails) {
        this.cardDetails = cardDetails;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(cardDetails.get(position));
    }

    @Override
    public int getItemCount() {
        return cardDetails == null ? 0 : cardDetails.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
