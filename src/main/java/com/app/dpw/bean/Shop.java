package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop, company or other workplace as the store endpoints send it. status 1 open / 0 closed;
 * store_type 1 personal / 2 company; auth 0 or 3 not verified; is_bond 0 no deposit paid.
 */
public class Shop implements Parcelable {

    public String id;
    public String store_id;
    public String store_name;
    public String logo;
    public String slogo;
    public String address;
    public String label;
    public String description;
    public String telephone;
    public String business_hour;
    public String business_district;
    public String class_name;
    public String s_class_id;
    public String latitude;
    public String longitude;
    public String add_time;
    public String payqr;
    public String last_time;
    public String praise;
    public String person_consume;
    public String distance;
    public String company_id;
    public int status;
    public int store_type;
    public int auth;
    public int is_bond;
    public int type;
    public int viewcount;
    public int comment_count;
    public double level;
    public double store_score;
    public List<AlbumInfo> banner = new ArrayList<>();

    public Shop() {
    }

    protected Shop(Parcel in) {
        id = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        logo = in.readString();
        slogo = in.readString();
        address = in.readString();
        label = in.readString();
        description = in.readString();
        telephone = in.readString();
        business_hour = in.readString();
        business_district = in.readString();
        class_name = in.readString();
        s_class_id = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        add_time = in.readString();
        payqr = in.readString();
        last_time = in.readString();
        praise = in.readString();
        person_consume = in.readString();
        distance = in.readString();
        company_id = in.readString();
        status = in.readInt();
        store_type = in.readInt();
        auth = in.readInt();
        is_bond = in.readInt();
        type = in.readInt();
        viewcount = in.readInt();
        comment_count = in.readInt();
        level = in.readDouble();
        store_score = in.readDouble();
        banner = in.createTypedArrayList(AlbumInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(logo);
        dest.writeString(slogo);
        dest.writeString(address);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(telephone);
        dest.writeString(business_hour);
        dest.writeString(business_district);
        dest.writeString(class_name);
        dest.writeString(s_class_id);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(add_time);
        dest.writeString(payqr);
        dest.writeString(last_time);
        dest.writeString(praise);
        dest.writeString(person_consume);
        dest.writeString(distance);
        dest.writeString(company_id);
        dest.writeInt(status);
        dest.writeInt(store_type);
        dest.writeInt(auth);
        dest.writeInt(is_bond);
        dest.writeInt(type);
        dest.writeInt(viewcount);
        dest.writeInt(comment_count);
        dest.writeDouble(level);
        dest.writeDouble(store_score);
        dest.writeTypedList(banner);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
