// Stand-in for Google Maps SDK's com.google.android.gms.maps.SupportMapFragment: an androidx Fragment holding a blank map view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is a blank FrameLayout with no map drawing or touch handling, unlike the SDK's map
        // view.
        return new FrameLayout(inflater.getContext());
    }

    /** Hands the map to the callback on the main thread; it is the same map on every call. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) {
                map = new GoogleMap(this);
            }
            callback.onMapReady(map);
        });
    }
}
