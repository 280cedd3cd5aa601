/*
 * Lists this device's route favourites (type 3), read from the local database, and shows an
 * empty-state text when there are none. Removal goes through removeListener: the adapter reports
 * an id and a list index, the row is deleted from the database, the item leaves the in-memory
 * list, and updateList rebuilds the adapter.
 */
package com.pelnovan.nmpml.fragment;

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

import com.pelnovan.nmpml.adapter.FavouriteStopsAdapter;
import com.pelnovan.nmpml.adapter.ItemMoveListener;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavouritesByRouteFragment extends Fragment {
    public ListView favouritesList;
    public TextView emptyText;
    public FavouriteStopsAdapter adapter;

    public FavouriteStopsAdapter.FavouriteStopsCallback itemListener = new FavouriteStopsFragmentCallback(this);
    /**
     * Lives on the fragment instance and so survives view recreation; onCreateView loads from the
     * database only while it is empty, which avoids adding the same rows twice.
     */
    public ArrayList<FavouriteMaster> favourites = new ArrayList<>();
    public ItemMoveListener removeListener = new ItemMoveListener() {
        @Override
        public void onMove(int id, int index) {
            new HashMap<>().put("favouritesdataid", "" + id);
            // A Toast appears only when the delete removed at least one row, but the entry at
            // index is dropped from the list either way.
            int row = FavouriteDataManager.getInstance(getActivity()).deleteFavourite(id);
            if (row > 0) {
                Toast.makeText(getActivity(), getString(R.string.bus_stop_remove_msg), Toast.LENGTH_SHORT).show();
            }

            favourites.remove(index);
            updateList();
        }
    };

    /**
     * Builds a fresh FavouriteStopsAdapter on every call rather than updating the existing one.
     * With no favourites, the list is hidden and the empty text is shown instead.
     */
    public final void updateList() {
        if (favourites.size() > 0) {
            emptyText.setVisibility(View.GONE);
            favouritesList.setVisibility(View.VISIBLE);
            adapter = new FavouriteStopsAdapter(getActivity(), favourites, removeListener, itemListener);
            favouritesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            emptyText.setVisibility(View.VISIBLE);
            favouritesList.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View favoutlistview = inflater.inflate(R.layout.favorite_searchbyroute_fragment, container, false);
        try {
            favouritesList = favoutlistview.findViewById(R.id.favoutlist);
            emptyText = favoutlistview.findViewById(R.id.tvnoroutesfavourites);

            Map<String, String> params = new HashMap<>();
            params.put("DeviceID", PrefsHelper.getInstance(getActivity()).getString("DEVICE_ID", ""));
            params.put("FavouritesTypeID", String.valueOf(3));

            // The stored device id is parsed as an int. An empty or non-numeric value throws
            // NumberFormatException, which is caught below, so updateList is skipped and both
            // views keep their layout visibility.
            String deviceId = PrefsHelper.getInstance(getActivity()).getString("DEVICE_ID", "");
            if (favourites.isEmpty()) {
                List<FavouriteMaster> favouriteDataList = FavouriteDataManager.getInstance(requireContext()).getFavourites(Integer.parseInt(deviceId),3);
                favourites.addAll(favouriteDataList);
            }

            updateList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favoutlistview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
