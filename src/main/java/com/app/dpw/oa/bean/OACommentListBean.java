/*
 * Holds one comment on an approval, with its author, content, time and an int type, and carries it
 * across a Parcel.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OACommentListBean implements Parcelable {
    /**
     * member_id : 12
     * type : 0
     * content : 不同意
     * time : 2016-4-45
     * friend : 不同意
     */

    public String member_name;
    public String member_id;
    /**
     * The only int here; it sits sixth in the parcel, between time and friend.
     */
    public int type;
    public String avatar;
    public String content;
    public String time;
    public String friend;

    public static final Creator<OACommentListBean> CREATOR = new OACommentListBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // member_id is written before member_name, unlike the declaration order; the Parcel
        // constructor reads in this same order, so both sides have to change together.
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.friend);
    }

    public OACommentListBean() {
    }

    protected OACommentListBean(Parcel in) {
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.time = in.readString();
        this.type = in.readInt();
        this.friend = in.readString();
    }

}
