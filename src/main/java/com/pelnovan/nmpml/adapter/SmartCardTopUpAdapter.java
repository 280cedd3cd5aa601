/*
 * Lists smart-card top-up options through data binding and reports the tapped option to a
 * TopUpSelectionListener. Each view holder registers itself as its row's click handler once, when
 * it is created. On a click it looks the item up by the holder's current adapter position, so a
 * reused holder reports the option it currently shows.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.pelnovan.nmpml.databinding.TopUpAmountBinding;
import com.nmpml.R;

import java.util.List;

public class SmartCardTopUpAdapter extends RecyclerView.Adapter<SmartCardTopUpAdapter.TopUpViewHolder> {

    public List<SmartCardTopUpInfo> items;
    public TopUpSelectionListener listener;

    public SmartCardTopUpAdapter(List<SmartCardTopUpInfo> items, TopUpSelectionListener listener) {

        this.items = items;
        this.listener = listener;
    }

    @Override
    public TopUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View topUpView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_top_up_info, parent, false);

        return new TopUpViewHolder(topUpView);
    }

    @Override
    public void onBindViewHolder(TopUpViewHolder holder, int position) {

        SmartCardTopUpInfo topUpInfo = items.get(position);
        holder.binding.setTopUpInfo(topUpInfo);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any options are set.
        return items != null ? items.size() : 0;
    }

    public interface TopUpSelectionListener {

        void onTopUpSelected(SmartCardTopUpInfo info);
    }

    public class TopUpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TopUpAmountBinding binding;

        public TopUpViewHolder(View itemView) {
            super(itemView);
            // row_top_up_info must be a data-binding layout for bind to return a binding.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The listener receives the SmartCardTopUpInfo object itself, not its index.
            listener.onTopUpSelected(items.get(getAdapterPosition()));
        }
    }
}
