/*
 * Gson TypeToken that captures ArrayList<TimeRangeModel>, so a JSON array can be deserialized with
 * its element type kept. It also holds a SearchRouteBetweenStationsActivity.
 */
package com.pelnovan.nmpml.activity.bus_between_two_location;

import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.bean.TimeRangeModel;

import java.util.ArrayList;

public class TimeRangeListToken extends TypeToken<ArrayList<TimeRangeModel>>{
    public final SearchRouteBetweenStationsActivity activity;

    public TimeRangeListToken(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }
}
