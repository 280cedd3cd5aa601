/*
 * Shows all routes in a searchable list and opens the searched-route screen for the tapped route.
 * filteredRoutes starts as the same list object as allRoutes. RouteFilter builds a match list, and
 * its published results are posted to a Handler that swaps filteredRoutes and redraws. Binding,
 * the item count and clicks all read filteredRoutes, so positions refer to the filtered view, not
 * the full list.
 */
package com.pelnovan.nmpml.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.pelnovan.nmpml.api.bean.AllRouteData;
import com.pelnovan.nmpml.databinding.RouteDataBinding;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> implements Filterable {

    public ArrayList<AllRouteData> allRoutes;
    public List<AllRouteData> filteredRoutes;
    public RouteSelectionListener listener;

    public RouteListAdapter(ArrayList<AllRouteData> allRoutes, RouteSelectionListener listener) {

        this.allRoutes = allRoutes;
        // Both fields point to the same list until a filter runs, so no copy is made for the
        // unfiltered view.
        this.filteredRoutes = allRoutes;
        this.listener = listener;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View routeListView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_route_data, parent, false);

        return new RouteViewHolder(routeListView);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {

        AllRouteData routeData = filteredRoutes.get(position);
        holder.binding.setRouteData(routeData);
    }

    @Override
    public int getItemCount() {
        return filteredRoutes.size();
    }

    @Override
    public Filter getFilter() {

        return new RouteFilter(this);
    }

    public interface RouteSelectionListener {
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RouteDataBinding binding;

        public RouteViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // -1 (NO_POSITION) means the row is not bound to a position, so the click is dropped.
            if (position < 0) {
                return;
            }
            AllRouteData routeData = filteredRoutes.get(position);
            // The listener must be a TrackBusByRoutesActivity. It serves as the context that
            // starts the next screen, so any other listener type throws ClassCastException here.
            Activity activity = (TrackBusByRoutesActivity) listener;
            activity.startActivity(SearchedRouteListActivity.newIntent(activity, routeData.getRouteId(), 1,
                    routeData.getRouteName(), routeData.getRno()));
        }
    }

    public class RouteFilter extends Filter {

        public final RouteListAdapter adapter;

        public RouteFilter(RouteListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Runs on the Filter's worker thread and only reads allRoutes. Matching is a
         * case-insensitive substring test on the route name or the route number, so "12" matches
         * route number "112A". constraint must not be null, because toString is called on it.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            String filterPattern = constraint.toString();
            ArrayList<AllRouteData> filteredList;
            if (filterPattern.isEmpty()) {
                // An empty query returns allRoutes itself, not a copy.
                filteredList = adapter.allRoutes;
            } else {

                filteredList = new ArrayList<>();
                for (AllRouteData route : adapter.allRoutes) {
                    if (route.getRouteName().toLowerCase().contains(filterPattern.toLowerCase())
                            || route.getRno().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(route);
                    }
                }
                // filteredRoutes is assigned only in run(), after the results are published.
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread. Posting defers the list swap to a
            // later message on this thread's looper, and new Handler() with no argument needs the
            // current thread to have a Looper.
            new Handler().post(new RouteFilterResultsRunnable(this, results));
        }

        public class RouteFilterResultsRunnable implements Runnable {

            public final RouteFilter filter;
            public final FilterResults results;

            public RouteFilterResultsRunnable(RouteFilter filter, FilterResults results) {
                this.filter = filter;
                this.results = results;
            }

            @Override
            public void run() {
                // The cast relies on performFiltering, which always stores an ArrayList of routes
                // in results.values.
                filter.adapter.filteredRoutes = (ArrayList<AllRouteData>) results.values;
                // notify the adapter's observers that the data set changed
                filter.adapter.notifyDataSetChanged();
            }
        }
    }
}
