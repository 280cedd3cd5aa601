/*
 * Groups complaint-history entries under one ComplainID; the JSON key list is read and written
 * through getProductList and setProductList.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripHistoryHeaderInfo {



        @SerializedName("ComplainID")
        public String ComplainID;

        /**
         * Starts empty, so getProductList returns an empty list until it is replaced;
         * setProductList stores whatever reference it is given, null included.
         */
        @SerializedName("list")
        public ArrayList<TripHistoryItemDetail> list = new ArrayList<TripHistoryItemDetail>();

        public TripHistoryHeaderInfo(){}

        public ArrayList<TripHistoryItemDetail> getProductList(){
            return list;
        }

        public String getComplainID(){return ComplainID;}
        public  void setProductList(ArrayList<TripHistoryItemDetail> list){
            this.list=list;
        }

        public  void setComplainID(String complainID){
            ComplainID=complainID;
        }

}
