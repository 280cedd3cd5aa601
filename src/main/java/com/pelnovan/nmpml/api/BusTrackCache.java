/*
 * Process-wide holder for the latest bus track list. getInstance lazily creates the single
 * instance under the class lock, and busTracks stays null until some caller assigns it.
 */
package com.pelnovan.nmpml.api;

import com.pelnovan.nmpml.api.bean.BusTrackInfo;

import java.util.ArrayList;

public class BusTrackCache {

    public static BusTrackCache instance;

    public ArrayList<BusTrackInfo> busTracks;

    public static synchronized BusTrackCache getInstance() {

        if (instance == null) {

            instance = new BusTrackCache();
        }

        return instance;
    }

}
