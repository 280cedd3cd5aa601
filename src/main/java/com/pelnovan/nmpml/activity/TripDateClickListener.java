package com.pelnovan.nmpml.activity;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TripDateClickListener implements View.OnClickListener {

    public final TripDetailsActivity activity;

    public TripDateClickListener(TripDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // activity.trips must not be null; an empty list is allowed. The trip details are fetched
        // again in every case.
        if (!activity.trips.isEmpty()) {
            String originDate = activity.trips.get(0).getSchOriginDate();
            if (originDate == null || originDate.isEmpty()) {
                simpleDateFormat.format(now);
            }
        } else {
            simpleDateFormat.format(now);
        }
        activity.fetchTripDetails();
    }
}
