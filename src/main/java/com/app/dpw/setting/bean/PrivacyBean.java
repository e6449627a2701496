/*
 * Holds five integer privacy flags and makes them Parcelable so they can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.app.dpw.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 隐私设置
 */
public class PrivacyBean implements Parcelable {

    public int nearby;
    public int meminfo_to_stranger;
    public int receive_msg_from_stranger;
    public int is_friend_phone;
    public int chat_with_true_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this write order must match the reads in the
        // Parcel constructor exactly.
        dest.writeInt(this.nearby);
        dest.writeInt(this.meminfo_to_stranger);
        dest.writeInt(this.receive_msg_from_stranger);
        dest.writeInt(this.is_friend_phone);
        dest.writeInt(this.chat_with_true_name);
    }

    public PrivacyBean() {
    }

    protected PrivacyBean(Parcel in) {
        this.nearby = in.readInt();
        this.meminfo_to_stranger = in.readInt();
        this.receive_msg_from_stranger = in.readInt();
        this.is_friend_phone = in.readInt();
        this.chat_with_true_name = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it hands each Parcel to the
     * protected constructor.
     */
    public static final Creator<PrivacyBean> CREATOR = new Creator<PrivacyBean>() {
        public PrivacyBean createFromParcel(Parcel source) {
            return new PrivacyBean(source);
        }

        public PrivacyBean[] newArray(int size) {
            return new PrivacyBean[size];
        }
    };
}
