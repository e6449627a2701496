/*
 * Represents one row in a work-log list (id, author, avatar, time, title, description, type) and
 * carries it across Android Parcels. It is the element type that OALogBean parcels as its list.
 * There is no public constructor, so instances come from the Parcel constructor through CREATOR.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日志列表
 */

public class OALogListBean implements Parcelable {

    /**
     * id : 日志id
     * member_name : 人员名称
     * avatar : 人员头像
     * time : 时间 2017/02/18
     * title : 标题
     * description : 内容
     * * type : 类型 1=日 2=周 4=月
     */

    public String member_name;
    public String avatar;
    public String time;
    public String title;
    public String description;
    /**
     * id is declared after the other fields but is the first value written and read in the parcel,
     * so the parcel order follows the two methods and not the field order.
     */
    public String id;
    public String type;

    /**
     * Reads seven strings in the same order writeToParcel writes them, starting with id and ending
     * with type. Any null string that was written comes back as null.
     */
    protected OALogListBean(Parcel in) {
        id = in.readString();
        member_name = in.readString();
        avatar = in.readString();
        time = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
    }

    public static final Creator<OALogListBean> CREATOR = new Creator<OALogListBean>() {
        @Override
        public OALogListBean createFromParcel(Parcel in) {
            return new OALogListBean(in);
        }

        @Override
        public OALogListBean[] newArray(int size) {
            return new OALogListBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(member_name);
        dest.writeString(avatar);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
    }
}
