/*
 * Parses the route search reply, a JSON array wrapped in an XML string element, into
 * GetSourceDescBusesInfo items for PlanJourney. After cancelling the progress dialog, it takes the
 * text between the opening and closing string tags and copies each array element's known keys into
 * a bean. The finished list goes to the RouteSearchCallback's onRoutesFound. An empty payload, an
 * empty array or any exception instead hides the route list and shows the empty-text layout. A
 * null body leaves the screen unchanged.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.pelnovan.nmpml.activity.PlanJourney;
import com.pelnovan.nmpml.api.bean.GetSourceDescBusesInfo;
import com.pelnovan.nmpml.constants.AppUtils;

import java.util.ArrayList;

public class SourceDescResponseListener implements Response.Listener<String> {

    public final ProgressApiBase owner;
    public final ProgressApiBase.RouteCallback callback;

    public SourceDescResponseListener(ProgressApiBase owner, ProgressApiBase.RouteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String o) {

        Log.d("Response sour desc : ", o);

        // The dialog is cancelled before parsing, so it closes on every outcome, including the
        // empty and failure paths below.
        owner.progressDialog.cancel();

        if (o != null) {

            try {
                StringBuffer sb = new StringBuffer(o);
                // A body without the opening string tag and a closing tag after it fails this
                // slicing, and the catch below shows the no-data view.
                int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">");
                int end = sb.indexOf("</string>");
                // 36 is the length of the opening tag string, so the slice starts right after its
                // closing angle bracket. For a body with the tag at index 0, data runs from index
                // 36 up to the first closing string tag, so only the JSON array text is left.
                String data = sb.substring(start + 36, end);

                // An empty slice means no payload and goes straight to the empty view.
                if (AppUtils.isNotEmpty(data)) {


                    // A payload that is not a JSON array, such as a plain text message, throws
                    // here and ends in the catch.
                    org.json.JSONArray routesArray = new org.json.JSONArray(data);

                    if (routesArray.length() != 0) {
                        ArrayList<GetSourceDescBusesInfo> dataAlList = new ArrayList<>();
                        for (int i = 0; i < routesArray.length(); i++) {

                            org.json.JSONObject jsonObject = routesArray.getJSONObject(i);

                            GetSourceDescBusesInfo getSourceDescBusesInfo = new GetSourceDescBusesInfo();

                            // RawId is not copied from the server. When the key is present, the
                            // element's position in the array is stored instead, so the third
                            // element gets "2".
                            if (jsonObject.has("RawId")) {
                                getSourceDescBusesInfo.setRawId(i + "");
                            }
                            if (jsonObject.has("RouteId")) {
                                // Each other field is copied in its toString form, so numbers
                                // arrive as text. For example, RouteId 15 becomes "15", and a JSON
                                // null becomes "null".
                                getSourceDescBusesInfo.setRouteId(jsonObject.get("RouteId").toString());
                            }
                            if (jsonObject.has("RouteName")) {
                                getSourceDescBusesInfo.setRouteName(jsonObject.get("RouteName").toString());
                            }
                            if (jsonObject.has("RouteName_M")) {
                                getSourceDescBusesInfo.setRouteNameMarathi(jsonObject.get("RouteName_M").toString());
                            }
                            if (jsonObject.has("RouteNo")) {
                                getSourceDescBusesInfo.setRouteNo(jsonObject.get("RouteNo").toString());
                            }
                            if (jsonObject.has("ETATime")) {
                                getSourceDescBusesInfo.setEtaTime(jsonObject.get("ETATime").toString());
                            }
                            if (jsonObject.has("ArrivalTime")) {
                                getSourceDescBusesInfo.setArrivalTime(jsonObject.get("ArrivalTime").toString());
                            }
                            // Keys are matched exactly as written here, because has() is case
                            // sensitive. A differently spelled key in the reply leaves the
                            // matching bean field unset.
                            if (jsonObject.has("FromstionName")) {
                                getSourceDescBusesInfo.setFromStionName(jsonObject.get("FromstionName").toString());
                            }
                            if (jsonObject.has("FromstionName_M")) {
                                getSourceDescBusesInfo.setFromStionNameMarathi(jsonObject.get("FromstionName_M").toString());
                            }
                            if (jsonObject.has("ToStationName")) {
                                getSourceDescBusesInfo.setToStationName(jsonObject.get("ToStationName").toString());
                            }
                            if (jsonObject.has("ToStationName_M")) {
                                getSourceDescBusesInfo.setToStationNameMarathi(jsonObject.get("ToStationName_M").toString());
                            }
                            if (jsonObject.has("TripId")) {
                                getSourceDescBusesInfo.setTripId(jsonObject.get("TripId").toString());
                            }
                            if (jsonObject.has("FromStationId")) {
                                getSourceDescBusesInfo.setFromStationId(jsonObject.get("FromStationId").toString());
                            }
                            if (jsonObject.has("ToStaionId")) {
                                getSourceDescBusesInfo.setToStaionId(jsonObject.get("ToStaionId").toString());
                            }
                            if (jsonObject.has("fromlat")) {
                                getSourceDescBusesInfo.setFromLat(jsonObject.get("fromlat").toString());
                            }
                            if (jsonObject.has("fromlong")) {
                                getSourceDescBusesInfo.setFromLong(jsonObject.get("fromlong").toString());
                            }
                            if (jsonObject.has("tolat")) {
                                getSourceDescBusesInfo.setToLat(jsonObject.get("tolat").toString());
                            }
                            if (jsonObject.has("tolong")) {
                                getSourceDescBusesInfo.setToLong(jsonObject.get("tolong").toString());
                            }
                            // An absent key simply leaves its setter uncalled, so the bean keeps
                            // its default for that field.
                            if (jsonObject.has("RouteType")) {
                                getSourceDescBusesInfo.setRouteType(jsonObject.get("RouteType").toString());
                            }
                            if (jsonObject.has("ConnectedRoute")) {
                                getSourceDescBusesInfo.setConnectedRoute(jsonObject.get("ConnectedRoute").toString());
                            }

                            if (jsonObject.has("BusRunningStatus")) {
                                getSourceDescBusesInfo.setBusRunningStatus(jsonObject.get("BusRunningStatus").toString());
                            }

                            dataAlList.add(getSourceDescBusesInfo);
                        }

                        // Every path in this method casts callback to
                        // PlanJourney.RouteSearchCallback, including the empty and error views.
                        PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                        routeCallback.onRoutesFound(dataAlList);
                    } else {
                        // An empty array shows the same empty view as a failure, so the user
                        // cannot tell the two apart.
                        PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                        routeCallback.planJourney.routeListView.setVisibility(View.GONE);
                        routeCallback.planJourney.emptyTextLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                    routeCallback.planJourney.routeListView.setVisibility(View.GONE);
                    routeCallback.planJourney.emptyTextLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception from slicing, JSON parsing or onRoutesFound itself ends here and
                // shows the empty view.
                e.printStackTrace();

                PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                routeCallback.planJourney.routeListView.setVisibility(View.GONE);
                routeCallback.planJourney.emptyTextLayout.setVisibility(View.VISIBLE);

            }

        }

    }
}
