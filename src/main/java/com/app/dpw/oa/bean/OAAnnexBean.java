package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attachment: its file name and download url, as the upload answers and the detail screens list it.
 */
public class OAAnnexBean implements Parcelable {

    public String name;
    public String url;

    public OAAnnexBean() {
    }

    protected OAAnnexBean(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<OAAnnexBean> CREATOR = new Creator<OAAnnexBean>() {
        @Override
        public OAAnnexBean createFromParcel(Parcel in) {
            return new OAAnnexBean(in);
        }

        @Override
        public OAAnnexBean[] newArray(int size) {
            return new OAAnnexBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
