/*
 * Describes one of the user's shops and lets it be sent through an Android Parcel. writeToParcel
 * and the Parcel constructor share one fixed order: status, id, store_id, company_id, name, logo,
 * logo_x, logo_y, show_in_moments, address, type, store_type, m_pic, is_new. This is not the
 * declaration order, so any new field must go into the same slot on both sides. toString gives a
 * readable one-line dump of the field values.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyShopsBean implements Parcelable{
    public String id;
    public String name;
    public String status;
    public String address;
    public String company_id;
    public String logo;
    public String store_id;
    public String logo_x;
    public String logo_y;
    public int type;
    public String show_in_moments;
    public String store_type;
    public int is_new;//是否有新消息，1有 2无
    public List<String> m_pic ;//商家图片

    public MyShopsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.id);
        dest.writeString(this.store_id);
        dest.writeString(this.company_id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.logo_x);
        dest.writeString(this.logo_y);
        dest.writeString(this.show_in_moments);
        dest.writeString(this.address);
        dest.writeInt(this.type);
        dest.writeString(this.store_type);
        // writeStringList stores the length and then each string. A null list is written as length
        // -1, and createStringArrayList turns that back into null, so null and empty stay
        // distinct.
        dest.writeStringList(this.m_pic);
        dest.writeInt(this.is_new);
    }

    protected MyShopsBean(Parcel in) {
        this.status = in.readString();
        this.id = in.readString();
        this.store_id = in.readString();
        this.company_id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.logo_x = in.readString();
        this.logo_y = in.readString();
        this.show_in_moments = in.readString();
        this.address = in.readString();
        this.type = in.readInt();
        this.store_type = in.readString();
        this.m_pic = in.createStringArrayList();
        // is_new is read last because it was written last; swapping its read with type would
        // silently exchange the two int values.
        this.is_new = in.readInt();
    }

    public static final Parcelable.Creator<MyShopsBean> CREATOR = new Parcelable.Creator<MyShopsBean>() {
        @Override
        public MyShopsBean createFromParcel(Parcel source) {
            return new MyShopsBean(source);
        }

        @Override
        public MyShopsBean[] newArray(int size) {
            return new MyShopsBean[size];
        }
    };

    @Override
    public String toString() {
        return "MyShopsBean{" +
                "status='" + status +'\'' +
                ", id='" + id + '\'' +
                ", store_id='" + store_id + '\''+
                ", company_id='" + company_id + '\''+
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", logo_x='" + logo_x + '\'' +
                ", logo_y='" + logo_y + '\'' +
                ", show_in_moments='" + show_in_moments + '\'' +
                ", address='" + address + '\'' +
                ", type=" + type +
                ", m_pic=" + m_pic +
                ", is_new=" + is_new+

                '}';
    }
}
