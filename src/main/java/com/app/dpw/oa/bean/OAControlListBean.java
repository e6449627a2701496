/*
 * Holds a control type's id, name and list of property strings for Parcel transfer; a presence
 * byte before the list keeps a null list null after reading.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAControlListBean implements Parcelable {
    public int id;
    public String name;
    public ArrayList<String> properties;

    protected OAControlListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Any byte other than 0x01 gives a null list. On 0x01, readList fills a new ArrayList, so
        // a list written empty comes back empty, not null.
        if (in.readByte() == 0x01) {
            properties = new ArrayList<String>();
            in.readList(properties, String.class.getClassLoader());
        } else {
            properties = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        if (properties == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(properties);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OAControlListBean> CREATOR = new OAControlListBeanCreator();
}
