/*
 * Wraps nine strings describing a member's profile and order count, and copies them to and from a
 * Parcel in one fixed order. The only declared constructor takes a Parcel, so code outside this
 * package and its subclasses gets instances through CREATOR.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyIndexBean implements Parcelable {

    public  String member_id;
    public  String avatar;
    public  String avatar_thumb;
    public  String auth;
    public  String vip;
    public  String gender;
    public  String nickname;
    public  String order_num;
    public  String has_paypwd;

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them; because every value
     * is a string, swapping two lines would shift values between fields without raising any error.
     */
    protected MyIndexBean(Parcel in) {

        member_id=in.readString();
        avatar=in.readString();
        avatar_thumb=in.readString();
        auth=in.readString();
        vip=in.readString();
        gender=in.readString();
        nickname=in.readString();
        order_num=in.readString();
        has_paypwd=in.readString();
    }

    public static final Creator<MyIndexBean> CREATOR = new Creator<MyIndexBean>() {
        @Override
        public MyIndexBean createFromParcel(Parcel in) {
            return new MyIndexBean(in);
        }

        @Override
        public MyIndexBean[] newArray(int size) {
            return new MyIndexBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.member_id);
        dest.writeString(this.avatar);
        dest.writeString(this.avatar_thumb);
        dest.writeString(this.auth);
        dest.writeString(this.vip);
        dest.writeString(this.gender);
        dest.writeString(this.nickname);
        dest.writeString(this.order_num);
        dest.writeString(this.has_paypwd);

    }
}
