/*
 * Holds one drawback record and moves it through a Parcel: identifiers, status strings, amount,
 * times, message, the member and a list of pictures. writeToParcel writes nine strings, then
 * member via writeParcelable, then images via writeTypedList, and the Parcel constructor used by
 * CREATOR reads them in that order.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Member;
import com.app.dpw.oa.bean.OAPictureBean;

import java.util.List;

public class DrawbackBean implements Parcelable {
    public String order_id;
    public String drawback_id;
    public String drawback_status;
    public String buyer_status;
    public String amount;
    public String buyer_member_id;
    public String add_time;
    public String msg;
    public String drawback_time;
    public Member member;
    public List<OAPictureBean> images;

    /**
     * No constructor without arguments is declared, so instances here are built only from a Parcel
     * through CREATOR.
     */
    protected DrawbackBean(Parcel in) {
        order_id = in.readString();
        drawback_id = in.readString();
        drawback_status = in.readString();
        buyer_status = in.readString();
        amount = in.readString();
        buyer_member_id = in.readString();
        add_time = in.readString();
        msg = in.readString();
        drawback_time = in.readString();
        member = in.readParcelable(Member.class.getClassLoader());
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList turns that
        // back into null. Elements carry no type tag and are rebuilt with OAPictureBean.CREATOR,
        // so every element comes back as an OAPictureBean.
        images = in.createTypedArrayList(OAPictureBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(drawback_id);
        dest.writeString(drawback_status);
        dest.writeString(buyer_status);
        dest.writeString(amount);
        dest.writeString(buyer_member_id);
        dest.writeString(add_time);
        dest.writeString(msg);
        dest.writeString(drawback_time);
        dest.writeParcelable(member, flags);
        dest.writeTypedList(images);
    }

    public static final Creator<DrawbackBean> CREATOR = new Creator<DrawbackBean>() {
        @Override
        public DrawbackBean createFromParcel(Parcel in) {
            return new DrawbackBean(in);
        }

        @Override
        public DrawbackBean[] newArray(int size) {
            return new DrawbackBean[size];
        }
    };
}
