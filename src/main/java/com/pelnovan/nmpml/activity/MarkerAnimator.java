/*
 * Moves a map marker from a start to a final position over 2000 ms. It blends latitude and
 * longitude by an interpolated fraction, reposts itself on the handler every 16 ms until that
 * fraction reaches 1, and then hides or shows the marker.
 */
package com.pelnovan.nmpml.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * For Animating Live Location
 */
public class MarkerAnimator implements Runnable {
    /**
     * Uptime in milliseconds from SystemClock.uptimeMillis, which elapsed time is measured
     * against.
     */
    public final long start;
    public final LatLng finalPosition;
    public final Interpolator interpolator;
    public final Handler handler;
    public final LatLng startPosition;
    public final Marker marker;
    public final boolean hideAtLast;

    public MarkerAnimator(long start, Interpolator interpolator,
                   LatLng finalPosition, LatLng startPosition, Marker marker, Handler handler, boolean hideAtLast) {
        this.start = start;
        this.interpolator = interpolator;
        this.startPosition = startPosition;
        this.finalPosition = finalPosition;
        this.marker = marker;
        this.handler = handler;
        this.hideAtLast = hideAtLast;
    }

    @Override
    public void run() {

        long elapsed = android.os.SystemClock.uptimeMillis() - start;
        // The fraction of the 2000 ms run. At 500 ms t is 0.25, and a linear interpolator gives a
        // point 25% of the way from start to final.
        float t = (float) elapsed
                / 2000;
        float v = interpolator.getInterpolation(t);

        // Plain linear blending of the coordinates. With v = 0 the marker is at startPosition, and
        // with v = 1 at finalPosition.
        double lng = v * finalPosition.longitude + (1 - v)
                * startPosition.longitude;
        double lat = v * finalPosition.latitude + (1 - v)
                * startPosition.latitude;


        marker.setPosition(new LatLng(lat,lng ));

        // Repeat till progress is complete.
        if (v < 1) {
            // Post again 16ms later.
            handler.postDelayed(this, 16);
        } else {

            // Visibility is set only at the end, so the marker keeps its current visibility while
            // it moves.
            if (hideAtLast) {

                marker.setVisible(false);
            } else {

                marker.setVisible(true);
            }
        }
    }
}
