/*
 * Forwards a tap on a trip-details row to the adapter's listener as an onItemAction call with the
 * integer 1, the adapter's visibility flag and the TripInfo captured when the listener was
 * created.
 */
package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.api.bean.TripInfo;

public class TripInfoClickListener implements View.OnClickListener {

    public final TripDetailsAdapter adapter;
    public final TripInfo info;

    public TripInfoClickListener(TripDetailsAdapter adapter, TripInfo info) {

        this.adapter = adapter;
        this.info = info;
    }

    /**
     * visibilityFlag is read at click time, not bind time.
     */
    @Override
    public void onClick(View v) {

        adapter.listener.onItemAction(
                1, adapter.visibilityFlag, info);
    }
}
