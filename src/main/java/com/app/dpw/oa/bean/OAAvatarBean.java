package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person shown as avatar and name (task participants and people copied).
 */
public class OAAvatarBean implements Parcelable {

    public String id;
    public String name;
    public String avatar;

    public OAAvatarBean() {
    }

    protected OAAvatarBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    public static final Creator<OAAvatarBean> CREATOR = new Creator<OAAvatarBean>() {
        @Override
        public OAAvatarBean createFromParcel(Parcel in) {
            return new OAAvatarBean(in);
        }

        @Override
        public OAAvatarBean[] newArray(int size) {
            return new OAAvatarBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
    }
}
