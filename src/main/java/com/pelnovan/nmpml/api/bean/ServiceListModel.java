/*
 * Describes one selectable service type: an id and name from JSON, a status string, and an
 * isChecked flag that setChecked can also change locally. Identity rests on the service type id
 * alone. Through equals and hashCode, collections treat two instances with the same id as one
 * entry even when their names or checked state differ.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceListModel implements Serializable {

    @SerializedName("Status")
    public String status;

    @SerializedName("servicetypeid")
    public String ServiceTypeId;

    @SerializedName("servicetype")
    public String ServiceTypeName;

    @SerializedName("isChecked")
    public boolean isChecked;


    public ServiceListModel() {
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setServiceTypeId(String serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceTypeId() {
        return ServiceTypeId;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Compares only ServiceTypeId, calling equals on the other object's id. Any argument that is
     * not a ServiceListModel, null included, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ServiceListModel) {
            ServiceListModel serviceListModel = (ServiceListModel) obj;
            return serviceListModel.ServiceTypeId.equals(ServiceTypeId);

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals. A null id gives 0, so hashCode
        // itself never throws.
        return ServiceTypeId == null ? 0 : ServiceTypeId.hashCode();
    }
}
