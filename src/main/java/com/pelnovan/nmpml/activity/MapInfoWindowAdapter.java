/*
 * Supplies the info window for markers on the stops map: a custom layout, inflated again on each
 * call, showing the marker's title.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.nmpml.R;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final FullScreenStopsMapActivity activity;

    public MapInfoWindowAdapter(FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = activity.getLayoutInflater().inflate(R.layout.custom_infowindow, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_iamhere);
        titleView.setText(marker.getTitle());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map uses this only when getInfoWindow returns null, which it never does here, so the
        // custom window replaces the whole frame.
        return null;
    }
}
