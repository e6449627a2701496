package com.app.dpw.oa.widget.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department flattened out of the department tree: its id, its parent's id (0 at the top), its
 * title and its charger.
 */
public class DepartmentListBean implements Parcelable {

    public int id;
    public int parentId;
    public String title;
    public String chargerId;
    public String charger;
    public String parentName;

    public DepartmentListBean() {
    }

    DepartmentListBean(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        title = in.readString();
        chargerId = in.readString();
        charger = in.readString();
        parentName = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new DepartmentListBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(title);
        dest.writeString(chargerId);
        dest.writeString(charger);
        dest.writeString(parentName);
    }
}
