package com.pelnovan.nmpml.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response object that include a list of item and its common properties
 */
public class ItemListResponse extends BaseResponse {

    /**
     * Read from the "data" field. It stays null when the response omits it.
     */
    @SerializedName("data")
    public List<ApiResultCode> items;

}
