package com.pelnovan.nmpml.adapter;

import android.view.View;

import com.pelnovan.nmpml.activity.TripDetailsActivity$TripInfoHandler;
import com.pelnovan.nmpml.api.bean.TripInfo;

public class TripInfoClickListener implements View.OnClickListener {

    public final TripDetailsAdapter adapter;
    public final TripInfo info;

    public TripInfoClickListener(TripDetailsAdapter adapter, TripInfo info) {

        this.adapter = adapter;
        this.info = info;
    }

    /**
     * adapter.listener must be a TripDetailsActivity$TripInfoHandler. visibilityFlag is read at
     * click time, not bind time.
     */
    @Override
    public void onClick(View v) {

        ((TripDetailsActivity$TripInfoHandler) adapter.listener).onTripSelected(
                1, adapter.visibilityFlag, info);
    }
}
