/*
 * Lists earlier station-to-station searches as tappable rows labelled from-to. Binding builds the
 * label and attaches a RecentSearchClickListener. That listener reads the same recentSearches list
 * by position, saves the station pair, opens the route search and resets the search screen. The
 * listener passed in must be a BusRouteListener, because the click handler casts it to one.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.RecentSearchBetweenStations;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {
    /**
     * The click listener reads this list by row position. When the list is empty, taps are
     * ignored.
     */
    public ArrayList<RecentSearchBetweenStations> recentSearches;
    public RecentSearchListener listener;

    /**
     * The context is not kept.
     */
    public RecentSearchAdapter(Context context, ArrayList<RecentSearchBetweenStations> recentSearches, RecentSearchListener listener){
        this.recentSearches = recentSearches;
        this.listener = listener;
    }
    @Override
    public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_recent_search, parent, false);
        return new RecentSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, int position) {
        // Each name goes through AppUtils.zeroIfEmpty before the two are joined with a hyphen; for
        // example, from "A" and to "B" give "A-B".
        holder.stationNames.setText(AppUtils.zeroIfEmpty(recentSearches.get(position).getFromStationName())+"-"
                +AppUtils.zeroIfEmpty(recentSearches.get(position).getToStationName()));
        // The listener resolves its item from the holder when tapped, so it does not keep this
        // bind-time position.
        holder.searchButton.setOnClickListener(new RecentSearchClickListener(RecentSearchAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    /**
     * This interface has no methods. RecentSearchClickListener casts the instance to
     * BusRouteListener and uses its activity field.
     */
    public interface RecentSearchListener{
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder{
        public TextView stationNames;
        public LinearLayout searchButton;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);

            stationNames = (TextView) itemView.findViewById(R.id.tv_RecentSearchBusBetweenStation_StationNames);
            searchButton = (LinearLayout) itemView.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn);

        }
    }
}
