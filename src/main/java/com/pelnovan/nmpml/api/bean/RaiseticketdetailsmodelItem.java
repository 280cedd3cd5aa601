/*
 * Represents one status-history entry of a raised ticket, filled from JSON through SerializedName
 * keys and passable between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the six fields in the same order, and CREATOR is what the
 * platform uses to rebuild instances from a Parcel.
 */
package com.pelnovan.nmpml.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RaiseticketdetailsmodelItem implements Parcelable {

    @SerializedName("statusname")
    public String statusname;
    @SerializedName("srno")
    public int srno;
    @SerializedName("ticketstatusid")
    public int ticketstatusid;
    @SerializedName("ticketchangedate")
    public String ticketchangedate;
    @SerializedName("ticketid")
    public int ticketid;
    @SerializedName("remarks")
    public String remarks;


    /**
     * Reads in the exact order writeToParcel writes: ticketchangedate, ticketstatusid, srno,
     * statusname, ticketid, remarks. Swapping two int reads, say srno and ticketstatusid, would
     * silently exchange their values, because a Parcel carries no field names.
     */
    public RaiseticketdetailsmodelItem(Parcel in) {
        ticketchangedate = in.readString();
        ticketstatusid = in.readInt();
        srno = in.readInt();
        statusname = in.readString();
        ticketid = in.readInt();
        remarks = in.readString();
    }


     /**
      * The static CREATOR field is required by the Parcelable contract; unmarshalling looks it up
      * by this name to call createFromParcel, and newArray supplies typed arrays of the requested
      * size.
      */
     public static final Parcelable.Creator<RaiseticketdetailsmodelItem> CREATOR = new Parcelable.Creator<RaiseticketdetailsmodelItem>() {
        public RaiseticketdetailsmodelItem createFromParcel(Parcel in) {
            return new RaiseticketdetailsmodelItem(in);
        }

        public RaiseticketdetailsmodelItem[] newArray(int size) {
            return new RaiseticketdetailsmodelItem[size];
        }
    };


    public String getRemarks() {
        return remarks;
    }

    public int getSrno() {
        return srno;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getTicketchangedate() {
        return ticketchangedate;
    }

    public int getTicketid() {
        return ticketid;
    }

    public int getTicketstatusid() {
        return ticketstatusid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSrno(int srno) {
        this.srno = srno;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public void setTicketchangedate(String ticketchangedate) {
        this.ticketchangedate = ticketchangedate;
    }

    public void setTicketid(int ticketid) {
        this.ticketid = ticketid;
    }

    public void setTicketstatusid(int ticketstatusid) {
        this.ticketstatusid = ticketstatusid;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RaiseticketdetailsmodelItem{");
        // Every value, ints included, is wrapped in single quotes, so a ticketid of 7 prints as
        // ,ticketid = '7'.
        sb.append("ticketchangedate = '").append(ticketchangedate).append('\'');
        sb.append(",ticketstatusid = '").append(ticketstatusid).append('\'');
        sb.append(",srno = '").append(srno).append('\'');
        sb.append(",statusname = '").append(statusname).append('\'');
        sb.append(",ticketid = '").append(ticketid).append('\'');
        sb.append(",remarks = '").append(remarks).append('\'');
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout; any added field must be written and read at
        // the same position in both methods.
        dest.writeString(ticketchangedate);
        dest.writeInt(ticketstatusid);
        dest.writeInt(srno);
        dest.writeString(statusname);
        dest.writeInt(ticketid);
        dest.writeString(remarks);
    }
}
