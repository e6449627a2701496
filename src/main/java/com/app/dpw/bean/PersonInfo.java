/*
 * Describes one person as eleven strings plus an optional list of strings, and flattens it into an
 * Android Parcel. writeToParcel emits the eleven strings, then a presence byte, then the list. The
 * parcel constructor reads them back in that same order, and CREATOR calls that constructor. A
 * public no-argument constructor lets other code fill the fields directly.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonInfo implements Parcelable {
    public PersonInfo() {
    }

    public String pro_title;
    public String name;
    public String expert_area;
    public String organization;
    public String working_year;
    public String phone;
    public String qualification;
    public String age;
    public String working_address;
    public String star;
    public String price;
    public List<String> store_images;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pro_title);
        dest.writeString(this.name);
        dest.writeString(this.expert_area);
        dest.writeString(this.organization);
        dest.writeString(this.working_year);
        dest.writeString(this.phone);
        dest.writeString(this.qualification);
        dest.writeString(this.age);
        dest.writeString(this.working_address);
        dest.writeString(this.star);
        dest.writeString(this.price);
        // A null list is encoded as a single 0 byte with no list data, so the reader can restore
        // null rather than an empty list.
        if (this.store_images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.store_images);
        }
    }

    protected PersonInfo(Parcel in) {
        this.pro_title = in.readString();
        this.name = in.readString();
        this.expert_area = in.readString();
        this.organization = in.readString();
        this.working_year = in.readString();
        this.phone = in.readString();
        this.qualification = in.readString();
        this.age = in.readString();
        this.working_address = in.readString();
        this.star = in.readString();
        this.price = in.readString();
        // A byte of 1 means writeList output follows. readList appends into the fresh ArrayList
        // and resolves the elements with the String class loader.
        if (in.readByte() == 0x01) {
            this.store_images = new ArrayList<String>();
            in.readList(this.store_images, String.class.getClassLoader());
        } else {
            this.store_images = null;
        }
    }

    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel source) {
            return new PersonInfo(source);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };
}
