/*
 * Runs when the user confirms deleting a favourite: it reads the favourite's id at the
 * long-pressed position and hands the id and position to the adapter's shared static
 * favouriteDeleter.
 */
package com.pelnovan.nmpml.adapter;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final FavouriteLongClickListener longClickListener;

    public DeleteConfirmListener(FavouriteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        int favId = longClickListener.adapter.favourites.get(longClickListener.position).getId();
        int pos = longClickListener.position;
        FavouriteStopAdapter.favouriteDeleter.onMove(favId, pos);

    }

}
