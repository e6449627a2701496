/*
 * Holds a member's details as eight strings and passes them through an Android Parcel. An instance
 * is either filled field by field after the public no-argument constructor or rebuilt by CREATOR
 * through the parcel constructor. That constructor reads back in the order writeToParcel wrote:
 * member_id, name, phone, email, avatar, edu_background, company_name, orgnize_name.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileInfo implements Parcelable {
    public ProfileInfo() {
    }

    public String member_id;
    public String name;
    public String phone;
    public String email;
    public String avatar;
    public String edu_background;
    public String company_name;
    public String orgnize_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.edu_background);
        dest.writeString(this.company_name);
        dest.writeString(this.orgnize_name);
    }

    /**
     * Reading must stay in step with writeToParcel. Inserting a new field in only one of them
     * shifts every later string into the wrong field.
     */
    protected ProfileInfo(Parcel in) {
        this.member_id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.edu_background = in.readString();
        this.company_name = in.readString();
        this.orgnize_name = in.readString();
    }

    public static final Creator<ProfileInfo> CREATOR = new Creator<ProfileInfo>() {
        @Override
        public ProfileInfo createFromParcel(Parcel source) {
            return new ProfileInfo(source);
        }

        @Override
        public ProfileInfo[] newArray(int size) {
            return new ProfileInfo[size];
        }
    };

}
