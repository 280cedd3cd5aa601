// Stand-in for Google Maps SDK's com.google.android.gms.maps.GoogleMap: draws nothing, keeps what the app puts on the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps never reach this map, so the marker click, long click and info window hooks are stored but
 * never called, unlike in the Maps SDK.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SupportMapFragment fragment;
    private final UiSettings uiSettings = new UiSettings();

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    MapStyleOptions style;
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    InfoWindowAdapter infoWindowAdapter;
    OnMarkerClickListener onMarkerClickListener;
    OnMapLongClickListener onMapLongClickListener;
    OnCameraIdleListener onCameraIdleListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = clampZoom(update.move.apply(camera, size()));
        main.post(this::cameraIdle);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The move is made at once; the callback and the idle listener then run on the main thread. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        // durationMs is ignored and onCancel never runs; the SDK animates over the duration and
        // calls onCancel when a later move interrupts it.
        camera = clampZoom(update.move.apply(camera, size()));
        main.post(() -> {
            if (callback != null) callback.onFinish();
            cameraIdle();
        });
    }

    public Projection getProjection() {
        return new Projection(camera, size());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no permission check here, whereas the SDK throws SecurityException when
        // location permission is missing.
        myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Returns false when the style is not a JSON array of style rules, as the real map does for a bad style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.toString());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        this.style = style;
        return true;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** Nothing is drawn, so the map counts as loaded at once; the callback runs on the main thread. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) main.post(callback::onMapLoaded);
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    private static CameraPosition clampZoom(CameraPosition p) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        return zoom == p.zoom ? p : new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }

    /** The map view's size; before layout, the screen's size stands in for it. */
    Projection.Size size() {
        View view = fragment.getView();
        DisplayMetrics dm = view != null ? view.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        int w = view != null ? view.getWidth() : 0;
        int h = view != null ? view.getHeight() : 0;
        if (w <= 0 || h <= 0) {
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        return new Projection.Size(w, h, dm.density);
    }
}
