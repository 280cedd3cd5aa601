/*
 * Maps one fare circular notification by @SerializedName: an integer collection ID, a title and a
 * URL, each exposed through a getter.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class FareCircularDataResponse {

    @SerializedName("collectionid")
    public int collectionid;

    @SerializedName("notificationtitle")
    public String notificationtitle;

    @SerializedName("notificationurl")
    public String notificationurl;

    public int getCollectionid() {
        return collectionid;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public String getNotificationurl() {
        return notificationurl;
    }
}
