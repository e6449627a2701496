/*
 * Holds one comment with its list of ShopReplay replies and lets it travel through an Android
 * Parcel. The fields are written in an order that differs from their declaration: order_id,
 * comment_id, appraise, avatar, member_id, nickname, add_time, then comment. The Parcel
 * constructor must read them in exactly that order, or values land in the wrong fields. The reply
 * list follows behind a presence byte.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyShopComment implements Parcelable {
    public String appraise;
    public String member_id;
    public String order_id;
    public String comment_id;
    public String nickname;
    public String avatar;
    public String comment;
    public String add_time;
    public List<ShopReplay> reply;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.comment_id);
        dest.writeString(this.appraise);
        dest.writeString(this.avatar);
        dest.writeString(this.member_id);
        dest.writeString(this.nickname);
        dest.writeString(this.add_time);
        dest.writeString(this.comment);
        // Marker byte 0 means no list follows, and the reader then sets reply to null instead of
        // an empty list.
        if (reply == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(reply);
        }
    }

    public MyShopComment() {
    }

    protected MyShopComment(Parcel in) {
        this.order_id = in.readString();
        this.comment_id = in.readString();
        this.appraise = in.readString();
        this.avatar = in.readString();
        this.member_id = in.readString();
        this.nickname = in.readString();
        this.add_time = in.readString();
        this.comment = in.readString();
        if (in.readByte() == 1) {
            reply = new ArrayList<ShopReplay>();
            // ShopReplay's class loader lets readList rebuild each reply through that class's
            // CREATOR.
            in.readList(reply, ShopReplay.class.getClassLoader());
        } else {
            reply = null;
        }
    }

    public static final Creator<MyShopComment> CREATOR = new Creator<MyShopComment>() {
        @Override
        public MyShopComment createFromParcel(Parcel source) {
            return new MyShopComment(source);
        }

        @Override
        public MyShopComment[] newArray(int size) {
            return new MyShopComment[size];
        }
    };
}
