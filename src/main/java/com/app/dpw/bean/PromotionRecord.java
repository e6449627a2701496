/*
 * Holds one promotion entry, with ids, phone, regtime and viptime as strings plus a status
 * integer, and passes it through an Android Parcel. Both writeToParcel and the parcel constructor
 * put the five strings first and the int last.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionRecord implements Parcelable {
    public String member_id;
    public String phone;
    public String p_member_id;
    public String regtime;
    public String viptime;
    public int status;

    public PromotionRecord() {
    }

    protected PromotionRecord(Parcel in) {
        member_id = in.readString();
        phone = in.readString();
        p_member_id = in.readString();
        regtime = in.readString();
        viptime = in.readString();
        // status must stay the final read because writeToParcel writes it last. Moving either call
        // alone breaks every record passed this way.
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
        dest.writeString(regtime);
        dest.writeString(viptime);
        dest.writeInt(status);
    }

    public static final Creator<PromotionRecord> CREATOR = new Creator<PromotionRecord>() {
        @Override
        public PromotionRecord createFromParcel(Parcel in) {
            return new PromotionRecord(in);
        }

        @Override
        public PromotionRecord[] newArray(int size) {
            return new PromotionRecord[size];
        }
    };
}
