/*
 * Shows recent service-number searches in a RecyclerView, one row per RecentSearch2 showing its
 * service number. Each bind attaches a ServiceNoClickListener built from this adapter and that
 * row's search object. The tap is therefore handled outside this class, using the adapter's public
 * listener and list. The Context passed to the constructor is not stored.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.dbhelper.dao.RecentSearch2;
import com.nmpml.R;

import java.util.List;

/**
 *Adapter handling recent search items
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {
    public RecentSearchItemListener listener;
    public List<RecentSearch2> recentSearches;

    public interface RecentSearchItemListener {
    }

    public RecentSearchAdapter(List<RecentSearch2> recentSearches, Context ctx, RecentSearchItemListener listener){
        this.recentSearches = recentSearches;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder viewHolder, final int i) {
        RecentSearch2 search = recentSearches.get(i);
        viewHolder.serviceNoText.setText(search.serviceNo);
        // The listener gets the search object itself rather than a position, so it stays tied to
        // that item even if positions shift later.
        viewHolder.itemLayout.setOnClickListener(new ServiceNoClickListener(this,search));
    }

    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recent_search_track_service_list_item, viewGroup, false);

        return new RecentSearchViewHolder(itemView);
    }


    /**
     * Looks up the row's text and layout views once, when the row is inflated.
     */
    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView serviceNoText, routeNoText;
        public LinearLayout itemLayout;

        public RecentSearchViewHolder(View view) {
            super(view);
            serviceNoText = (TextView) view.findViewById(R.id.txtServiceNo);
            routeNoText = (TextView) view.findViewById(R.id.txtRouteNo);
            itemLayout = (LinearLayout) view.findViewById(R.id.lnitemclick);
        }
    }


}
