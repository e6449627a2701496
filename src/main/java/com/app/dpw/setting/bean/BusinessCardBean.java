package com.app.dpw.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员电子名片 (Member/Member/memcardInfo). flag 1 means the card has been filled in; qrcode is the
 * card's QR picture.
 */
public class BusinessCardBean implements Parcelable {

    public int id;
    public int flag;
    public String name;
    public String avatar;
    public String qrcode;
    public String company_name;
    public String phone;
    public String email;
    public String edu_background;
    public String organize_name;
    public String description;

    public BusinessCardBean() {
    }

    protected BusinessCardBean(Parcel in) {
        this.id = in.readInt();
        this.flag = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.qrcode = in.readString();
        this.company_name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.edu_background = in.readString();
        this.organize_name = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.flag);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.qrcode);
        dest.writeString(this.company_name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.edu_background);
        dest.writeString(this.organize_name);
        dest.writeString(this.description);
    }

    public static final Creator<BusinessCardBean> CREATOR = new Creator<BusinessCardBean>() {
        public BusinessCardBean createFromParcel(Parcel source) {
            return new BusinessCardBean(source);
        }

        public BusinessCardBean[] newArray(int size) {
            return new BusinessCardBean[size];
        }
    };
}
