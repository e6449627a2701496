/*
 * Carries one banner item with six strings and two ints through a Parcel: writeToParcel writes
 * eight values, and the protected constructor, called by BannerCreator, reads them in the same
 * order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {

    public static final int POSITION_HOME_BANNER = 1;

    public String id;
    public String keyword;
    public String path;
    public int code;
    public String x2;
    public String img;
    public int isweb;
    public String appdeve;

    public Banner() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyword);
        dest.writeString(path);
        // code and isweb are ints written between strings, so the constructor's readInt calls sit
        // at the same two positions.
        dest.writeInt(code);
        dest.writeString(x2);
        dest.writeString(img);
        dest.writeInt(isweb);
        dest.writeString(appdeve);
    }

    protected Banner(Parcel in) {
        id = in.readString();
        keyword = in.readString();
        path = in.readString();
        code = in.readInt();
        x2 = in.readString();
        img = in.readString();
        isweb = in.readInt();
        appdeve = in.readString();
    }

    public static final Creator<Banner> CREATOR = new BannerCreator();
}
