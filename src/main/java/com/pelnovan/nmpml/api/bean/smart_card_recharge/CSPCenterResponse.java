/*
 * A center name and numeric id that Gson fills from JSON and that can also be written to and
 * rebuilt from an Android Parcel, for example to pass it between screens. writeToParcel and the
 * Parcel constructor must handle the values in the same order, string then int. Android rebuilds
 * instances through CREATOR.
 */
package com.pelnovan.nmpml.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CSPCenterResponse implements Parcelable {

    //===========================================================
    // Fields
    //===========================================================

    @SerializedName("strCSPCenterName")
    public String strCSPCenterName;

    @SerializedName("intCSPCenterID")
    public int intCSPCenterID;


    //===========================================================
    // Constructor
    //===========================================================

    public CSPCenterResponse(Parcel in) {
        // Reads in the exact order writeToParcel writes, name first and then id. Reordering either
        // side would misread the parcel.
        strCSPCenterName = in.readString();
        intCSPCenterID = in.readInt();
    }


    //===========================================================
    // Getter & Setter
    //===========================================================

    public int getIntCSPCenterID() {
        return intCSPCenterID;
    }

    public String getStrCSPCenterName() {
        return strCSPCenterName;
    }


    //===========================================================
    // Abstract Methods
    //===========================================================

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as a null string and read back as null.
        dest.writeString(strCSPCenterName);
        dest.writeInt(intCSPCenterID);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this type.
     */
    public static final Creator<CSPCenterResponse> CREATOR = new Creator<CSPCenterResponse>() {
        @Override
        public CSPCenterResponse createFromParcel(Parcel in) {
            return new CSPCenterResponse(in);
        }

        @Override
        public CSPCenterResponse[] newArray(int size) {
            // Makes an array of the requested size with every slot null, for typed arrays built
            // from a parcel.
            return new CSPCenterResponse[size];
        }
    };
}
