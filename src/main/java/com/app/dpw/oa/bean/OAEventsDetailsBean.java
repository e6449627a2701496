/*
 * Holds the details of one event, five strings plus an optional list of picture strings, and
 * carries them across a Parcel.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAEventsDetailsBean implements Parcelable {


    /**
     * title : 便好多
     * author : 1
     * content : 宣传费好热
     * views : 0
     * time : 2年前
     */

    public String title;
    public String author;
    public String content;
    public String views;
    public String time;
    public ArrayList<String> pic;

    protected OAEventsDetailsBean(Parcel in) {
        title = in.readString();
        author = in.readString();
        content = in.readString();
        views = in.readString();
        time = in.readString();
        // A presence byte guards pic: 0x01 means list data follows, and any other value leaves pic
        // null. OAEventsListBean writes its pic list with writeStringList and no presence byte, so
        // the two parcel layouts differ.
        if (in.readByte() == 0x01) {
            pic = new ArrayList<String>();
            in.readList(pic, String.class.getClassLoader());
        } else {
            pic = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(content);
        dest.writeString(views);
        dest.writeString(time);
        if (pic == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pic);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OAEventsDetailsBean> CREATOR = new OAEventsDetailsBeanCreator();
}
