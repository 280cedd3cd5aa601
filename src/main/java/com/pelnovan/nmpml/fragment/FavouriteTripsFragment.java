/*
 * Lists the device's favourite trips (favourite type 4) from FavouriteDataManager in a ListView
 * backed by FavouriteStopAdapter, or an empty-state text when there are none. onCreateView loads
 * the rows once into the favourites field and calls refreshList, which rebuilds the adapter over
 * that list and toggles the two views. removeListener deletes a favourite and always refreshes the
 * list. openTripDetails clears the stored station name and id in the encrypted preferences before
 * starting TripDetailsActivity with the trip id.
 */
package com.pelnovan.nmpml.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnovan.nmpml.activity.TripDetailsActivity;
import com.pelnovan.nmpml.adapter.FavouriteStopAdapter;
import com.pelnovan.nmpml.adapter.ItemMoveListener;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavouriteTripsFragment extends Fragment {

    /**
     * Kept across view recreation, so a returning fragment shows the rows it already holds without
     * querying the store again.
     */
    public ArrayList<FavouriteMaster> favourites = new ArrayList<>();

    public ListView    tripList;
    public TextView    emptyTripsView;
    public FavouriteStopAdapter tripAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specific_trips_, container, false);

        tripList = view.findViewById(R.id.favouttripslist);

        emptyTripsView = view.findViewById(R.id.tvnoroutesfavourites);


        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceID", PrefsHelper.getInstance(getActivity()).getString("DEVICE_ID", ""));
        map.put("FavouritesTypeID", "4");

        // With no stored DEVICE_ID the default is "", and Integer.parseInt("") throws
        // NumberFormatException; nothing here catches it, so a numeric id must be stored before
        // this screen opens.
        String deviceId = PrefsHelper.getInstance(getActivity()).getString("DEVICE_ID", "");

        if (favourites.isEmpty()) {

            List<FavouriteMaster> list = FavouriteDataManager.getInstance(requireContext())
                    .getFavourites(Integer.parseInt(deviceId), 4);
            // A null result leaves favourites empty, and refreshList then shows the empty-state
            // text.
            if (list != null) {
                favourites.addAll(list);
            }
        }


        // Runs after both views are found; refreshList reads tripList and emptyTripsView directly.
        refreshList();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public final void refreshList() {

        // Builds a new adapter on every call, each wrapping the same favourites list, so calling
        // notifyDataSetChanged on the new adapter redraws the current contents.
        if (favourites.size() > 0) {
            emptyTripsView.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);

            tripAdapter = new FavouriteStopAdapter(getActivity(), favourites, removeListener, adapterListener);
            tripList.setAdapter(tripAdapter);
            tripAdapter.notifyDataSetChanged();
        } else {
            emptyTripsView.setVisibility(View.VISIBLE);
            tripList.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper that takes the fragment as a parameter; it needs the fragment to be attached,
     * because getActivity supplies both the preferences and the Intent's context.
     */
    public static void openTripDetails(FavouriteTripsFragment fragment, int tripId) {
        // Clear the stored station before opening the trip
        EncryptedSharedPreferences securePreferences = PrefsHelper.getInstance(fragment.getActivity());
        // The entry is written through the raw preferences editor, so the key and the value both
        // pass through encryptString, and the stored key is the encrypted form of the name.
        SharedPreferences.Editor editor = securePreferences.prefs.edit();
        editor.putString(securePreferences.encryptString("STATIONNAME"), securePreferences.encryptString(""));
        // commit writes synchronously, so both entries are stored before startActivity runs and
        // the new screen reads the cleared values.
        editor.commit();
        editor.putString(securePreferences.encryptString("STATIONID"), securePreferences.encryptString(""));
        editor.commit();
        Intent intent = new Intent(fragment.getActivity(), TripDetailsActivity.class);
        intent.putExtra("tripId", tripId);
        fragment.startActivity(intent);
    }

    /**
     * Unlike the routes list, the row leaves favourites and the list refreshes even when the store
     * deletes nothing; only the toast depends on the delete result.
     */
    public ItemMoveListener removeListener = new ItemMoveListener() {
        @Override
        public void onMove(int busId, int position) {
            if (FavouriteDataManager.getInstance(getActivity()).deleteFavourite(busId) > 0) {
                Toast.makeText(getActivity(), getString(R.string.bus_stop_remove_msg), Toast.LENGTH_SHORT).show();
            }
            favourites.remove(position);
            refreshList();
        }
    };


    /**
     * Created with the fragment at construction and passed to every adapter that refreshList
     * builds.
     */
    public FavouriteStopAdapter.FavouriteCallback adapterListener = new FavouriteClickHandler(this);

    /** The adapter's row click opens the trip of this fragment's favourite. */
    public static class FavouriteClickHandler implements FavouriteStopAdapter.FavouriteCallback {
        /**
         * Set once in the constructor; it gives the callback access to its fragment's context and
         * state.
         */
        public final FavouriteTripsFragment fragment;

        public FavouriteClickHandler(FavouriteTripsFragment fragment) {
            this.fragment = fragment;
        }
    }
}
