/*
 * Carries eight payment request strings through an Android Parcel: service, partner, notify URL,
 * seller email, trade number, body, subject and total fee. writeToParcel and the Parcel
 * constructor must keep one string order, because values are read by position. The creator
 * assigned to CREATOR calls that constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayZjzResult implements Parcelable {

    public String service;
    public String partner;
    public String notify_url;
    public String seller_email;
    public String out_trade_no;
    public String body;
    public String subject;
    public String total_fee;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service);
        dest.writeString(this.partner);
        dest.writeString(this.notify_url);
        dest.writeString(this.seller_email);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.body);
        dest.writeString(this.subject);
        // total_fee stays a String, so the amount crosses the parcel as text with no numeric
        // check.
        dest.writeString(this.total_fee);
    }

    public PayZjzResult() {
    }

    protected PayZjzResult(Parcel in) {
        this.service = in.readString();
        this.partner = in.readString();
        this.notify_url = in.readString();
        this.seller_email = in.readString();
        this.out_trade_no = in.readString();
        this.body = in.readString();
        this.subject = in.readString();
        this.total_fee = in.readString();
    }

    public static final Parcelable.Creator<PayZjzResult> CREATOR = new PayZjzResult$1();
}
