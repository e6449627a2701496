package com.app.dpw.group.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的文件: one attachment of the OA file list (1008). url also identifies it for removal; time is
 * in milliseconds.
 */
public class MyFileEntity implements Parcelable {

    public String name;
    public String url;
    public long time;

    public MyFileEntity() {
    }

    MyFileEntity(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeLong(this.time);
    }

    public static final Parcelable.Creator<MyFileEntity> CREATOR = new MyFileEntityCreator();
}
