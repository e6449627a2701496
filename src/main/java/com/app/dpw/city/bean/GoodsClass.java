/*
 * Groups goods under a category id and name for parceling. CREATOR builds the object field by
 * field, reading gc_id, gc_name, then a presence byte and the goods list, in the order
 * writeToParcel writes them.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsClass implements Parcelable {
    // 商品分类ID;
    public String gc_id;
    // 分类名称
    public String gc_name;
    public List<Goods> goods = new ArrayList<>() ;
    /**
     * checked is not written to the Parcel, so every unparceled instance has it false.
     */
    public boolean checked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gc_id);
        dest.writeString(gc_name);
        // Presence byte: 1 is followed by the list, while 0 makes the reader set goods to null.
        if (goods == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(goods);
        }
    }

    public static final Creator<GoodsClass> CREATOR = new Creator<GoodsClass>() {
        @Override
        public GoodsClass createFromParcel(Parcel in) {
            GoodsClass gc = new GoodsClass();
            gc.gc_id = in.readString();
            gc.gc_name = in.readString();
            if (in.readByte() == 0x01) {
                gc.goods = new ArrayList<>();
                in.readList(gc.goods, AlbumInfo.class.getClassLoader());
            } else {
                gc.goods = null;
            }
            return gc;
        }

        @Override
        public GoodsClass[] newArray(int size) {
            return new GoodsClass[size];
        }
    };
}
