/*
 * Runs a station name search and reports the result through StationSearchCallback, tagged with the
 * FROM or TO direction fixed at construction. searchStations checks connectivity, posts the name
 * and current language as JSON with token headers, and on success turns the data array into
 * StationInfo objects. Empty results, parse failures and error responses with a non-empty body
 * call onNoStations. Network errors show a service error dialog, and other errors a toast. The
 * retry policy uses the timeoutMs inherited from TimeoutConfig.
 */
package com.pelnovan.nmpml.api;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.StationInfo;
import com.pelnovan.nmpml.constants.AppUtils;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 'Search Station' API helper class.
 */

public class StationSearchRequester extends TimeoutConfig {

    /**
     * The direction is passed back unchanged with the results, so one callback can serve both the
     * origin and the destination search field.
     */
    public enum SearchDirection {
        FROM,
        TO
    }

    public interface StationSearchCallback {
        /**
         * Receives a non-empty list built from the response's data array.
         */
        void onStationsFound(ArrayList<StationInfo> stations, SearchDirection direction);
        /**
         * Called for an empty data array, for a parse failure, or for an error response with a
         * non-empty body.
         */
        void onNoStations();
    }

    public Activity activity;
    public SearchDirection direction;

    public StationSearchRequester(Activity activity, SearchDirection direction) {

        this.activity = activity;
        this.direction = direction;

    }

    /**
     * With no network, the request is never built and the no-internet dialog is shown, so neither
     * callback method runs.
     */
    public void searchStations(String searchTxt, StationSearchCallback stationSearchCallback) {

        if (com.pelnovan.nmpml.utils.ScreenHelpers.isNetworkAvailable(activity)) {

            RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);

            String url = ApiConstants.SEARCH_STATION_URL; // Search station API url

            org.json.JSONObject jsonObject = new org.json.JSONObject();

            // A failure while filling the body is ignored, so the request can go out with
            // StationName or lan missing.
            try {
                String language = com.pelnovan.nmpml.utils.ScreenHelpers.getLanguage();

                jsonObject.put("StationName", searchTxt);
                jsonObject.put("lan", language);

            } catch (Exception e) {
            }

            JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<org.json.JSONObject>() {

                @Override
                public void onResponse(org.json.JSONObject response) {

                    if (response != null) {
                        try {

                            // A null response, or one whose text is empty, gets no callback at
                            // all.
                            if (AppUtils.isNotEmpty(response.toString())) {

                                // getJSONArray throws when data is missing or is not an array.
                                // That reaches the catch and reports onNoStations.
                                org.json.JSONArray dataArray = response.getJSONArray("data");

                                if (dataArray.length() > 0) {

                                    ArrayList<StationInfo> stationsList = new ArrayList<>();

                                    for (int i = 0; i < dataArray.length(); i++) {

                                        org.json.JSONObject jsonObj = dataArray.getJSONObject(i);

                                        StationInfo stationInfo = new StationInfo();

                                        if (jsonObj.has("stationid")) {
                                            // getInt throws if stationid cannot be read as an int,
                                            // and that fails the whole list rather than only one
                                            // station.
                                            stationInfo.setStationId(jsonObj.getInt("stationid"));
                                        }
                                        if (jsonObj.has("stationname")) {
                                            // The remaining fields are stored as their string
                                            // form, so a numeric lattitude such as 19.07 becomes
                                            // "19.07".
                                            stationInfo.setStationName(jsonObj.get("stationname").toString());
                                        }
                                        if (jsonObj.has("cityname")) {
                                            stationInfo.setCityName(jsonObj.get("cityname").toString());
                                        }
                                        if (jsonObj.has("lattitude")) {
                                            stationInfo.setLattitude(jsonObj.get("lattitude").toString());
                                        }
                                        if (jsonObj.has("longitude")) {
                                            stationInfo.setLongitude(jsonObj.get("longitude").toString());
                                        }
                                        if (jsonObj.has("afcsstationcode")) {
                                            stationInfo.setAfcsstationcode(jsonObj.get("afcsstationcode").toString());
                                        }

                                        stationsList.add(stationInfo);
                                    }

                                    stationSearchCallback.onStationsFound(stationsList, direction);

                                } else {
                                    stationSearchCallback.onNoStations();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stationSearchCallback.onNoStations();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("ERROR", "error => " + error.toString());

                    // NetworkError is checked first, so a connection failure shows the service
                    // dialog even if it carried a response body.
                    if (error instanceof NetworkError) {
                        com.pelnovan.nmpml.utils.ScreenHelpers.showServiceErrorDialog(activity);
                    } else if (error.networkResponse != null && error.networkResponse.data != null) {

                        String str = new String(error.networkResponse.data);

                        // For any non-empty body, onNoStations follows whether or not the body
                        // parses as BaseResponse. An empty body gives no callback.
                        if (AppUtils.isNotEmpty(str)) {
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(str, BaseResponse.class);
                            } catch (com.google.gson.JsonParseException e) {
                                e.printStackTrace();
                            }
                            stationSearchCallback.onNoStations();
                        }

                    } else {
                        // Errors without a network response, such as timeouts, only show the error
                        // message as a toast and never reach the callback.
                        ToastUtil.showToast(activity, error.getMessage());
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();
                    // Unlike the ApiClient requests, the token goes in a plain token header rather
                    // than a bearer Authorization header.
                    params.put("token", PrefsHelper.getInstance(activity).getString("token", "ifTokenNotExist"));
                    params.put("Content-Type", "application/json");
                    params.put("cache-control", "no-cache");

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // This allows one retry. Volley adds timeout times the multiplier before retrying, so
            // with a multiplier of 1.0 the retry waits twice as long: if timeoutMs were 10000, the
            // second attempt would get 20000 ms.
            postReq.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
            // Caching is off, so each keystroke-driven search goes to the server instead of
            // reusing an earlier response.
            postReq.setShouldCache(false);
            queue.add(postReq);

        } else {
            com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
        }

    }

}
