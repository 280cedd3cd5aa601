/*
 * Adds no behaviour of its own: the one field is final and set once in the constructor, so each
 * listener serves exactly one fragment.
 */
package com.pelnovan.nmpml.fragment;

import com.pelnovan.nmpml.adapter.FavouriteRoutesAdapter;

/**
 * Item listener for FavouriteRoutesAdapter that keeps a link to the fragment showing the list.
 */
public class FavouriteRoutesFragmentCallback implements FavouriteRoutesAdapter.FavouriteRouteActionListener {
    public final FavouriteRoutesFragment fragment;

    public FavouriteRoutesFragmentCallback(FavouriteRoutesFragment fragment) {
        this.fragment = fragment;
    }
}
