/*
 * Lists country, state or city entries and reports the tapped one to an ItemClickListener. Unlike
 * the single-text adapters, it inflates row_country_state_city_list and gives the whole entry to
 * the row's data binding, so the layout decides which fields appear. Each holder handles its own
 * row's taps and passes on the item at its current adapter position. A null listener leaves taps
 * without effect.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.pelnovan.nmpml.databinding.RowCountryStateCityListBinding;
import com.nmpml.R;

import java.util.List;

public class CountryStateCityAdapter extends RecyclerView.Adapter {

    public List<CountryStateCityResponse.CountryStateCityData> items;
    public ItemClickListener listener;

    public CountryStateCityAdapter(final List<CountryStateCityResponse.CountryStateCityData> items,
                                   ItemClickListener<CountryStateCityResponse.CountryStateCityData> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CountryStateCityViewHolder) holder).binding.setItem(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_country_state_city_list, parent, false);
        return new CountryStateCityViewHolder(view);
    }

    public class CountryStateCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RowCountryStateCityListBinding binding;

        public CountryStateCityViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // One click listener for each holder, set when the holder is created, serves every
            // entry bound to it later.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at tap time, so the reported entry is the one the recycled
                // row currently shows.
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }
}
