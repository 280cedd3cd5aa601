/*
 * Process-wide holder for the latest list of nearby stops. getInstance lazily creates the single
 * instance under the class lock, and nearByStops stays null until a caller assigns it.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.NearByStopsResponse;

import java.util.ArrayList;

public class NearByStopsCache {

    public static NearByStopsCache instance;

    public ArrayList<NearByStopsResponse.NearByStopData> nearByStops;

    public static synchronized NearByStopsCache getInstance() {

        if (instance == null) {

            instance = new NearByStopsCache();
        }

        return instance;
    }

}
