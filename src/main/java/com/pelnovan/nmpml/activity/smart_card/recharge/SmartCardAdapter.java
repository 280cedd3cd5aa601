/*
 * Shows the linked smart cards in a RecyclerView, with one data-bound row per CardDetailsResponse.
 * Each row gets a colored strip picked from its position and a click handler in its view holder. A
 * click on a blocked card raises an alert. Any other card is passed to the hosting
 * LinkedSmartCardActivity together with that activity's current cardSelectType. The cards list is
 * held by reference, so the caller owns it and the row count follows its size.
 */
package com.pelnovan.nmpml.activity.smart_card.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CardDetailsResponse;
import com.pelnovan.nmpml.databinding.LinkedCardRowBinding;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.List;

public class SmartCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Color resources for the strip on each row; onBindViewHolder indexes them by position modulo
     * 3.
     */
    public Integer[] colors = {R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};
    public List<CardDetailsResponse> cards;
    public OnCardSelectListener listener;

    public SmartCardAdapter(List<CardDetailsResponse> cards, OnCardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_linked_smart_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        // position % 3 cycles the strip through indices 0, 1 and 2, so positions 0, 3 and 6 share
        // a color and position 4 uses index 1.
        viewHolder.binding.colorStrip.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewHolder.binding.colorStrip.getContext(), colors[position % 3]));
        ((CardViewHolder) holder).binding.setCardDetails(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /////////////////////////////////////////// CARD SELECT LISTENER ///////////////////////////////////////////

    public interface OnCardSelectListener {
    }

    /////////////////////////////////////////// CARD VIEW HOLDER ///////////////////////////////////////////

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinkedCardRowBinding binding;

        public CardViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated row so that the
            // bind step can set the card details on it.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition maps the clicked row back to its card in the current list.
            CardDetailsResponse cardDetails = cards.get(getAdapterPosition());
            // The listener is always the hosting LinkedSmartCardActivity
            LinkedSmartCardActivity activity = (LinkedSmartCardActivity) listener;
            if (cardDetails.isBBlocked()) {
                AppUtils.showAlert(activity, "Card is blocked");
            } else {
                // The activity's own cardSelectType is passed back unchanged with the picked card,
                // so the activity receives both its mode and the selection in one call.
                activity.onSmartCardSelected(activity.cardSelectType, cardDetails);
            }
        }
    }
}
