// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient: fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderClient {
    /** Android listeners registered for each app listener or callback, so they can be removed again. */
    private static final Map<Object, android.location.LocationListener> REGISTERED = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        start(context, request, callback,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper);
        // The task is already successful even when neither provider exists and no fix can come.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(context, callback);
        return Tasks.forResult(null);
    }

    /**
     * Listens on the GPS and network providers that exist. Without a location permission
     * LocationManager throws SecurityException, as the fused provider does.
     */
    static void start(Context context, LocationRequest request, Object key, android.location.LocationListener listener, Looper looper) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        stop(context, key);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                // Interval and priority are unused and minTime is 0, so each provider fix is
                // passed on, whereas the fused provider paces fixes by the interval.
                manager.requestLocationUpdates(provider, 0L, request.getSmallestDisplacement(), listener,
                        looper != null ? looper : Looper.getMainLooper());
            }
        }
        REGISTERED.put(key, listener);
    }

    static void stop(Context context, Object key) {
        android.location.LocationListener listener = REGISTERED.remove(key);
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }
}
