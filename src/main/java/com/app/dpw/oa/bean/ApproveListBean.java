/*
 * Carries one row of an approval list between Android components by flattening it into a Parcel.
 * writeToParcel writes the eleven string fields and the single int in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. Parcel
 * stores no field names, so the two must change together: a missing or swapped read shifts every
 * later value. toString prints every field for logging.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveListBean implements Parcelable {

    public String id;
    public String title;
    public String member_name;
    public String member_id;
    public String avatar;
    public String phone;
    public String status;
    public String checkStatus;//返回的类型为String
    public String type;
    public String time;
    /**
     * The only int field. It is written with writeInt between time and friend and read back with
     * readInt at the same spot, so treating it as a string would misalign friend.
     */
    public int is_new;
    public String friend;

    @Override
    public String toString() {
        return "ApproveListBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", member_name='" + member_name + '\'' +
                ", member_id='" + member_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                ", status='" + status + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", is_new=" + is_new +
                ", friend=" + friend +
                '}';
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.member_name);
        dest.writeString(this.member_id);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
        dest.writeString(this.status);
        dest.writeString(this.checkStatus);
        dest.writeString(this.type);
        dest.writeString(this.time);
        dest.writeInt(this.is_new);
        dest.writeString(this.friend);
    }

    public ApproveListBean() {
    }

    /**
     * Reads fields in the sequence writeToParcel wrote them. Null strings survive the round trip
     * because writeString and readString both carry null.
     */
    protected ApproveListBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.member_name = in.readString();
        this.member_id = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.status = in.readString();
        this.checkStatus = in.readString();
        this.type = in.readString();
        this.time = in.readString();
        this.is_new = in.readInt();
        this.friend = in.readString();
    }

    /**
     * Android rebuilds instances through this static field, which it finds by the name CREATOR.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ApproveListBean> CREATOR = new Creator<ApproveListBean>() {
        @Override
        public ApproveListBean createFromParcel(Parcel source) {
            return new ApproveListBean(source);
        }

        @Override
        public ApproveListBean[] newArray(int size) {
            return new ApproveListBean[size];
        }
    };
}
