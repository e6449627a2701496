/*
 * Bundles four lists, store classes, areas, sort options and stores, and copies them through an
 * Android Parcel. Each list is written as a presence byte, followed by its elements when it is
 * present. The Parcel constructor reads the four pairs back in the same order, and
 * NearbyIndexCreator calls that constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// 附近首页信息
public class NearbyIndex implements Parcelable{

    /**
     * All four lists start empty, so a fresh instance writes four 0x01 flags, each followed by a
     * list of size zero.
     */
    public List<StoreClasses> store_class = new ArrayList<StoreClasses>();
    public List<Area> area = new ArrayList<Area>();
    public List<SortInfo> order = new ArrayList<SortInfo>();
    public List<StoreInfo> store_list = new ArrayList<StoreInfo>();

    public NearbyIndex() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each element with Parcel.writeValue, so list items must be of a type that
     * this method accepts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (store_class == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.store_class);
        }
        if (area == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.area);
        }
        if (order == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.order);
        }
        if (store_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.store_list);
        }
    }

    /**
     * A 0x01 flag gets a new ArrayList, which readList fills using the element class's loader. Any
     * other flag leaves that list null, so readers must handle null even though the no-argument
     * constructor never produces it.
     */
    protected NearbyIndex(Parcel in) {
        byte storeClassFlag = in.readByte();
        if (storeClassFlag == 0x01) {
            this.store_class = new ArrayList<StoreClasses>();
            in.readList(this.store_class, StoreClasses.class.getClassLoader());
        } else {
            this.store_class = null;
        }
        byte areaFlag = in.readByte();
        if (areaFlag == 0x01) {
            this.area = new ArrayList<Area>();
            in.readList(this.area, Area.class.getClassLoader());
        } else {
            this.area = null;
        }
        byte orderFlag = in.readByte();
        if (orderFlag == 0x01) {
            this.order = new ArrayList<SortInfo>();
            in.readList(this.order, SortInfo.class.getClassLoader());
        } else {
            this.order = null;
        }
        byte storeListFlag = in.readByte();
        if (storeListFlag == 0x01) {
            this.store_list = new ArrayList<StoreInfo>();
            in.readList(this.store_list, StoreInfo.class.getClassLoader());
        } else {
            this.store_list = null;
        }
    }
    
    public static final Creator<NearbyIndex> CREATOR = new NearbyIndexCreator();
}
