package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in member, as the server returns it at sign-in and as ConfigPrefs keeps it.
 */
public class UserInfo implements Parcelable {

    public String member_id;
    public String member_name;
    public String mobile;
    public String nickname;
    public String name;
    public String avatar;
    public String usercity;
    public String predeposit;
    public String account;
    public String member_degree;
    public String store_name;
    public String token;
    public String key;
    public int vip;
    public int auth;
    public int isOrg;
    public int isValidOrg;
    public int isParkOrg;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        member_id = in.readString();
        member_name = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        name = in.readString();
        avatar = in.readString();
        usercity = in.readString();
        predeposit = in.readString();
        account = in.readString();
        member_degree = in.readString();
        store_name = in.readString();
        token = in.readString();
        key = in.readString();
        vip = in.readInt();
        auth = in.readInt();
        isOrg = in.readInt();
        isValidOrg = in.readInt();
        isParkOrg = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_id);
        dest.writeString(member_name);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(usercity);
        dest.writeString(predeposit);
        dest.writeString(account);
        dest.writeString(member_degree);
        dest.writeString(store_name);
        dest.writeString(token);
        dest.writeString(key);
        dest.writeInt(vip);
        dest.writeInt(auth);
        dest.writeInt(isOrg);
        dest.writeInt(isValidOrg);
        dest.writeInt(isParkOrg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
