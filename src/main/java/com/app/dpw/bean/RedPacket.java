/*
 * Holds one red packet record as eight strings (ids, names, amount, add_time and status) and
 * passes it through an Android Parcel. The parcel constructor reads the eight fields in the order
 * writeToParcel writes them, so null values survive a round trip as null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacket implements Parcelable {
    public String id;
    public String member_id;
    public String name;
    public String amount;
    public String to_member_id;
    public String toname;
    public String add_time;
    public String status;

    protected RedPacket(Parcel in) {
        id = in.readString();
        member_id = in.readString();
        name = in.readString();
        amount = in.readString();
        to_member_id = in.readString();
        toname = in.readString();
        add_time = in.readString();
        status = in.readString();
    }

    /**
     * The no-argument constructor leaves every field null until a caller fills it.
     */
    public RedPacket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(member_id);
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(to_member_id);
        dest.writeString(toname);
        dest.writeString(add_time);
        dest.writeString(status);
    }

    public static final Creator<RedPacket> CREATOR = new Creator<RedPacket>() {
        @Override
        public RedPacket createFromParcel(Parcel in) {
            return new RedPacket(in);
        }

        @Override
        public RedPacket[] newArray(int size) {
            return new RedPacket[size];
        }
    };
}
