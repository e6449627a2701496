package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A friend or group member as the communication API lists them.
 */
public class CommunicationUser implements Parcelable {

    @SerializedName("member_id")
    private String id;
    @SerializedName("name")
    private String userName;
    private String nickname;
    @SerializedName("avatar")
    private String headUrl;
    @SerializedName("member_name")
    private String memberName;
    /** 1 when the member is the current user's friend. */
    @SerializedName("is_friend")
    private int friend;
    private int auth;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public boolean getFriend() {
        return friend == 1;
    }

    public int getAuth() {
        return auth;
    }
    public CommunicationUser() {
    }

    protected CommunicationUser(Parcel in) {
        id = in.readString();
        userName = in.readString();
        nickname = in.readString();
        headUrl = in.readString();
        memberName = in.readString();
        friend = in.readInt();
        auth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userName);
        dest.writeString(nickname);
        dest.writeString(headUrl);
        dest.writeString(memberName);
        dest.writeInt(friend);
        dest.writeInt(auth);
    }

    public static final Creator<CommunicationUser> CREATOR = new Creator<CommunicationUser>() {
        @Override
        public CommunicationUser createFromParcel(Parcel in) {
            return new CommunicationUser(in);
        }

        @Override
        public CommunicationUser[] newArray(int size) {
            return new CommunicationUser[size];
        }
    };
}
