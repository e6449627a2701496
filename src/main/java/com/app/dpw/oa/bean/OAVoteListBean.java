/*
 * Carries one entry of a vote list (subject, creator, time window, option flags and invited member
 * ids) and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair. The constructor must read the fields in exactly the order they are
 * written. CREATOR is what the framework calls to rebuild the bean.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAVoteListBean implements Parcelable {
    public String  id; 				//投票id

    public String  member_id;			//用户ID

    public String  member_name;			//用户名称

    public String  avatar;			//用户头像

    public String  subject;				//投票主题

    public String  is_multi;			//投票是否支持多选

    public String  time_start;			//投票开始日期

    public String  time_end;			//投票截止日期

    public String  status;				//是否在线投票

    public String  check;				//是否只给指定人员投票

    public String  vote;				//有无参与投票

    public String  friend;				//指定投票人员集的ID,用,号隔开
    /**
     * The only int field, parcelled with writeInt and readInt while every other field is a String.
     */
    public int is_new;                //有无新增内容



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.avatar);
        dest.writeString(this.subject);
        dest.writeString(this.is_multi);
        dest.writeString(this.time_start);
        dest.writeString(this.time_end);
        dest.writeString(this.status);
        dest.writeString(this.check);
        dest.writeString(this.vote);
        // is_new is written before friend, which is not declaration order. The Parcel constructor
        // reads it at the same point, so moving either line alone would shift every later value.
        dest.writeInt(this.is_new);
        dest.writeString(this.friend);
    }

    /**
     * No-arg constructor for code that fills the public fields directly.
     */
    public OAVoteListBean() {

    }

    protected OAVoteListBean(Parcel in) {
        this.id = in.readString();
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.avatar = in.readString();
        this.subject = in.readString();
        this.is_multi = in.readString();
        this.time_start = in.readString();
        this.time_end = in.readString();
        this.status = in.readString();
        this.check = in.readString();
        this.vote = in.readString();
        this.is_new = in.readInt();
        this.friend = in.readString();
    }

    public static final Parcelable.Creator<OAVoteListBean> CREATOR = new Parcelable.Creator<OAVoteListBean>() {
        @Override
        public OAVoteListBean createFromParcel(Parcel source) {
            return new OAVoteListBean(source);
        }

        @Override
        public OAVoteListBean[] newArray(int size) {
            return new OAVoteListBean[size];
        }
    };
}
