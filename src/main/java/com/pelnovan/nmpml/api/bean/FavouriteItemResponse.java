/*
 * Maps a reply whose "data" key holds a list of status and message pairs. Gson fills the public
 * fields by their @SerializedName keys, and the getters return those fields unchanged.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

/**
 * Reply to adding a favourite or changing a grievance: status 1 saved, 5 already exists.
 */
public class FavouriteItemResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "data" key, so callers must check it before reading the
     * status codes of its entries.
     */
    @SerializedName("data")
    public List<StatusData> data;

    public List<StatusData> getData() {
        return data;
    }

    public static class StatusData {
        @SerializedName("status")
        public int status;
        @SerializedName("message")
        public String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
