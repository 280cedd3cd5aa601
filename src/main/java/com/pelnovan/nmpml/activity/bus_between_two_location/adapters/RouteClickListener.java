/*
 * Forwards a tap on a result row to SearchRouteBetweenStationsActivity.onRouteSelected, along with
 * the adapter's route type. The item is looked up at the holder's position when the tap happens.
 * The list it reads from depends on that route type.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.view.View;

import com.pelnovan.nmpml.activity.bus_between_two_location.RouteSearchAdapterListener;
import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.pelnovan.nmpml.api.bean.SearchRouteBetweenStationsModel;

public class RouteClickListener implements View.OnClickListener {

    public final SearchRouteAdapter adapter;
    public final SearchRouteAdapter.SearchRouteViewHolder holder;


    public RouteClickListener(SearchRouteAdapter adapter, SearchRouteAdapter.SearchRouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        // Route type "1" means the adapter holds routes. Any other value means it holds locations,
        // which matches how SearchRouteAdapter stores its data.
        if(adapter.routeType.equals("1")) {
            SearchRouteBetweenStationsModel route = adapter.routes.get(holder.getAdapterPosition());
            // The adapter's listener must be a RouteSearchAdapterListener. Its activity is the one
            // handed to onRouteSelected.
            RouteSearchAdapterListener listener = (RouteSearchAdapterListener) adapter.listener;
            // A null entry is ignored and nothing opens.
            if (route != null) {
                SearchRouteBetweenStationsActivity.onRouteSelected(listener.activity, route, adapter.routeType);
            }
        } else {
            SearchRouteBetweenStationsModel route = adapter.locations.get(holder.getAdapterPosition());
            // Same cast and null rule as the routes branch; only the source list differs.
            RouteSearchAdapterListener listener = (RouteSearchAdapterListener) adapter.listener;
            if (route != null) {
                SearchRouteBetweenStationsActivity.onRouteSelected(listener.activity, route, adapter.routeType);
            }
        }

    }
}
