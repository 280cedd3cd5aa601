/*
 * Holds a device id and a status string, read by Gson from the capitalised keys DeviceId and
 * Status, with plain getters and setters and no checks on either value.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceIdFromIMEIModel {
    @SerializedName("DeviceId")
    public String DeviceId;
    @SerializedName("Status")
    public String Status;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getStatus() {
        return Status;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
