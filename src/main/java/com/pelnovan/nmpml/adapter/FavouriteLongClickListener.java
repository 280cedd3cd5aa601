/*
 * Shows a yes/no confirmation when a favourite row is long-pressed. Yes goes to
 * DeleteConfirmListener, which reads this listener's adapter and position, and no just cancels the
 * dialog.
 */
package com.pelnovan.nmpml.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nmpml.R;

public class FavouriteLongClickListener implements View.OnLongClickListener {

    public final FavouriteStopAdapter adapter;
    public final int position;

    public FavouriteLongClickListener(FavouriteStopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle);
            // With cancelable set to false, the back key and taps outside do not close the dialog,
            // so only the yes or no button ends it.
            dialogBuilder.setMessage(adapter.context.getString(R.string.delete_fav_msg))
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DeleteConfirmListener(this))
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // cancel() only closes the dialog; the favourite list is left
                            // unchanged.
                            dialog.cancel();
                        }
                    });
            AlertDialog alert11 = dialogBuilder.create();
            alert11.show();
        // Returning true consumes the long press, so the row's click does not also fire.
        return true;
    }
}
