/*
 * Announcement record with a release date string, detail text and serial number. Gson fills each
 * field from a capitalised key that matches the field name exactly: AnnounceReleaseDt,
 * AnnouncementDetail and SrNo.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementInfo {

    @SerializedName("AnnounceReleaseDt")
    public String AnnounceReleaseDt;

    @SerializedName("AnnouncementDetail")
    public String AnnouncementDetail;

    /**
     * SrNo is a primitive int, so a missing or null key leaves it at 0 rather than null.
     */
    @SerializedName("SrNo")
    public int SrNo;

    /**
     * @return The AnnounceReleaseDt
     */
    public String getAnnounceReleaseDt() {
        return AnnounceReleaseDt;
    }

    /**
     * @param AnnounceReleaseDt The AnnounceReleaseDt
     */
    public void setAnnounceReleaseDt(String AnnounceReleaseDt) {
        this.AnnounceReleaseDt = AnnounceReleaseDt;
    }

    /**
     * @return The AnnouncementDetail
     */
    public String getAnnouncementDetail() {
        return AnnouncementDetail;
    }

    /**
     * @param AnnouncementDetail The AnnouncementDetail
     */
    public void setAnnouncementDetail(String AnnouncementDetail) {
        this.AnnouncementDetail = AnnouncementDetail;
    }

    /**
     * @return The SrNo
     */
    public int getSrNo() {
        return SrNo;
    }

    /**
     * @param SrNo The SrNo
     */
    public void setSrNo(int SrNo) {
        this.SrNo = SrNo;
    }
}
