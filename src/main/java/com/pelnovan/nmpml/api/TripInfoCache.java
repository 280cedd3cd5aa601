/*
 * Keeps the upcoming and past trip lists in one process-wide object that callers share.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.TripInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that caches trip lists
 */

public class TripInfoCache {
    public static TripInfoCache instance;

    public List<TripInfo> upcomingTrips;
    public List<TripInfo> pastTrips;

    public TripInfoCache() {
        new ArrayList<>();
        new ArrayList<>();
        upcomingTrips = new ArrayList<>();
        pastTrips = new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * synchronized makes concurrent first calls create a single instance; later calls return it,
     * and its mutable lists are shared by every caller.
     */
    public synchronized static TripInfoCache getInstance() {
        if (instance == null) {
            instance = new TripInfoCache();
        }
        return instance;
    }

}
