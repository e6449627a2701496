package com.app.dpw.group.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact in a pinyin-sorted list: sortLetters is its group letter (A-Z or "#"), auth "1" means
 * real-name verified, memberName is the phone number it signs in with.
 */
public class SortModel implements Parcelable {

    public String id;
    public String name;
    public String auth;
    public String headUrl;
    public String memberName;
    public String sortLetters;

    public SortModel() {
    }

    SortModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.auth = in.readString();
        this.headUrl = in.readString();
        this.memberName = in.readString();
        this.sortLetters = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.auth);
        dest.writeString(this.headUrl);
        dest.writeString(this.memberName);
        dest.writeString(this.sortLetters);
    }

    public static final Parcelable.Creator<SortModel> CREATOR = new SortModelCreator();
}
