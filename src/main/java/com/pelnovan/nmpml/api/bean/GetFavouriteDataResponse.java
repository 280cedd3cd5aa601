/*
 * Response wrapper that adds a list of FavouriteRouteInfo entries, read from JSON key "data", on
 * top of BaseResponse; the list is null if that key is missing.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class GetFavouriteDataResponse extends BaseResponse {

    @SerializedName("data")
    public List<FavouriteRouteInfo> favouriteData;

    public List<FavouriteRouteInfo> getFavouriteData() {
        return favouriteData;
    }

    public void setFavouriteData(List<FavouriteRouteInfo> favouriteData) {
        this.favouriteData = favouriteData;
    }

}
