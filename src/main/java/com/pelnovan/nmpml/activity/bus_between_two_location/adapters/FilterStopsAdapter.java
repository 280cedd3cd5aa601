/*
 * Lists stops for picking and narrows them by a name search. The full list is kept in stations and
 * the shown list in filteredStations, and both start as the same list. StopNameFilter builds a
 * filtered list in the background, and FilterPublishRunnable swaps it in and refreshes the view.
 * Each bound row gets a FilterStopClickListener that returns the tapped stop to the hosting
 * activity.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.StationsList;
import com.nmpml.R;

import java.util.List;

public class FilterStopsAdapter extends RecyclerView.Adapter<FilterStopsAdapter.FilterStopViewHolder> implements Filterable {

    /**
     * The full list. StopNameFilter always searches this one, so each query starts from every stop
     * rather than from the last result.
     */
    public List<StationsList> stations;
    /**
     * The rows shown. Item count, binding and click lookup all index this list. Publishing a
     * filter result replaces it instead of editing it.
     */
    public List<StationsList> filteredStations;
    public FilterStopsListener listener;

    public FilterStopsAdapter(Context context, List<StationsList> stations, FilterStopsListener listener) {
        this.listener = listener;
        this.stations = stations;
        this.filteredStations = stations;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return filteredStations != null
                ? filteredStations.size()
                : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterStopViewHolder holder, int position) {
        StationsList stationsList = filteredStations.get(position);

        holder.stationName.setText(stationsList.getStationName());
        // The listener reads the position only when tapped, so it stays correct after filtering
        // moves rows.
        holder.stopButton.setOnClickListener(new FilterStopClickListener(this, holder));
    }

    @NonNull
    @Override
    public FilterStopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_filter_stops, parent, false);
        return new FilterStopViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // A new filter is made per call. Its only state is the adapter reference.
        return new StopNameFilter(this);
    }

    /**
     * This has no methods. Implementations must be FilterStopsFromListActivity, because
     * FilterStopClickListener casts to it.
     */
    public interface FilterStopsListener {
    }

    public class FilterStopViewHolder extends RecyclerView.ViewHolder {
        public TextView stationName;
        public LinearLayout stopButton;


        public FilterStopViewHolder(View itemView) {
            super(itemView);
            stationName = (TextView) itemView.findViewById(R.id.tv_FilterStopsFromListAdapter_StopsNames);
            stopButton = (LinearLayout) itemView.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn);
        }
    }
}
