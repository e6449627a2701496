/*
 * Holds one meeting participant (id, name, avatar, follow state, status) and carries it across
 * Android Parcels. It is the element type of OAMeetingDetailsBean.members. The parcel order
 * differs from the field order, and both parcel methods must agree on it.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;


public class OAMeetingPartBean implements Parcelable {
    public String member_id;
    public String member_name;
    public String avatar;
    public int friend;
    public String status;

    /**
     * Sets only name and avatar, leaving member_id and status null and friend 0; the class has no
     * no-argument constructor.
     */
    public OAMeetingPartBean(String member_name, String avatar) {
        this.member_name = member_name;
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_id);
        dest.writeString(member_name);
        dest.writeString(avatar);
        // status is written before friend even though it is declared after it; the Parcel
        // constructor reads in this same order.
        dest.writeString(status);
        dest.writeInt(friend);
    }

    protected OAMeetingPartBean(Parcel in) {
        member_id = in.readString();
        member_name = in.readString();
        avatar = in.readString();
        status = in.readString();
        friend = in.readInt();
    }

    public static final Creator<OAMeetingPartBean> CREATOR = new Creator<OAMeetingPartBean>() {
        @Override
        public OAMeetingPartBean createFromParcel(Parcel in) {
            return new OAMeetingPartBean(in);
        }

        @Override
        public OAMeetingPartBean[] newArray(int size) {
            return new OAMeetingPartBean[size];
        }
    };
}
