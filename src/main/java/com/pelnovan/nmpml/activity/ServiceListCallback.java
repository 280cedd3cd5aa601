package com.pelnovan.nmpml.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnovan.nmpml.adapter.ServiceNumberAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.ServiceNumberInfo;
import com.nmpml.R;

import java.util.ArrayList;

/**
 * Parses the vehicle-list response into ServiceNumberInfo entries, then shows either the list or
 * the no-record text.
 */
public class ServiceListCallback implements ApiClient.StringCallback {
    public final SearchByServiceNumber serviceActivity;
    public ServiceNumberAdapter.ServiceNumberItemListener itemListener;


    public ServiceListCallback(SearchByServiceNumber searchByServiceNumber) {

        this.serviceActivity = searchByServiceNumber;
        this.itemListener = new ServiceItemCallback(this);
    }

    @Override
    public void onSuccess(String responseData, String requestType) {
        // Responses for any other request type are ignored.
        if (TextUtils.equals(requestType, "GetListOfScheduleandRunningVehicle")) {
            try {
                // Replaced on each response, so earlier results are dropped, not appended.
                serviceActivity.serviceNumbers = new ArrayList<>();
                org.json.a jsonArray = new org.json.a(responseData);
                for (int i = 0; i < jsonArray.d(); i++) {
                    ServiceNumberInfo info = new ServiceNumberInfo();

                    org.json.c jsonobj = jsonArray.b(i);
                    // Entries without a Status key add nothing.
                    if (jsonobj.a_4.containsKey("Status")) {
                        String status = jsonobj.a("Status").toString();
                        info.setStatus(status);
                        // Status "1" adds a vehicle, and every missing field becomes "NA", so the
                        // adapter never gets a null from an absent key. Status "0" only sets the
                        // no-bus text. Other statuses are ignored.
                        if (TextUtils.equals(status, "1")) {
                            if (jsonobj.a_4.containsKey("Vehicleid")) {
                                String vehicleId = jsonobj.a("Vehicleid").toString();
                                info.setVehicleId(vehicleId);
                            } else {
                                info.setVehicleId("NA");
                            }

                            if (jsonobj.a_4.containsKey("RouteId")) {
                                String routeId = jsonobj.a("RouteId").toString();
                                info.setRouteId(routeId);
                            } else {
                                info.setRouteId("NA");
                            }

                            if (jsonobj.a_4.containsKey("Routename")) {
                                String serviceName = jsonobj.a("Routename").toString();
                                info.setServiceName(serviceName);
                            } else {
                                info.setServiceName("NA");
                            }

                            if (jsonobj.a_4.containsKey("VehicleNumber")) {
                                // VehicleNumber is stored as the bus number.
                                String routeName = jsonobj.a("VehicleNumber").toString();
                                info.setBusNo(routeName);
                            } else {
                                info.setBusNo("NA");
                            }

                            if (jsonobj.a_4.containsKey("ArrivalTime")) {
                                String arrivalTime = jsonobj.a("ArrivalTime").toString();
                                info.setSetArrivalTime(arrivalTime);
                            } else {
                                info.setSetArrivalTime("NA");
                            }

                            if (jsonobj.a_4.containsKey("TripID")) {
                                String tripId = jsonobj.a("TripID").toString();
                                info.setTripId(tripId);
                            } else {
                                info.setTripId("NA");
                            }

                            if (jsonobj.a_4.containsKey("VehicleServiceType")) {
                                String busServiceType = jsonobj.a("VehicleServiceType").toString();
                                info.setBusServiceType(busServiceType);
                            } else {
                                info.setBusServiceType("NA");
                            }

                            if (jsonobj.a_4.containsKey("BusRunningStatus")) {
                                String busRunningStatus = jsonobj.a("BusRunningStatus").toString();
                                info.setBusRunningStatus(busRunningStatus);
                            } else {
                                info.setBusRunningStatus("NA");
                            }
                            serviceActivity.serviceNumbers.add(info);
                        } else if (TextUtils.equals(status, "0")) {
                            jsonobj.a("Message").toString();
                            // Only the text is set here. Whether it shows is decided after the
                            // loop, so it appears only when no status-1 entry was added.
                            serviceActivity.noRecordText.setText(serviceActivity.getResources().getString(R.string.no_bus_available));
                        }
                    }
                }
                // With no entries, the list is hidden and the no-record text shown. If no status-0
                // entry came, the text keeps its previous content.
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
