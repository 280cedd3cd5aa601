package com.pelnovan.nmpml.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nmpml.R;

/**
 * Long click listener for favourite fav list item
 */
public class FavouriteStopLongClickListener implements View.OnLongClickListener {
	public final FavouriteStopsAdapter adapter;
	public final int position;

	public FavouriteStopLongClickListener( FavouriteStopsAdapter favouriteStopsAdapter, int position ) {
		this.adapter = favouriteStopsAdapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick( View view ) {

		// The adapter's context must be able to host a dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle);
		// Not cancelable, so back or an outside tap does not close it; only yes or no do.
		builder.setMessage(adapter.context.getString(R.string.delete_fav_msg)).setCancelable(false)
				.setPositiveButton(R.string.yes, new DeleteFavouriteConfirmListener(this))
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id ) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// Returning true consumes the long press, so the view does not also run its click
		// handling.
		return true;
	}
}
