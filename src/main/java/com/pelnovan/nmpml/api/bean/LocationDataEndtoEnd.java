/*
 * Describes one leg of a route result between a from and a to station, read from JSON through Gson
 * keys and able to be flattened into an Android Parcel. The halt field holds a JSON array as text,
 * and provideHaltList parses it on demand into ScheduleInGeneralHalt objects. Parcel reading and
 * writing go through the constructor and writeToParcel, which share one fixed field order.
 */
package com.pelnovan.nmpml.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parcelable over the six fields declared here plus the inherited sourceTime and
 * destinationTime.
 */
public class LocationDataEndtoEnd extends SearchRouteBetweenStationsModel implements Parcelable {
    /**
     * halt has no setter here. It is filled by Gson or by the Parcel constructor, and it must hold
     * JSON text for provideHaltList to work.
     */
    @SerializedName("halt")
    public String halt;

    @SerializedName("srno")
    public int srNo;

    @SerializedName("fromstationname")
    public String fromStationName;

    @SerializedName("tostationname")
    public String toStationName;

    @SerializedName("fromstationid")
    public String fromStationId;

    @SerializedName("tostationid")
    public String toStationId;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray
     * returns an array of nulls for the framework to fill.
     */
    public static final Creator<LocationDataEndtoEnd> CREATOR = new Creator<LocationDataEndtoEnd>() {
        @Override
        public LocationDataEndtoEnd createFromParcel(Parcel in) {
            return new LocationDataEndtoEnd(in);
        }

        @Override
        public LocationDataEndtoEnd[] newArray(int size) {
            return new LocationDataEndtoEnd[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes: srNo as int, then fromStationName,
     * toStationName, fromStationId, toStationId, halt, sourceTime and destinationTime as strings. A new field has to go in both
     * places at the same position. This is the only constructor, so there is no no-argument form.
     */
    public LocationDataEndtoEnd(Parcel in) {
        this.srNo = in.readInt();
        this.fromStationName = in.readString();
        this.toStationName = in.readString();
        this.fromStationId = in.readString();
        this.toStationId = in.readString();
        this.halt = in.readString();
        this.sourceTime = in.readString();
        this.destinationTime = in.readString();
    }

    /**
     * Overrides the parent's getter and returns the inherited field as it is; the same holds for
     * getSourceTime below.
     */
    @Override
    public String getDestinationTime() {
        return destinationTime;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getHalt() {
        return halt;
    }

    @Override
    public String getSourceTime() {
        return sourceTime;
    }

    public int getSrNo() {
        return srNo;
    }

    public String getToStationId() {
        return toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    /**
     * Builds a new Gson on each call and parses halt against the generic type captured by the
     * anonymous TypeToken subclass, which keeps List<ScheduleInGeneralHalt> past erasure. A null
     * halt yields null, and text that is not valid JSON makes Gson throw JsonSyntaxException. Each
     * call returns a new list.
     */
    public List<ScheduleInGeneralHalt> provideHaltList() {

        Type type = new TypeToken<List<ScheduleInGeneralHalt>>() {
        }.getType();

        return new Gson().fromJson(halt, type);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.srNo);
        dest.writeString(this.fromStationName);
        dest.writeString(this.toStationName);
        dest.writeString(this.fromStationId);
        dest.writeString(this.toStationId);
        dest.writeString(this.halt);
        dest.writeString(this.sourceTime);
        dest.writeString(this.destinationTime);
    }
}
