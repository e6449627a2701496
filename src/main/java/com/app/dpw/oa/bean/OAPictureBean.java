/*
 * Describes one image and its thumbnail, each with a path and two size values, plus an id, and
 * carries it across Android Parcels. All seven fields are Strings. The only constructor reads from
 * a Parcel, so instances come from CREATOR, and the write and read orders must stay the same.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAPictureBean implements Parcelable {

    public String img ;
    /**
     * The size values are Strings, not numbers, so any arithmetic on them needs a parse first and
     * must handle a null value.
     */
    public String img_x  ;
    public String img_y ;
    public String img_thumb;
    public String img_thumb_x ;
    public String img_thumb_y ;
    public String id ;

    /**
     * Reads the seven strings in the same order writeToParcel writes them: full image path and
     * sizes, then thumbnail path and sizes, then id.
     */
    protected OAPictureBean(Parcel in) {
        img = in.readString();
        img_x = in.readString();
        img_y = in.readString();
        img_thumb = in.readString();
        img_thumb_x = in.readString();
        img_thumb_y = in.readString();
        id = in.readString();
    }

    public static final Creator<OAPictureBean> CREATOR = new Creator<OAPictureBean>() {
        @Override
        public OAPictureBean createFromParcel(Parcel in) {
            return new OAPictureBean(in);
        }

        @Override
        public OAPictureBean[] newArray(int size) {
            return new OAPictureBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(img_x);
        dest.writeString(img_y);
        dest.writeString(img_thumb);
        dest.writeString(img_thumb_x);
        dest.writeString(img_thumb_y);
        dest.writeString(id);
    }
}
