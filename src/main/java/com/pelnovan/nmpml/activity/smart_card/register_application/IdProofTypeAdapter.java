/*
 * Shows ID proof types as single-text rows and reports a tapped type to an ItemClickListener. It
 * inflates the shared row_id_proof_item layout and sets only the proof type name. The row's holder
 * is its own click listener and reads the item by its adapter position at tap time. When the
 * listener is null, taps do nothing.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.pelnovan.nmpml.databinding.SingleTextBindingBase;
import com.nmpml.R;

import java.util.List;

public class IdProofTypeAdapter extends RecyclerView.Adapter {

    public List<IdProofTypesResponse> items;
    public ItemClickListener listener;

    public IdProofTypeAdapter(final List<IdProofTypesResponse> items, ItemClickListener<IdProofTypesResponse> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IdProofTypeViewHolder) holder).binding.summaryText.setText(items.get(position).getStrIDProofType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_id_proof_item, parent, false);
        return new IdProofTypeViewHolder(view);
    }

    public class IdProofTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SingleTextBindingBase binding;

        public IdProofTypeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The click listener is set once for each holder, not for each bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reading the item on tap keeps recycled rows reporting their current entry.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }
}
