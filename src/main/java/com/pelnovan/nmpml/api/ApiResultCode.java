package com.pelnovan.nmpml.api;

import com.google.gson.annotations.SerializedName;

/**
 * Maps the JSON "result" field. When the field is absent, status stays 0.
 */
public class ApiResultCode {
    @SerializedName("result")
    public int status;


}
