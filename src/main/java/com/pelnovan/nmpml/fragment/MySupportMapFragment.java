/*
 * Map fragment that wraps the map's own view in a MapTouchFrameLayout and returns that wrapper
 * from onCreateView, while getView hands back the inner map view.
 */
package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.pelnovan.nmpml.utils.MapTouchFrameLayout;

public class MySupportMapFragment extends SupportMapFragment {
    public View mapView;

    public MapTouchFrameLayout container;

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        this.container = new MapTouchFrameLayout(getActivity());
        this.container.addView(mapView);
        return this.container;
    }

}
