/*
 * Holds one entry of an event list, with a picture list and an is_new int, and carries it across a
 * Parcel. The pic list goes through writeStringList and createStringArrayList, which handle null
 * themselves, so no presence byte is written.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAEventsListBean implements Parcelable {


    /**
     * id : 4
     * member_id : 621
     * title : xcvxc'v'
     * content : v sfdsf
     * time : 2017-03-14 05:05:04
     * read : 0
     * pic : [""]
     */

    public String id;
    public String member_id;
    public String title;
    public String content;
    public String time;
    /**
     * read is parceled as a string, while is_new is an int and the last value in the parcel.
     */
    public String read;
    public ArrayList<String> pic;
    public int is_new;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.member_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.time);
        dest.writeString(this.read);
        dest.writeStringList(this.pic);
        dest.writeInt(this.is_new);
    }

    public OAEventsListBean() {
    }

    /**
     * Reading must follow the write order exactly; a new field has to take the same position on
     * both sides.
     */
    protected OAEventsListBean(Parcel in) {
        this.id = in.readString();
        this.member_id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.time = in.readString();
        this.read = in.readString();
        this.pic = in.createStringArrayList();
        this.is_new = in.readInt();
    }

    public static final Parcelable.Creator<OAEventsListBean> CREATOR = new OAEventsListBeanCreator();
}
