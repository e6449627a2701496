/*
 * Represents one page of announcements, a count kept as text plus a list of Data entries, and
 * passes it through a Parcel. The outer class writes count and then the entries as a typed list,
 * with each entry writing itself through Data.writeToParcel. The Parcel constructor rebuilds them
 * with Data.CREATOR in the same order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAAnnouncementListBean implements Parcelable {

    public String count;
    public ArrayList<Data> data;

    /**
     * One announcement summary. Its picture list sits between member_id and title in the Parcel
     * order, and both directions must keep that order.
     */
    public static class Data implements Parcelable {
        public String id;
        public String member_id;
        public ArrayList<String> pic;
        public String title;
        public String author;
        public String time;
        public String is_new;
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.member_id);
            // writeStringList and createStringArrayList form a matching pair: a null pic is
            // written as -1 and read back as null, and an empty list comes back empty.
            dest.writeStringList(this.pic);
            dest.writeString(this.title);
            dest.writeString(this.author);
            dest.writeString(this.time);
            dest.writeString(this.is_new);
            dest.writeString(this.content);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            this.id = in.readString();
            this.member_id = in.readString();
            this.pic = in.createStringArrayList();
            this.title = in.readString();
            this.author = in.readString();
            this.time = in.readString();
            this.is_new = in.readString();
            this.content = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        // A null data list round-trips as null, since writeTypedList writes -1 and
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.data);
    }

    public OAAnnouncementListBean() {

    }

    protected OAAnnouncementListBean(Parcel in) {
        this.count = in.readString();
        this.data = in.createTypedArrayList(Data.CREATOR);
    }

    public static final Creator<OAAnnouncementListBean> CREATOR = new Creator<OAAnnouncementListBean>() {
        @Override
        public OAAnnouncementListBean createFromParcel(Parcel source) {
            return new OAAnnouncementListBean(source);
        }

        @Override
        public OAAnnouncementListBean[] newArray(int size) {
            return new OAAnnouncementListBean[size];
        }
    };
}
