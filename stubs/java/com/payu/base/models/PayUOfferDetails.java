// Stand-in for PayU's checkout SDK: one bank offer listed in the offers sheet.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PayUOfferDetails implements Parcelable {
    private final String offerTitle;

    public PayUOfferDetails(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerTitle);
    }

    public static final Creator<PayUOfferDetails> CREATOR = new Creator<PayUOfferDetails>() {
        @Override
        public PayUOfferDetails createFromParcel(Parcel source) {
            return new PayUOfferDetails(source.readString());
        }

        @Override
        public PayUOfferDetails[] newArray(int size) {
            return new PayUOfferDetails[size];
        }
    };
}
