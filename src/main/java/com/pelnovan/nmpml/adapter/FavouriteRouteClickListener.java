/*
 * Opens the searched-route list for a tapped favourite route. The listener captures the adapter
 * and row position at bind time. On click it reads that favourite and takes the hosting fragment
 * from the adapter's action listener. It then starts the route list screen with the favourite's
 * from-location id and a route name taken from its to-location name.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnovan.nmpml.activity.track_by_route_number.SearchedRouteListActivity;
import com.pelnovan.nmpml.api.bean.FavouriteMaster;
import com.pelnovan.nmpml.fragment.FavouriteRoutesFragment;
import com.pelnovan.nmpml.fragment.FavouriteRoutesFragmentCallback;

/**
 * Click listener for fav routes
 */
public class FavouriteRouteClickListener implements View.OnClickListener {
	public final FavouriteRoutesAdapter adapter;
	public final int position;

	public FavouriteRouteClickListener( FavouriteRoutesAdapter favouriteRoutesAdapter, int position ) {
		this.adapter = favouriteRoutesAdapter;
		this.position = position;
	}

	@Override
	public void onClick( View view ) {

		FavouriteMaster master = adapter.favourites.get(position);
		// The cast assumes the adapter was created with a FavouriteRoutesFragmentCallback as its
		// action listener; any other implementation throws ClassCastException here.
		FavouriteRoutesFragmentCallback fragmentCallback = (FavouriteRoutesFragmentCallback) adapter.listener;
		System.out.println("showstationInfo : " + master.getFromLocationId());
		String routeName = FavouriteRoutesFragment.extractSecondPart(fragmentCallback.fragment, master.getToLocationName());
		Fragment fragment = fragmentCallback.fragment;
		// intValue() unboxes the from-location id, so the id must be non-null here.
		fragment.startActivity(SearchedRouteListActivity.newIntent(fragment.getActivity(), master.getFromLocationId().intValue(), 0, "", routeName));
	}
}
