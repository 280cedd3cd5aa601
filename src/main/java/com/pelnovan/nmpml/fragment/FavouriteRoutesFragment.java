/*
 * Lists the device's favourite routes (favourite type 1) from FavouriteDataManager in a
 * RecyclerView, or shows an empty-state text when there are none. onCreateView finds both views,
 * loads the list once into the favourites field, and calls refreshList. refreshList switches
 * between the list and the empty text, building a new adapter over the same favourites list each
 * time. The adapter gets removeListener and adapterListener; removeListener deletes a row from the
 * store and, on success, drops it from favourites and calls refreshList again.
 */
package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.adapter.FavouriteRoutesAdapter;
import com.pelnovan.nmpml.adapter.ItemMoveListener;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.dbhelper.dao.FavouriteDataManager;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRoutesFragment extends Fragment {

    public RecyclerView routeList;
    public TextView emptyRoutesView;

    public FavouriteRoutesAdapter routeAdapter;
    /**
     * Lives as long as the fragment instance, so a recreated view reuses the loaded rows instead
     * of querying the store again.
     */
    public ArrayList<FavouriteMaster> favourites = new ArrayList<>();

    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_favourites_routes_, viewGroup, false);
        // Any failure below, such as a DEVICE_ID that is not an integer string, is printed and the
        // inflated view is still returned.
        try {
            this.routeList = (RecyclerView) inflate.findViewById(R.id.favoutroutelist);

            this.emptyRoutesView = (TextView) inflate.findViewById(R.id.tvnoroutesfavourites);

            if (favourites.isEmpty()) {
                // The stored id must be an integer string for parseInt; a missing entry falls back
                // to "0".
                String deviceId = PrefsHelper.getInstance(getActivity()).getString("DEVICE_ID", "0");

                List<FavouriteMaster> list = FavouriteDataManager.getInstance(requireContext())
                        .getFavourites(Integer.parseInt(deviceId), 1);

                favourites.addAll(list);
            }

            routeList.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Must run after both findViewById calls, because refreshList uses routeList and
            // emptyRoutesView directly.
            refreshList();

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return inflate;
    }

    public final void refreshList() {
        // The views must already be set by onCreateView, or the visibility calls throw a
        // NullPointerException.
        if (favourites.size() > 0) {
            emptyRoutesView.setVisibility(View.GONE);
            routeList.setVisibility(View.VISIBLE);
            routeAdapter = new FavouriteRoutesAdapter(getActivity(), favourites, removeListener, adapterListener);
            routeList.setAdapter(routeAdapter);
            routeAdapter.notifyDataSetChanged();
        } else {
            emptyRoutesView.setVisibility(View.VISIBLE);
            routeList.setVisibility(View.GONE);
        }
    }

    // Returns the second "&&"-separated part of the value.
    public static String extractSecondPart(FavouriteRoutesFragment fragment, String value) {
        // For "12&&Route A" the split gives ["12", "Route A"] and returns "Route A"; a value
        // without "&&" splits into one element and index 1 throws ArrayIndexOutOfBoundsException.
        return value.split("&&")[1];
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }


    /**
     * Field initializers run when the fragment is constructed, so this callback already exists
     * when onCreateView first calls refreshList.
     */
    public FavouriteRoutesAdapter.FavouriteRouteActionListener adapterListener = new FavouriteRoutesFragmentCallback(this);

    /**
     * Receives the favourite's store id as the first argument and the row index as the second.
     */
    public ItemMoveListener removeListener = new ItemMoveListener() {
        @Override
        public void onMove(int deletesize, int position) {
            System.out.println("deletesize : " + deletesize);

            new java.util.HashMap<>().put("favouritesdataid", "" + deletesize);

            // The row is removed only when the store reports at least one deleted record, so the
            // list never drops a favourite that is still stored.
            if (FavouriteDataManager.getInstance(getActivity()).deleteFavourite(deletesize) > 0) {
                Toast.makeText(getActivity(), "Route removed successfully", Toast.LENGTH_SHORT).show();
                favourites.remove(position);
                refreshList();
            }
        }
    };
}
