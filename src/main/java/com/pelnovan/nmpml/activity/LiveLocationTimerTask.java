/*
 * TimerTask that posts an empty message with what 0 to the activity's refreshHandler on each run;
 * it touches no views itself.
 */
package com.pelnovan.nmpml.activity;

import java.util.TimerTask;

/**
 * Runs on the refresh Timer's thread and hands each tick to the activity's handler, which makes
 * the live-location request on the main thread.
 */
public class LiveLocationTimerTask extends TimerTask {
    public final LiveLocationVehicleActivity activity;

    public LiveLocationTimerTask(LiveLocationVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshHandler.sendEmptyMessage(0);
    }
}
