/*
 * Describes one person's entry on the log index, with ids, name, avatar, follow state and flags
 * for new daily, weekly and monthly logs, and carries it across Android Parcels. Most fields are
 * ints written with writeInt, but member_name, avatar and friend are Strings. The write and read
 * methods must keep the same nine-value order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OALogIndexBean implements Parcelable{

    /**
     * id : 用户id
     * member_id : 与我无关能查看
     * member_name : 公司名称
     * avatar : 用户头像
     * friend : 0=我 1=已关注 2=未关注
     * is_new : 是否有日志
     * day_new : 日计划总结
     * week_new : 周计划总结
     * month_new : 月计划总结
     */

    public int id;
    public int member_id;
    public String member_name;
    public String avatar;
    /**
     * friend is a String even though its documented values are the numbers 0, 1 and 2, so callers
     * compare against "0", "1" or "2" rather than ints.
     */
    public String friend;
    public int is_new;
    public int day_new;
    public int week_new;
    public int month_new;

    public OALogIndexBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints, three strings, then four ints. The Parcel constructor below reads back in
     * this exact pattern, so a type change on any field has to be made in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.avatar);
        dest.writeString(this.friend);
        dest.writeInt(this.is_new);
        dest.writeInt(this.day_new);
        dest.writeInt(this.week_new);
        dest.writeInt(this.month_new);
    }

    /**
     * Ints that were never set are written and read as 0, so a default-constructed bean comes back
     * with id 0 and all the new-log flags at 0.
     */
    protected OALogIndexBean(Parcel in) {
        this.id = in.readInt();
        this.member_id = in.readInt();
        this.member_name = in.readString();
        this.avatar = in.readString();
        this.friend = in.readString();
        this.is_new = in.readInt();
        this.day_new = in.readInt();
        this.week_new = in.readInt();
        this.month_new = in.readInt();
    }

    public static final Parcelable.Creator<OALogIndexBean> CREATOR = new Parcelable.Creator<OALogIndexBean>() {
        @Override
        public OALogIndexBean createFromParcel(Parcel source) {
            return new OALogIndexBean(source);
        }

        @Override
        public OALogIndexBean[] newArray(int size) {
            return new OALogIndexBean[size];
        }
    };
}
