// Stand-in for Play services' com.google.android.gms.location.LocationRequest (how often and how exactly to locate).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long interval = 3600000L;
    long fastestInterval = 600000L;
    private float smallestDisplacement;

    public LocationRequest() {
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        // Negative values are stored here, whereas the library's setters reject them with
        // IllegalArgumentException.
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
