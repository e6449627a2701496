/*
 * Represents one notification entry (title, sender, date, category, new flag) and carries it
 * across Android Parcels. Four strings are written first and the is_new int last, and the Parcel
 * constructor must read them back in that same order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAPermissionDynamicBean implements Parcelable {

    /**
     * group_name : 消息标题
     * member_name : 消息人员
     * time : 时间 2017-12-14
     * dynamic : 消息分类
     * is_new : 新通知
     */

    public String group_name;
    public String member_name;
    public String time;
    public String dynamic;
    /**
     * is_new is an int, so an entry built with the no-argument constructor and never filled in is
     * parcelled with is_new 0.
     */
    public int is_new;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group_name);
        dest.writeString(member_name);
        dest.writeString(time);
        dest.writeString(dynamic);
        dest.writeInt(is_new);
    }

    public OAPermissionDynamicBean() {
    }

    protected OAPermissionDynamicBean(Parcel in) {
        group_name = in.readString();
        member_name = in.readString();
        time = in.readString();
        dynamic = in.readString();
        // The int is read last because writeToParcel writes it after the four strings; reading it
        // earlier would consume the start of a string instead.
        is_new = in.readInt();
    }

    public static final Creator<OAPermissionDynamicBean> CREATOR = new Creator<OAPermissionDynamicBean>() {
        @Override
        public OAPermissionDynamicBean createFromParcel(Parcel source) {
            return new OAPermissionDynamicBean(source);
        }

        @Override
        public OAPermissionDynamicBean[] newArray(int size) {
            return new OAPermissionDynamicBean[size];
        }
    };
}
