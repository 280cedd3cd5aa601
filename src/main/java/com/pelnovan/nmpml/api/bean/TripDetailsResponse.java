/*
 * Extends BaseResponse with the JSON data array, deserialized as a list of TripInfo trip or stop
 * records.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class TripDetailsResponse extends BaseResponse {




        /**
         * Stays null when the payload has no data key, since nothing initializes it.
         */
        @SerializedName("data")
        public List<TripInfo> data;

        public List<TripInfo> getData() {
            return data;
        }

        public void setData(List<TripInfo> data) {
            this.data = data;
        }

        /**
         * Prints data through List.toString, which in turn calls each TripInfo.toString.
         */
        @Override
        public String toString() {
            return  new StringBuilder()
                    .append("TripDetailsResponse{")
                    .append(",data = '").append(data).append('\'')
                    .append("}")
                    .toString();
        }


}
