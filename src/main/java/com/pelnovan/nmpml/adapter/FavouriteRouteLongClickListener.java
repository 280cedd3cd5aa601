/*
 * Asks the user to confirm deleting a favourite route when its row is long-pressed. The yes button
 * looks up the favourite's id at the captured position and hands the id and position to the route
 * adapter's static move listener. The no button only closes the dialog. Because the dialog is not
 * cancelable, back presses and outside touches do not dismiss it.
 */
package com.pelnovan.nmpml.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nmpml.R;

/**
 * Long click listener for fav route items
 */
public class FavouriteRouteLongClickListener implements View.OnLongClickListener {
	public final FavouriteRoutesAdapter adapter;
	public final int position;

	public FavouriteRouteLongClickListener( FavouriteRoutesAdapter favouriteRoutesAdapter,
			int position) {
		this.adapter = favouriteRoutesAdapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick( View view ) {

		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle);
		builder.setMessage(adapter.context.getString(R.string.delete_fav_msg)).setCancelable(false)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id ) {

						// The lookup runs when the user confirms, not when the row is
						// long-pressed, and uses the position captured when the row was bound.
						int id1 = adapter.favourites.get(position).getId();
						FavouriteRoutesAdapter.favouriteRouteListener.onMove(id1, position);
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id ) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

		// Returning true consumes the long press, so the view does not run its default
		// handling or the click listener.
		return true;
	}
}
