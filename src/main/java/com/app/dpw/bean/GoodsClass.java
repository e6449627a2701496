/*
 * Holds one goods class record with eleven string fields, including a parent id and parent name,
 * and converts it to and from a Parcel: writeToParcel writes the fields and the protected Parcel
 * constructor, called by GoodsClassCreator, reads them back in the same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsClass implements Parcelable {
    public String gc_id;
    public String gc_name;
    public String store_class_id;
    public String store_id;
    public String type_id;
    public String gc_parent_id;
    public String gc_sort;
    public String store_name;
    public String gc_keywords;
    public String gc_description;
    public String parent_name;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eleven values are strings, gc_sort included, so the constructor reads them with
        // readString; adding a field means adding it at the same position in both methods.
        dest.writeString(gc_id);
        dest.writeString(gc_name);
        dest.writeString(store_class_id);
        dest.writeString(store_id);
        dest.writeString(type_id);
        dest.writeString(gc_parent_id);
        dest.writeString(gc_sort);
        dest.writeString(store_name);
        dest.writeString(gc_keywords);
        dest.writeString(gc_description);
        dest.writeString(parent_name);
    }

    public GoodsClass() {
    }

    protected GoodsClass(Parcel in) {
        gc_id = in.readString();
        gc_name = in.readString();
        store_class_id = in.readString();
        store_id = in.readString();
        type_id = in.readString();
        gc_parent_id = in.readString();
        gc_sort = in.readString();
        store_name = in.readString();
        gc_keywords = in.readString();
        gc_description = in.readString();
        parent_name = in.readString();
    }

    public static final Parcelable.Creator<GoodsClass> CREATOR = new GoodsClassCreator();
}
