/*
 * Extends BaseResponse with the list of service types that Gson reads from the data array; the
 * accessors only expose that list.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class AllServiceTypeResponse extends BaseResponse {

    public List<ServiceListModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListModel> serviceList) {
        this.serviceList = serviceList;
    }

    @SerializedName("data")
    public List<ServiceListModel> serviceList;

}
