/*
 * Carries one company message, with its id, title, body, type, source_id, read and time values, to
 * and from an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * seven-field order, because a Parcel holds no field names. MessageBoxOaCompanyMsgListBeanCreator
 * calls the constructor. The Parcel constructor is the only one declared, so code outside this
 * package and its subclasses cannot create an instance with new.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBoxOaCompanyMsgListBean implements Parcelable{

    public int id;
    public String title;
    public String body;
    public int type;
    public int source_id;
    public int read;
    public int time;

    /**
     * Prints body before id, which differs from the parcel order.
     */
    @Override
    public String toString() {
        return "MessageBoxOaCompanyMsgListBean{" +
                "body='" + body + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", source_id=" + source_id +
                ", read=" + read +
                ", time=" + time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeInt(this.type);
        dest.writeInt(this.source_id);
        dest.writeInt(this.read);
        dest.writeInt(this.time);
    }

    protected MessageBoxOaCompanyMsgListBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.type = in.readInt();
        this.source_id = in.readInt();
        this.read = in.readInt();
        this.time = in.readInt();
    }

    public static final Parcelable.Creator<MessageBoxOaCompanyMsgListBean> CREATOR = new MessageBoxOaCompanyMsgListBeanCreator();
}
