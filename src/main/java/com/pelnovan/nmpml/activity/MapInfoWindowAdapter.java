package com.pelnovan.nmpml.activity;

import android.view.View;
import android.widget.TextView;

import com.nmpml.R;

public class MapInfoWindowAdapter implements com.google.android.gms.maps.b.b_2 {

    public final FullScreenStopsMapActivity activity;

    public MapInfoWindowAdapter(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View a(com.google.android.gms.maps.model.e marker) {
        // A new view is inflated on each call with no parent, so no view is shared between
        // markers.
        View view = activity.getLayoutInflater().inflate(R.layout.custom_infowindow, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_iamhere);
        titleView.setText(marker.b());
        return view;
    }

    @Override
    public View b(com.google.android.gms.maps.model.e marker) {
        return null;
    }
}
