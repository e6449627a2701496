/*
 * Carries a form name and its list of OAAddControlBean components across a Parcel. A presence byte
 * comes before the list so that a null list survives the trip as null.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAApproveFormDetailBean implements Parcelable {

    public String name;
    public ArrayList<OAAddControlBean> components;

    protected OAApproveFormDetailBean(Parcel in) {
        name = in.readString();
        // 0x01 marks a written list, and any other byte leaves components null; the class loader
        // lets readList locate the element classes as each item is read back.
        if (in.readByte() == 0x01) {
            components = new ArrayList<OAAddControlBean>();
            in.readList(components, OAAddControlBean.class.getClassLoader());
        } else {
            components = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (components == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(components);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OAApproveFormDetailBean> CREATOR = new OAApproveFormDetailBeanCreator();
}
