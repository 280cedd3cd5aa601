/*
 * Shows searched routes in a RecyclerView using data binding, setting each row's route variable
 * from the list. The view holder handles its own taps: it reads the route at the holder's current
 * adapter position and saves the source and destination names in encrypted preferences. It then
 * opens the trip details screen for that route's trip. The click handler casts the listener to
 * SearchedRouteListActivity, so taps work only when that activity is the listener.
 */
package com.pelnovan.nmpml.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.api.bean.SearchedRouteData;
import com.pelnovan.nmpml.databinding.SearchedRouteRowBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Adapter for searched routes.
 */
public class SearchedRoutesAdapter extends RecyclerView.Adapter<SearchedRoutesAdapter.SearchedRouteViewHolder> {
    public SearchedRouteClickListener listener;
    public ArrayList<SearchedRouteData> routes;

    public interface SearchedRouteClickListener {

    }

    public SearchedRoutesAdapter(ArrayList<SearchedRouteData> list, SearchedRouteClickListener listener){
        this.routes = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchedRouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_searched_route, parent, false);

        return new SearchedRouteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchedRouteViewHolder holder, int position) {
        SearchedRouteData route = routes.get(position);
        holder.binding.setRoute(route);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public class SearchedRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public SearchedRouteRowBinding binding;

        public SearchedRouteViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the already inflated row,
            // whose layout has to provide the route variable set in onBindViewHolder.
            this.binding = DataBindingUtil.bind(itemView);
            // The holder registers itself as the click listener once, at creation, instead of on
            // every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick( View v ) {
            // The position is read at tap time, so the route matches the row's current place in
            // the list, not where it was when first bound.
            SearchedRouteData data = routes.get(getAdapterPosition());
            Activity activity = (SearchedRouteListActivity) listener;
            EncryptedSharedPreferences securePreferences = PrefsHelper.getInstance(activity);
            SharedPreferences.Editor editor = securePreferences.prefs.edit();
            String sourceName = data.getSourcename();
            editor.putString(securePreferences.encryptString("STATIONNAME"), securePreferences.encryptString(sourceName));
            // commit writes synchronously and returns after the change is stored; it runs once
            // after each name is put.
            editor.commit();
            String destinationName = data.getDestinationname();
            editor.putString(securePreferences.encryptString("TOSTATIONNAME"), securePreferences.encryptString(destinationName));
            editor.commit();
            activity.startActivity(TripDetailsActivity.newIntent(activity, data.getTripid()));
        }
    }
}
