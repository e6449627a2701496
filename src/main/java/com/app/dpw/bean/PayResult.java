/*
 * Bundles seven payment request strings so they can be passed through an Android Parcel. There is
 * no explicit constructor, so CREATOR builds an instance with the implicit default constructor and
 * fills each field itself.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String notify_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appid);
        parcel.writeString(noncestr);
        parcel.writeString(partnerid);
        parcel.writeString(prepayid);
        parcel.writeString(timestamp);
        parcel.writeString(sign);
        parcel.writeString(notify_url);
    }

    public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {

        @Override
        public PayResult createFromParcel(Parcel source) {
            PayResult res = new PayResult();
            res.appid = source.readString();
            res.noncestr = source.readString();
            res.partnerid = source.readString();
            res.prepayid = source.readString();
            res.timestamp = source.readString();
            res.sign = source.readString();
            res.notify_url = source.readString();
            return res;
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
