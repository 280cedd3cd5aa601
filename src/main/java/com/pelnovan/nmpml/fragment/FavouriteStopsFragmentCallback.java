/*
 * Adds no behaviour of its own: the final field is set once in the constructor, so each listener
 * stays tied to one FavouritesByRouteFragment.
 */
package com.pelnovan.nmpml.fragment;

import com.pelnovan.nmpml.adapter.FavouriteStopsAdapter;

/**
 * Item listener for FavouriteStopsAdapter that keeps a link to the fragment showing the list.
 */
public class FavouriteStopsFragmentCallback implements FavouriteStopsAdapter.FavouriteStopsCallback {
    public final FavouritesByRouteFragment fragment;

    public FavouriteStopsFragmentCallback(FavouritesByRouteFragment fragment) {
        this.fragment = fragment;
    }
}
