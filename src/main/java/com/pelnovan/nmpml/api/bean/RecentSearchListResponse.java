/*
 * Wraps a server reply whose data array holds recent station-to-station searches, adding that list
 * to whatever BaseResponse carries.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class RecentSearchListResponse extends BaseResponse {

    /**
     * If the reply has no data key, the list stays null rather than becoming empty.
     */
    @SerializedName("data")
    public List<RecentSearchBetweenStations> RecentSearchBetweenStationsList;

    public List<RecentSearchBetweenStations> getRecentSearchBetweenStationsList() {
        return RecentSearchBetweenStationsList;
    }

    public void setRecentSearchBetweenStationsList(List<RecentSearchBetweenStations> RecentSearchBetweenStationsList) {
        this.RecentSearchBetweenStationsList = RecentSearchBetweenStationsList;
    }

}
