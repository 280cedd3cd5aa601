/*
 * Registers this service as listener on whichever of the GPS and network providers are enabled,
 * the first time it is started, and replays each provider's last known fix at once. Every fix,
 * from either provider, is sent as a local broadcast. onDestroy removes the registration, and the
 * service cannot be bound.
 */
package com.pelnovan.nmpml.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Follows the device location while started (LocationPermissionActivity starts it once location
 * access is granted) and hands each fix to the screen as a local LOCATION_ACTION broadcast whose
 * LOCATION_DATA extra reads "Latitude lat\nLongitude lng".
 */
public class LocationService extends Service implements LocationListener {

    public LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated starts reuse the first registration instead of adding
        // listeners again.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Updates come no more often than every 5000 ms, and only after a move of 10
                    // m.
                    locationManager.requestLocationUpdates(provider, 5000, 10, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        // Sends the cached fix straight away, so the screen has a position before
                        // the first update.
                        onLocationChanged(last);
                    }
                }
            }
        }
        // Not sticky: if the system kills the service, it is not restarted until something starts
        // it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent("com.technosavy.showmedistance.LOCATION_ACTION");
        intent.putExtra("com.technosavy.showmedistance.LOCATION_DATA",
                "Latitude " + location.getLatitude() + "\nLongitude " + location.getLongitude());
        // Local broadcasts stay inside the app's own process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
