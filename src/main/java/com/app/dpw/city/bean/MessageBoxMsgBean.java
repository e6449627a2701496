package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The latest message of one message box category.
 * Parceled as strings in the order message_body.
 */
public class MessageBoxMsgBean implements Parcelable {
    public String message_body;

    public MessageBoxMsgBean() {
    }

    protected MessageBoxMsgBean(Parcel in) {
        message_body = in.readString();
    }

    public static final Creator<MessageBoxMsgBean> CREATOR = new Creator<MessageBoxMsgBean>() {
        @Override
        public MessageBoxMsgBean createFromParcel(Parcel in) {
            return new MessageBoxMsgBean(in);
        }

        @Override
        public MessageBoxMsgBean[] newArray(int size) {
            return new MessageBoxMsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message_body);
    }
}
