package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A field sign-in taken on the map: the map picture, the time (millis), the address and the
 * coordinate "latitude,longitude".
 */
public class OASignInMapBean implements Parcelable {

    private String bitmap;
    private long time;
    private String address;
    private String coordinate;

    public OASignInMapBean() {
    }

    protected OASignInMapBean(Parcel in) {
        bitmap = in.readString();
        time = in.readLong();
        address = in.readString();
        coordinate = in.readString();
    }

    public static final Creator<OASignInMapBean> CREATOR = new Creator<OASignInMapBean>() {
        @Override
        public OASignInMapBean createFromParcel(Parcel in) {
            return new OASignInMapBean(in);
        }

        @Override
        public OASignInMapBean[] newArray(int size) {
            return new OASignInMapBean[size];
        }
    };

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bitmap);
        dest.writeLong(time);
        dest.writeString(address);
        dest.writeString(coordinate);
    }
}
