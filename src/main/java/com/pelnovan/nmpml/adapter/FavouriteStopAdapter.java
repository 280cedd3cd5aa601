/*
 * Lists favourite trips as rows that show a service number and a from-to pair. A row click opens
 * trip details through FavouriteTripsFragment using the favourite's from-location id. A long press
 * starts the delete confirmation in FavouriteLongClickListener, which later calls the static
 * favouriteDeleter. Both listeners are made again on every getView call with that call's position.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.fragment.FavouriteTripsFragment;
import com.nmpml.R;

import java.util.ArrayList;

public class FavouriteStopAdapter extends BaseAdapter {


    public Context context;
    public ArrayList<FavouriteMaster> favourites;
    public final FavouriteCallback callback;

    /**
     * Static, so every adapter instance shares it. Each constructor overwrites it, and
     * DeleteConfirmListener always uses the most recently set one.
     */
    public static ItemMoveListener favouriteDeleter;


    public FavouriteStopAdapter(Context context, ArrayList<FavouriteMaster> allStations, ItemMoveListener favouriteDeleter, FavouriteCallback callback) {
        this.context = context;
        this.favourites = allStations;
        FavouriteStopAdapter.favouriteDeleter = favouriteDeleter;
        this.callback = callback;
    }


    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, not the favourite's own id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FavouriteViewHolder holder = new FavouriteViewHolder();
        // A row is inflated only when no recycled view is offered. A recycled view brings its
        // holder back through the tag, and the holder made above is then dropped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.favouritestop_item, null);
            holder.serviceNoText = (TextView) convertView.findViewById(R.id.textServiceNo);
            holder.fromToText = (TextView) convertView.findViewById(R.id.textFromToLoc);
            holder.routeLayout = (LinearLayout) convertView.findViewById(R.id.llMain);
            convertView.setTag(holder);
        } else {
            holder = (FavouriteViewHolder) convertView.getTag();
        }

        holder.serviceNoText.setText(String.valueOf(favourites.get(position).getServiceno()));
        // Joins the two names with a hyphen, so from A to B shows as A-B.
        holder.fromToText.setText(favourites.get(position).getFromLocationName()+"-"+favourites.get(position).getToLocationName());

        // Listeners are set on every bind because a recycled row would otherwise keep the click
        // target of the position it showed before.
        holder.routeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouriteMaster favouriteMaster = favourites.get(position);
                // callback must be a FavouriteTripsFragment.FavouriteClickHandler. Any other
                // FavouriteCallback throws ClassCastException here.
                FavouriteTripsFragment.FavouriteClickHandler handler = (FavouriteTripsFragment.FavouriteClickHandler) callback;
                FavouriteTripsFragment.openTripDetails(handler.fragment, favouriteMaster.getFromLocationId());
            }
        });
        holder.routeLayout.setOnLongClickListener(new FavouriteLongClickListener(this, position));
        return convertView;
    }




    public class FavouriteViewHolder {
        public TextView serviceNoText;
        public LinearLayout routeLayout;
        public TextView fromToText;
    }

    public interface FavouriteCallback {
    }
}
