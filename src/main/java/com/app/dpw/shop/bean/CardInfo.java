/*
 * Carries a card's integer id, start and end times, integer type, discount, name and member_use,
 * and parcels them.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the protected Parcel constructor is declared, so Java adds no default constructor.
 * Instances come from CREATOR, or from code in the same package or a subclass.
 */
public class CardInfo implements Parcelable {

    public int card_id;
    public String starttime;
    public String endtime;
    public int type;
    public String discount;
    public String card_name;
    public String member_use;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.card_id);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeInt(this.type);
        dest.writeString(this.discount);
        dest.writeString(this.card_name);
        dest.writeString(this.member_use);
    }

    /**
     * Reads int, string, string, int, then three strings, the same sequence writeToParcel writes.
     * Ints and strings use different reads, so the order must match exactly.
     */
    protected CardInfo(Parcel in) {
        this.card_id = in.readInt();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.type = in.readInt();
        this.discount = in.readString();
        this.card_name = in.readString();
        this.member_use = in.readString();
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
