/*
 * Holds one complaint-history entry as plain strings bound to JSON keys through @SerializedName,
 * with one getter and one setter per field and no validation.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable; every field is a String, so the whole entry goes through standard Java
 * serialization.
 */
public class TripHistoryItemDetail implements Serializable {


         @SerializedName("mobileNo")
         public String mobileNo;

         /**
          * The complaint date is kept as a raw string; no parsing or format check happens here.
          */
         @SerializedName("ComplainDate")
         public String ComplainDate;

         @SerializedName("FeedDesc")
         public String FeedDesc;

         @SerializedName("GrievanceType")
         public String GrievanceType;

         @SerializedName("serviceNo")
         public String serviceNo;

         /**
          * Leaves every field null until the setters or a JSON mapper fill it.
          */
         public TripHistoryItemDetail(){}

         public String getComplainDate() {
                  return ComplainDate;
         }

         public String getFeedDesc() {
                  return FeedDesc;
         }

         public String getGrievanceType() {
                  return GrievanceType;
         }

         public String getMobileNo() {
                  return mobileNo;
         }

         public String getServiceNo() {
                  return serviceNo;
         }

         public  void setComplainDate(String complainDate){
                  ComplainDate=complainDate;
         }

         public  void setFeedDesc(String feedDesc){
                  FeedDesc=feedDesc;
         }

         public void setGrievanceType(String grievanceType) {
                  GrievanceType = grievanceType;
         }

         public void setMobileNo(String mobileNo) {
                  this.mobileNo = mobileNo;
         }

         public void setServiceNo(String serviceNo) {
                  this.serviceNo = serviceNo;
         }




}
