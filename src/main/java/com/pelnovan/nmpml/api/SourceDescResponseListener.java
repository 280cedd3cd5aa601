package com.pelnovan.nmpml.api;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.pelnovan.nmpml.activity.PlanJourney;
import com.pelnovan.nmpml.api.bean.GetSourceDescBusesInfo;
import com.pelnovan.nmpml.constants.AppUtils;

import java.util.ArrayList;

/**
 * Parses the route search reply, a JSON array wrapped in an XML string element, and hands the
 * routes to the PlanJourney screen.
 */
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

        // The dialog is cancelled before parsing so it closes on every path, including the no-data
        // and exception paths.
        owner.progressDialog.cancel();

        // A null body leaves the screen unchanged apart from the closed dialog.
        if (o != null) {

            StringBuffer sb = new StringBuffer(o);
            // Precondition: the body holds the opening string tag and a closing tag after it. This
            // slicing runs before the try block, so the catch below does not cover it.
            int start = sb.indexOf("<string xmlns=\"http://tempuri.org/\">");
            int end = sb.indexOf("</string>");
            // 36 is the length of the opening tag searched for above. A tag at index 0 gives data
            // from index 36 up to the closing tag.
            String data = sb.substring(start + 36, end);

            try {

                // An empty payload, an empty array and any parse failure all end the same way:
                // results hidden and the no-data view shown.
                if (AppUtils.isNotEmpty(data)) {


                    org.json.a routesArray = new org.json.a(data);

                    if (routesArray.d() != 0) {
                        ArrayList<GetSourceDescBusesInfo> dataAlList = new ArrayList<>();
                        for (int i = 0; i < routesArray.d(); i++) {

                            org.json.c jsonObject = routesArray.b(i);

                            GetSourceDescBusesInfo getSourceDescBusesInfo = new GetSourceDescBusesInfo();

                            // RawId takes the row's position in the array, not the value sent
                            // under that key; the key only has to be present. Every field below is
                            // copied only when its key exists, so absent keys leave the bean's
                            // default.
                            if (jsonObject.a_4.containsKey("RawId")) {
                                getSourceDescBusesInfo.setRawId(i + "");
                            }
                            if (jsonObject.a_4.containsKey("RouteId")) {
                                getSourceDescBusesInfo.setRouteId(jsonObject.a("RouteId").toString());
                            }
                            if (jsonObject.a_4.containsKey("RouteName")) {
                                getSourceDescBusesInfo.setRouteName(jsonObject.a("RouteName").toString());
                            }
                            if (jsonObject.a_4.containsKey("RouteName_M")) {
                                getSourceDescBusesInfo.setRouteNameMarathi(jsonObject.a("RouteName_M").toString());
                            }
                            if (jsonObject.a_4.containsKey("RouteNo")) {
                                getSourceDescBusesInfo.setRouteNo(jsonObject.a("RouteNo").toString());
                            }
                            if (jsonObject.a_4.containsKey("ETATime")) {
                                getSourceDescBusesInfo.setEtaTime(jsonObject.a("ETATime").toString());
                            }
                            if (jsonObject.a_4.containsKey("ArrivalTime")) {
                                getSourceDescBusesInfo.setArrivalTime(jsonObject.a("ArrivalTime").toString());
                            }
                            // Keys such as FromstionName and ToStaionId are matched exactly as
                            // spelled; any change stops those fields from being filled.
                            if (jsonObject.a_4.containsKey("FromstionName")) {
                                getSourceDescBusesInfo.setFromStionName(jsonObject.a("FromstionName").toString());
                            }
                            if (jsonObject.a_4.containsKey("FromstionName_M")) {
                                getSourceDescBusesInfo.setFromStionNameMarathi(jsonObject.a("FromstionName_M").toString());
                            }
                            if (jsonObject.a_4.containsKey("ToStationName")) {
                                getSourceDescBusesInfo.setToStationName(jsonObject.a("ToStationName").toString());
                            }
                            if (jsonObject.a_4.containsKey("ToStationName_M")) {
                                getSourceDescBusesInfo.setToStationNameMarathi(jsonObject.a("ToStationName_M").toString());
                            }
                            if (jsonObject.a_4.containsKey("TripId")) {
                                getSourceDescBusesInfo.setTripId(jsonObject.a("TripId").toString());
                            }
                            if (jsonObject.a_4.containsKey("FromStationId")) {
                                getSourceDescBusesInfo.setFromStationId(jsonObject.a("FromStationId").toString());
                            }
                            if (jsonObject.a_4.containsKey("ToStaionId")) {
                                getSourceDescBusesInfo.setToStaionId(jsonObject.a("ToStaionId").toString());
                            }
                            if (jsonObject.a_4.containsKey("fromlat")) {
                                getSourceDescBusesInfo.setFromLat(jsonObject.a("fromlat").toString());
                            }
                            if (jsonObject.a_4.containsKey("fromlong")) {
                                getSourceDescBusesInfo.setFromLong(jsonObject.a("fromlong").toString());
                            }
                            if (jsonObject.a_4.containsKey("tolat")) {
                                getSourceDescBusesInfo.setToLat(jsonObject.a("tolat").toString());
                            }
                            if (jsonObject.a_4.containsKey("tolong")) {
                                getSourceDescBusesInfo.setToLong(jsonObject.a("tolong").toString());
                            }
                            if (jsonObject.a_4.containsKey("RouteType")) {
                                getSourceDescBusesInfo.setRouteType(jsonObject.a("RouteType").toString());
                            }
                            if (jsonObject.a_4.containsKey("ConnectedRoute")) {
                                getSourceDescBusesInfo.setConnectedRoute(jsonObject.a("ConnectedRoute").toString());
                            }

                            if (jsonObject.a_4.containsKey("BusRunningStatus")) {
                                getSourceDescBusesInfo.setBusRunningStatus(jsonObject.a("BusRunningStatus").toString());
                            }

                            dataAlList.add(getSourceDescBusesInfo);
                        }

                        // The callback must be a PlanJourney.RouteSearchCallback; any other
                        // RouteCallback fails this cast.
                        PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                        routeCallback.onRoutesFound(dataAlList);
                    } else {
                        PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                        routeCallback.planJourney.resultLayout.setVisibility(View.GONE);
                        routeCallback.planJourney.noDataView.setVisibility(View.VISIBLE);
                    }

                } else {
                    PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                    routeCallback.planJourney.resultLayout.setVisibility(View.GONE);
                    routeCallback.planJourney.noDataView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();

                PlanJourney.RouteSearchCallback routeCallback = (PlanJourney.RouteSearchCallback) callback;
                routeCallback.planJourney.resultLayout.setVisibility(View.GONE);
                routeCallback.planJourney.noDataView.setVisibility(View.VISIBLE);

            }

        }

    }
}
