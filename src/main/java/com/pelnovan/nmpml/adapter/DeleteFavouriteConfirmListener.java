/*
 * Handles the yes button of the delete-favourite-stop dialog: it reads the favourite's id at the
 * long-pressed position and passes the id and position to the stops adapter's static move
 * listener.
 */
package com.pelnovan.nmpml.adapter;

import android.content.DialogInterface;

/**
 * Listener which removes selected fav if user confirms
 */
public class DeleteFavouriteConfirmListener implements DialogInterface.OnClickListener {

	public final FavouriteStopLongClickListener longClickListener;

	public DeleteFavouriteConfirmListener(FavouriteStopLongClickListener favouriteStopLongClickListener) {
		longClickListener = favouriteStopLongClickListener;
	}

	@Override
	public void onClick( DialogInterface dialogInterface, int i ) {

		// The position is the one captured when the row was bound, so the list must not have
		// shifted before the user confirms.
		int id = longClickListener.adapter.favourites.get(longClickListener.position).getId();
		FavouriteStopsAdapter.favouriteStopListener.onMove(id, longClickListener.position);
	}
}
