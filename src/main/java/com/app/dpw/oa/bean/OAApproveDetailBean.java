/*
 * Holds the detail of one approval request (the applicant's fields, a notice, a list of text
 * values and a list of checkers) and passes it through a Parcel. Neither this class nor
 * CheckerBean declares a public constructor, so the Parcel constructors are their only declared
 * ones. Each list is written with a presence byte so that null survives. The Parcel order puts
 * data before notice, unlike the declaration order, and writer and reader must keep that order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OAApproveDetailBean implements Parcelable {

    public String avatar;
    public String member_name;
    public String department;
    public String status;
    public String notice;
    public List<String> data;
    public List<CheckerBean> checker;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.member_name);
        dest.writeString(this.department);
        dest.writeString(this.status);
        if (this.data == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList tags each element with its type, so the reader needs only the class loader
            // passed to readList.
            dest.writeList(this.data);
        }
        dest.writeString(this.notice);
        if (this.checker == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // CheckerBean is Parcelable, so writeList stores each one with its class name. The
            // reader loads it with CheckerBean's class loader, which reaches its CREATOR.
            dest.writeList(this.checker);
        }
    }

    protected OAApproveDetailBean(Parcel in) {
        this.avatar = in.readString();
        this.member_name = in.readString();
        this.department = in.readString();
        this.status = in.readString();
        if (in.readByte() == 0x01) {
            this.data = new ArrayList<String>();
            in.readList(this.data, String.class.getClassLoader());
        } else {
            this.data = null;
        }
        this.notice = in.readString();
        // Any byte other than 0x01 leaves checker null.
        if (in.readByte() == 0x01) {
            this.checker = new ArrayList<CheckerBean>();
            in.readList(this.checker, CheckerBean.class.getClassLoader());
        } else {
            this.checker = null;
        }
    }

    public static final Creator<OAApproveDetailBean> CREATOR = new Creator<OAApproveDetailBean>() {
        @Override
        public OAApproveDetailBean createFromParcel(Parcel source) {
            return new OAApproveDetailBean(source);
        }

        @Override
        public OAApproveDetailBean[] newArray(int size) {
            return new OAApproveDetailBean[size];
        }
    };

    /**
     * One checker entry with a name, an avatar, an int position and a status, written and read in
     * that fixed order.
     */
    public static class CheckerBean implements Parcelable {
        public String member_name;
        public String avatar;
        public int position;
        public String status;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.member_name);
            dest.writeString(this.avatar);
            dest.writeInt(this.position);
            dest.writeString(this.status);
        }

        protected CheckerBean(Parcel in) {
            this.member_name = in.readString();
            this.avatar = in.readString();
            this.position = in.readInt();
            this.status = in.readString();
        }

        public static final Creator<CheckerBean> CREATOR = new Creator<CheckerBean>() {
            @Override
            public CheckerBean createFromParcel(Parcel source) {
                return new CheckerBean(source);
            }

            @Override
            public CheckerBean[] newArray(int size) {
                return new CheckerBean[size];
            }
        };
    }
}
