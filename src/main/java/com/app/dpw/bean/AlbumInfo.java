/*
 * Describes an album with nine string fields and an int state, and converts it to and from a
 * Parcel: writeToParcel writes the fields, the protected Parcel constructor reads them in the same
 * order, and AlbumInfoCreator calls that constructor.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumInfo implements Parcelable {
    public String id;

    public String name;

    public String cover_img;

    public String count;
    public String addtime;

    public String description;

    public String style;
    public String img_thumb;
    public String img;

    /**
     * Starts at 0 for a new instance; it is the only int and is written and read last.
     */
    public int state = 0;

    public AlbumInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cover_img);
        dest.writeString(count);
        dest.writeString(addtime);
        dest.writeString(description);
        dest.writeString(style);
        dest.writeString(img_thumb);
        dest.writeString(img);
        dest.writeInt(state);
    }

    /**
     * Protected, so AlbumInfoCreator in the same package can build from a Parcel while other code
     * uses the public constructor.
     */
    protected AlbumInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover_img = in.readString();
        count = in.readString();
        addtime = in.readString();
        description = in.readString();
        style = in.readString();
        img_thumb = in.readString();
        img = in.readString();
        state = in.readInt();
    }

    public static final Parcelable.Creator<AlbumInfo> CREATOR = new AlbumInfoCreator();
}
