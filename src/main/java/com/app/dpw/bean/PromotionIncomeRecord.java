/*
 * Holds one promotion income entry, with ids, phone and paytime as strings and a status integer,
 * and passes it through an Android Parcel. The four strings are written first and the int last,
 * and the parcel constructor reads them in that same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionIncomeRecord implements Parcelable {
    public String member_id;
    public String phone;
    public String p_member_id;
    public String paytime;
    public int status;

    public PromotionIncomeRecord() {
    }

    protected PromotionIncomeRecord(Parcel in) {
        member_id = in.readString();
        phone = in.readString();
        p_member_id = in.readString();
        paytime = in.readString();
        // status is read with readInt because it was written with writeInt. A typed read at the
        // wrong position would misread the rest of the parcel.
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_id);
        dest.writeString(phone);
        dest.writeString(p_member_id);
        dest.writeString(paytime);
        dest.writeInt(status);
    }

    public static final Creator<PromotionIncomeRecord> CREATOR = new Creator<PromotionIncomeRecord>() {
        @Override
        public PromotionIncomeRecord createFromParcel(Parcel in) {
            return new PromotionIncomeRecord(in);
        }

        @Override
        public PromotionIncomeRecord[] newArray(int size) {
            return new PromotionIncomeRecord[size];
        }
    };
}
