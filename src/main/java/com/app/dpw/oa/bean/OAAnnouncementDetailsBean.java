/*
 * Holds the detail view of one announcement, text fields plus picture and attachment lists, and
 * carries it through a Parcel. The only declared constructor takes a Parcel. Each list is preceded
 * by a presence byte so that null survives the round trip. writeToParcel and the Parcel
 * constructor must keep the same order: title, author, content, time, views, pic, file.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * info:公告的详情页
 */

public class OAAnnouncementDetailsBean implements Parcelable {
    /**
     * title : 测试
     * content : 123
     * time : 39分钟前
     * views : 1
     */
    public String title;
    public String author;
    public String content;
    public String time;
    public String views;
    public ArrayList<String> pic;
    public ArrayList<OAAnnexBean> file;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.time);
        dest.writeString(this.views);
        if (pic == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pic);
        }
        if (file == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each attachment with its class, and the reader resolves that class
            // with the OAAnnexBean class loader.
            dest.writeList(file);
        }
    }

    protected OAAnnouncementDetailsBean(Parcel in) {
        this.title = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.time = in.readString();
        this.views = in.readString();
        // Byte 0x01 means the list was present; otherwise the field is left null rather than
        // empty.
        if (in.readByte() == 0x01) {
            pic = new ArrayList<String>();
            in.readList(pic, String.class.getClassLoader());
        } else {
            pic = null;
        }
        if (in.readByte() == 0x01) {
            file = new ArrayList<OAAnnexBean>();
            in.readList(file, OAAnnexBean.class.getClassLoader());
        } else {
            file = null;
        }
    }

    public static final Creator<OAAnnouncementDetailsBean> CREATOR = new Creator<OAAnnouncementDetailsBean>() {
        @Override
        public OAAnnouncementDetailsBean createFromParcel(Parcel in) {
            return new OAAnnouncementDetailsBean(in);
        }
        @Override
        public OAAnnouncementDetailsBean[] newArray(int size) {
            return new OAAnnouncementDetailsBean[size];
        }
    };

}
