/*
 * Acts on a tap on a recent search. It saves the from and to station names into encrypted
 * preferences. It then starts SearchRouteBetweenStationsActivity with both stations' names and
 * ids, the service type and a LatLng built from the search's coordinates. Last, it clears the
 * search form on BusBetweenTwoLocationActivity, which it reaches through the adapter's listener
 * cast to BusRouteListener.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.pelnovan.nmpml.activity.bus_between_two_location.BusRouteListener;
import com.pelnovan.nmpml.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.pelnovan.nmpml.api.bean.RecentSearchBetweenStations;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

public class RecentSearchClickListener implements View.OnClickListener {
    public final RecentSearchAdapter adapter;
    public final RecentSearchAdapter.RecentSearchViewHolder holder;
    public RecentSearchClickListener(RecentSearchAdapter adapter, RecentSearchAdapter.RecentSearchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Stops a tap on an empty list before the positional get below.
        if(adapter.recentSearches.isEmpty()){return;}
        // The position is read at tap time, so the item matches the row currently at that
        // position.
        RecentSearchBetweenStations recentSearch = adapter.recentSearches.get(holder.getAdapterPosition());
        BusRouteListener listener = (BusRouteListener) adapter.listener;
        if (recentSearch != null) {
            // Remember the chosen stations, open the route search and reset the search form
            EncryptedSharedPreferences preferences = PrefsHelper.getInstance(listener.activity);
            // Key and value are both passed through encryptString, so whoever reads these entries
            // must match the encrypted key and decrypt the value.
            SharedPreferences.Editor editor = preferences.prefs.edit();
            String fromStationName = recentSearch.getFromStationName();
            editor.putString(preferences.encryptString("STATIONNAME"), preferences.encryptString(fromStationName));
            // commit writes synchronously. Committing after each put flushes the from name before
            // the to name is added.
            editor.commit();
            String toStationName = recentSearch.getToStationName();
            editor.putString(preferences.encryptString("TOSTATIONNAME"), preferences.encryptString(toStationName));
            editor.commit();
            Intent intent = new Intent(listener.activity, SearchRouteBetweenStationsActivity.class);
            intent.putExtra("fromStationName", recentSearch.getFromStationName());
            intent.putExtra("fromStationId", String.valueOf(recentSearch.getFromStationID()));
            intent.putExtra("toStationName", recentSearch.getToStationName());
            intent.putExtra("toStationId", String.valueOf(recentSearch.getToStationID()));
            // A null service type id is sent as an empty string, so the receiver always gets a
            // String for serviceId.
            intent.putExtra("serviceId", recentSearch.getServicetypeId() == null ? "" : recentSearch.getServicetypeId());
            // LatLng is Parcelable, so it can be passed directly as an extra.
            intent.putExtra("from_location_coordinates",
                    new LatLng(recentSearch.getLatitude(), recentSearch.getLongitude()));
            listener.activity.startActivity(intent);
            // The form is reset after the new screen starts, so coming back shows an empty search
            // and reloads the recent searches. The filter label returns to its default string.
            BusBetweenTwoLocationActivity activity = listener.activity;
            activity.fromStationNameText.setText("");
            activity.toStationNameText.setText("");
            activity.recentSearches.clear();
            // The selected service ids are cleared together with the service names, so the next
            // search does not use services the form no longer shows.
            activity.selectedServiceIds = "";
            activity.serviceNamesText.setText("");
            activity.filterServiceBtn.setText(activity.getString(R.string.filter_service_types));
        }
    }
}
