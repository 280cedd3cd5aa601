/*
 * Draws a route line on the live location map. The response data holds a JSON string of route
 * stops, which is parsed into RouteStop objects. Consecutive stops are joined into one geodesic
 * polyline, and the line is added to the activity's map only if it has points.
 */
package com.pelnovan.nmpml.activity;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.RouteStop;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.Arrays;
import java.util.List;

/**
 * Api Callback Of Live Location For Particular Route ID
 */

public class LiveLocationRouteCallback implements ApiClient.ObjectCallback {

    public final LiveLocationVehicleActivity activity;

    public LiveLocationRouteCallback(LiveLocationVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(String errorMessage, String apiName) {
        // Errors show the raw error message as a toast.
        ToastUtil.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(BaseResponse genericApiResponse, String s) {
        // The cast expects a GenericApiResponse whose data is a JSON string, not an already parsed
        // object.
        String json = (String) ((GenericApiResponse) genericApiResponse).getData();
        List<RouteStop> routeStops = new Gson().fromJson(json, new TypeToken<List<RouteStop>>() {
        }.getType());
        Log.d("LiveLocation", "Total points count" + routeStops.size());

        PolylineOptions polylineOptions = new PolylineOptions();
        // The width of 15 is in screen pixels, and the colour comes from the app's
        // colorPrimaryDark resource.
        polylineOptions.width(15);
        polylineOptions.color(activity.getResources().getColor(R.color.colorPrimaryDark));

        polylineOptions.geodesic(true);

        for (int i = 0; i < routeStops.size(); i++) {
            // Each pass adds the pair (i, i+1), so interior stops appear twice. For 4 stops the
            // points are s0,s1,s1,s2,s2,s3: 6 points, that is 2 × (n − 1).
            if (i < routeStops.size() - 1) {
                polylineOptions.addAll(Arrays.asList(new LatLng(routeStops.get(i).latitude,
                                routeStops.get(i).longitude),
                        new LatLng(routeStops.get(i + 1).latitude,
                                routeStops.get(i + 1).longitude)));
            }


        }
        // With zero stops or a single stop no pair is added, so no polyline is drawn.
        if (!polylineOptions.getPoints().isEmpty()) {
            activity.googleMap.addPolyline(polylineOptions);
        }
    }
}
