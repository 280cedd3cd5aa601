/*
 * Adds two flags to BaseResponse, read by Gson from isUpdateAvailable and isForceUpdate. Each
 * defaults to false when its key is missing, and the class offers only getters.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

public class CheckVersionApiResponse extends BaseResponse {

    @SerializedName("isUpdateAvailable")
    public boolean isUpdateAvailable;

    @SerializedName("isForceUpdate")
    public boolean isForceUpdate;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }
}
