/*
 * Adds to BaseResponse a list of last-week punctuality records, read from the JSON key data into
 * dataList. The list stays null when that key is absent.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.ArrayList;

public class LaseWeekPunctualityInfoResponse extends BaseResponse{

    @SerializedName("data")
    public ArrayList<LastWeekPunctualityInfo> dataList;

    public ArrayList<LastWeekPunctualityInfo> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<LastWeekPunctualityInfo> dataList) {
        this.dataList = dataList;
    }
}
