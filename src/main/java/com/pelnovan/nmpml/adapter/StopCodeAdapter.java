/*
 * Shows stop names and codes in a RecyclerView that a search text can narrow. allStops keeps the
 * full list, while filteredStops is what the rows show. StopCodeFilter builds a new matching list
 * from allStops and swaps it into filteredStops. Row clicks go to StopCodeClickListener, which
 * reads filteredStops at the holder's current position and passes that model to StopCodeActivity.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.StopCodeModel;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class StopCodeAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<StopCodeModel> allStops;
    /**
     * Starts as the same list object as allStops. The first filter result replaces it with a
     * separate list, and after that allStops stays untouched.
     */
    public ArrayList<StopCodeModel> filteredStops;
    public StopCodeListener listener;
    /**
     * Every getFilter call returns this one filter instance.
     */
    public StopCodeFilter filter = new StopCodeFilter();

    public StopCodeAdapter(Context context, ArrayList<StopCodeModel> stopCodeModels, StopCodeListener listener) {
        this.allStops = stopCodeModels;
        this.filteredStops = stopCodeModels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_code_list_raw, parent, false);
        return new StopCodeViewHolder(rowView);
    }

    /**
     * The serial number counts rows in the filtered list, so when a search leaves three stops they
     * are numbered 1 to 3 whatever their place in allStops.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StopCodeViewHolder) holder).srNoText.setText("" + (position + 1));
        ((StopCodeViewHolder) holder).stopNameText.setText(AppUtils.naIfEmpty(filteredStops.get(position).getStationname()));
        ((StopCodeViewHolder) holder).stopCodeText.setText(AppUtils.naIfEmpty(filteredStops.get(position).getStationcode()));
        ((StopCodeViewHolder) holder).rowLayout.setOnClickListener(new StopCodeClickListener(StopCodeAdapter.this, ((StopCodeViewHolder) holder)));
    }

    @Override
    public int getItemCount() {
        return filteredStops.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Marker type; StopCodeClickListener casts it to StopCodeActivity.
     */
    public interface StopCodeListener {
    }

    public class StopCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView srNoText;
        public TextView stopNameText;
        public TextView stopCodeText;
        public LinearLayout rowLayout;

        public StopCodeViewHolder(View itemView) {
            super(itemView);
            srNoText = itemView.findViewById(R.id.tv_StopCodeListAdapter_SrNo);
            stopNameText = itemView.findViewById(R.id.tv_StopCodeListAdapter_StopName);
            stopCodeText = itemView.findViewById(R.id.tv_StopCodeListAdapter_StopCode);
            rowLayout = itemView.findViewById(R.id.ll_StopCodeListAdapter_RowLayout);
        }
    }

    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it, so the
     * list swap and notifyDataSetChanged happen on the UI thread.
     */
    public class StopCodeFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring search. An empty search matches every stop,
            // since any string contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<StopCodeModel> list = allStops;
            int count = list.size();
            final ArrayList<StopCodeModel> nlist = new ArrayList<>(count);
            StopCodeModel filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // A stop is kept if either its name or its code contains the text. For example,
                // the search ab keeps a stop coded AB12 even when its name has no ab in it.
                if (filterableString.getStationname().toLowerCase().contains(filterString)
                        || filterableString.getStationcode().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredStops = (ArrayList<StopCodeModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
