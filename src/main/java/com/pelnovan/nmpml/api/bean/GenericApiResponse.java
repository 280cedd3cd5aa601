/*
 * Holds the BaseResponse fields plus one data value of the caller's type T. Gson fills it by the
 * "data" key, and setData lets that value be replaced after a first parse.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

/**
 * The response envelope with its "data" field, an object or a list; ApiClient.requestTyped
 * replaces data with the value parsed as the caller's class.
 */
public class GenericApiResponse<T> extends BaseResponse {

    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
