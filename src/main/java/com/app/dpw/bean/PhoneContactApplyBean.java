/*
 * Holds one contact entry, a public member id and four private strings, and passes it through an
 * Android Parcel. Within this class, the private fields are set only by the parcel constructor.
 * All five strings are written and read in the same order, member_id first.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneContactApplyBean implements Parcelable {
    public String member_id;
    private String member_name;
    private String avatar;
    private String nickname;
    private String name;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.name);
    }

    public PhoneContactApplyBean() {
    }

    /**
     * The read order must match writeToParcel exactly. Every field is a string, so a mismatch
     * would shift values between fields without any error.
     */
    protected PhoneContactApplyBean(Parcel in) {
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PhoneContactApplyBean> CREATOR = new Parcelable.Creator<PhoneContactApplyBean>() {
        @Override
        public PhoneContactApplyBean createFromParcel(Parcel source) {
            return new PhoneContactApplyBean(source);
        }

        @Override
        public PhoneContactApplyBean[] newArray(int size) {
            return new PhoneContactApplyBean[size];
        }
    };
}
