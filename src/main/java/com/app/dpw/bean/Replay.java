/*
 * Holds one reply, with sender and target ids and nicknames and a message, and passes it through
 * an Android Parcel. Only the six public strings are written and read, in the same order. The
 * private mUserIcon and mCommendBody are not parcelled, so a copy rebuilt from a parcel has both
 * null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.widget.moments.TextEmoji;

import java.util.ArrayList;

public class Replay implements Parcelable {
    public String id;
    public String member_id;
    public String nickname;
    public String msg;
    public String to_member_id;
    public String to_nickname;
    private String mUserIcon;
    private ArrayList<TextEmoji> mCommendBody;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.member_id);
        dest.writeString(this.nickname);
        dest.writeString(this.msg);
        dest.writeString(this.to_member_id);
        dest.writeString(this.to_nickname);
    }

    public Replay() {
    }

    /**
     * Reads mirror writeToParcel field by field, so a field added to the parcel must be added at
     * the same position in both methods.
     */
    protected Replay(Parcel in) {
        this.id = in.readString();
        this.member_id = in.readString();
        this.nickname = in.readString();
        this.msg = in.readString();
        this.to_member_id = in.readString();
        this.to_nickname = in.readString();
    }

    public static final Parcelable.Creator<Replay> CREATOR = new Parcelable.Creator<Replay>() {
        @Override
        public Replay createFromParcel(Parcel source) {
            return new Replay(source);
        }

        @Override
        public Replay[] newArray(int size) {
            return new Replay[size];
        }
    };
}
