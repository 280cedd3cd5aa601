/*
 * Holds the same announcement data as AnnouncementInfo, but reads it from the snake_case keys
 * announce_release_dt, announcement_detail and sr_no and offers getters only.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementList {

    @SerializedName("announce_release_dt")
    public String announcementReleaseDate;
    @SerializedName("announcement_detail")
    public String announcementDetail;
    @SerializedName("sr_no")
    public int srNo;

    public String getAnnouncementReleaseDate() {
        return this.announcementReleaseDate;
    }

    public String getAnnouncementDetail() {
        return this.announcementDetail;
    }

    public int getSrNo() {
        return this.srNo;
    }
}
