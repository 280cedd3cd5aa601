/*
 * Reads a reply whose data key holds a list of Data entries. Each entry pairs a Destination list
 * of TotalNoOfBusesInfo with a Time list of ShowTimeList. The class also adds its own exception
 * string, bound to the exception key.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class NearBusFilterDestinationAndTimeResponse extends BaseResponse {

    @SerializedName("exception")
    public String exception;

    @SerializedName("data")
    public List<Data> data ;

    public List<Data> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }


    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing response. The
     * keys Destination and Time are matched with their capital letters.
     */
    public class Data {

        @SerializedName("Destination")
        public List<TotalNoOfBusesInfo> destination ;

        @SerializedName("Time")
        public List<ShowTimeList> time ;

        public List<TotalNoOfBusesInfo> getDestination() {
            return destination;
        }

        public List<ShowTimeList> getTime() {
            return time;
        }

        public void setDestination(List<TotalNoOfBusesInfo> destination) {
            this.destination = destination;
        }

        public void setTime(List<ShowTimeList> time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "destination = '" + destination + '\'' +
                    ",time = '" + time + '\'' +
                    "}";
        }
    }

    /**
     * Builds the text by concatenating the data list, which calls each Data.toString and, through
     * that, each element's toString.
     */
    @Override
    public String toString() {
        return "NearBusFilterDestinationAndTimeResponse{" +
                "exception = '" + exception + '\'' +
                ",data = '" + data + '\'' +
                "}";
    }
}
