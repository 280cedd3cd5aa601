/*
 * Handles a click on a digital pass row by looking up the item at the holder's current adapter
 * position and passing it to the adapter's callback when it qualifies.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.utils.CardStatus;

public class DigitalPassClickListener implements View.OnClickListener {

    public final DigitalPassAdapter passAdapter;
    public final DigitalPassAdapter.DigitalPassViewHolder holder;

    public DigitalPassClickListener(DigitalPassAdapter passAdapter, DigitalPassAdapter.DigitalPassViewHolder holder) {
        this.passAdapter = passAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Expired passes and those whose activation date has not started are ignored before any
        // type check.
        if (passAdapter.items.get(holder.getAdapterPosition()).isExpired() || !passAdapter.items.get(holder.getAdapterPosition()).isActivationDateStarted()) {
            return;
        }
        int passType = passAdapter.items.get(holder.getAdapterPosition()).getIntPassTypeID();
        int status = passAdapter.items.get(holder.getAdapterPosition()).getIntRequestStatusID();


        // Type 3 is forwarded only with the Active card status; types 1 and 2 are forwarded
        // whatever their status, and other types are ignored.
        if (passType == 3 && status == CardStatus.Active.getValue()) {
            passAdapter.callback.onPassSelected(passAdapter.items.get(holder.getAdapterPosition()));

        } else if (passType == 1 || passType == 2) {
            passAdapter.callback.onPassSelected(passAdapter.items.get(holder.getAdapterPosition()));
        }
    }

}
