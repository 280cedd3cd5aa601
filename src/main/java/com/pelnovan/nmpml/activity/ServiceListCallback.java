/*
 * Turns the JSON text returned for "GetListOfScheduleandRunningVehicle" into ServiceNumberInfo
 * rows on SearchByServiceNumber, then shows either the list or the no-record text. Each array
 * object is handled by its Status field: "1" becomes a row with every missing field set to "NA",
 * and "0" sets the no-bus message. The constructor makes a single ServiceItemCallback, which is
 * reused for every adapter this callback builds. Replies with any other request type are ignored.
 */
package com.pelnovan.nmpml.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.adapter.ServiceNumberAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ServiceNumberInfo;
import com.nmpml.R;

import java.util.ArrayList;

public class ServiceListCallback implements ApiClient.StringCallback {
    /**
     * The activity whose serviceNumbers, adapter, serviceList and noRecordText this callback
     * changes.
     */
    public final SearchByServiceNumber serviceActivity;
    public ServiceNumberAdapter.ServiceNumberItemListener itemListener;


    public ServiceListCallback(SearchByServiceNumber searchByServiceNumber) {

        this.serviceActivity = searchByServiceNumber;
        this.itemListener = new ServiceItemCallback(this);
    }

    @Override
    public void onSuccess(String responseData, String requestType) {
        if (TextUtils.equals(requestType, "GetListOfScheduleandRunningVehicle")) {
            try {
                // A fresh list replaces the previous one on each reply, so old results never mix
                // with new ones.
                serviceActivity.serviceNumbers = new ArrayList<>();
                org.json.JSONArray jsonArray = new org.json.JSONArray(responseData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ServiceNumberInfo info = new ServiceNumberInfo();

                    org.json.JSONObject jsonobj = jsonArray.getJSONObject(i);
                    // Objects without a Status key are skipped completely and add no row.
                    if (jsonobj.has("Status")) {
                        // toString makes a JSON number and a JSON string match in the same way: 1
                        // and "1" both give "1".
                        String status = jsonobj.get("Status").toString();
                        info.setStatus(status);
                        if (TextUtils.equals(status, "1")) {
                            // For example, {"Status":"1","Vehicleid":"7"} gives a row with
                            // vehicleId "7", and every other field, the favourite flag included,
                            // is set to "NA".
                            if (jsonobj.has("Vehicleid")) {
                                String vehicleId = jsonobj.get("Vehicleid").toString();
                                info.setVehicleId(vehicleId);
                            } else {
                                info.setVehicleId("NA");
                            }

                            if (jsonobj.has("RouteId")) {
                                String routeId = jsonobj.get("RouteId").toString();
                                info.setRouteId(routeId);
                            } else {
                                info.setRouteId("NA");
                            }

                            if (jsonobj.has("Routename")) {
                                String serviceName = jsonobj.get("Routename").toString();
                                info.setServiceName(serviceName);
                            } else {
                                info.setServiceName("NA");
                            }

                            // VehicleNumber is stored as the bus number, and Routename (above) as
                            // the service name.
                            if (jsonobj.has("VehicleNumber")) {
                                String routeName = jsonobj.get("VehicleNumber").toString();
                                info.setBusNo(routeName);
                            } else {
                                info.setBusNo("NA");
                            }

                            if (jsonobj.has("ArrivalTime")) {
                                String arrivalTime = jsonobj.get("ArrivalTime").toString();
                                info.setSetArrivalTime(arrivalTime);
                            } else {
                                info.setSetArrivalTime("NA");
                            }

                            if (jsonobj.has("TripID")) {
                                String tripId = jsonobj.get("TripID").toString();
                                info.setTripId(tripId);
                            } else {
                                info.setTripId("NA");
                            }

                            if (jsonobj.has("VehicleServiceType")) {
                                String busServiceType = jsonobj.get("VehicleServiceType").toString();
                                info.setBusServiceType(busServiceType);
                            } else {
                                info.setBusServiceType("NA");
                            }

                            if (jsonobj.has("BusRunningStatus")) {
                                String busRunningStatus = jsonobj.get("BusRunningStatus").toString();
                                info.setBusRunningStatus(busRunningStatus);
                            } else {
                                info.setBusRunningStatus("NA");
                            }
                            info.setFavourite(jsonobj.has("Favourite") ? jsonobj.get("Favourite").toString() : "NA");
                            serviceActivity.serviceNumbers.add(info);
                        } else if (TextUtils.equals(status, "0")) {
                            // JSONObject.get throws JSONException when "Message" is absent. That
                            // jumps to the catch below, stops the loop and skips the no-bus text
                            // and the visibility update.
                            jsonobj.get("Message").toString();
                            serviceActivity.noRecordText.setText(serviceActivity.getResources().getString(R.string.no_bus_available));
                        }
                    }
                }
                // A new adapter is built on each non-empty reply, rather than an old one being
                // refreshed.
                if (serviceActivity.serviceNumbers.size() > 0) {
                    serviceActivity.noRecordText.setVisibility(View.GONE);
                    serviceActivity.serviceList.setVisibility(View.VISIBLE);
                    serviceActivity.adapter = new ServiceNumberAdapter(serviceActivity, serviceActivity.serviceNumbers, itemListener);
                    serviceActivity.serviceList.setAdapter(serviceActivity.adapter);
                } else {
                    serviceActivity.serviceList.setVisibility(View.GONE);
                    serviceActivity.noRecordText.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String exception, String requestType) {

    }
}
