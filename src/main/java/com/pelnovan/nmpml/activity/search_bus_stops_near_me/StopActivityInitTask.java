/*
 * Runnable that prints a debug marker to standard output and then starts StopActivity's location
 * settings check.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

public class StopActivityInitTask implements Runnable {
    public final StopActivity activity;

    public StopActivityInitTask(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        System.out.println("====MM_Hiii====");
        this.activity.checkLocationSettings();
    }
}
