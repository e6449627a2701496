/*
 * Represents one goods entry with its pricing, store and category strings, four int fields, a UI
 * check flag and a list of AlbumInfo images, and moves it through a Parcel. writeToParcel writes
 * twenty-two fields in a fixed order, then a presence byte and the image list. CREATOR rebuilds a
 * new instance by reading in the same order. The checked flag is not written, so every copy made
 * from a Parcel starts unchecked.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class CartGoods implements Parcelable {

    public String goods_id;
    public String goods_pic;
    public String goods_logo;
    public String goods_image;
    public String goods_name;
    public String goods_price;
    public String goods_pay_price;
    public String goods_content;
    public String add_time;
    public String store_id;
    public String store_name;
    public String gc_type_id;
    public String gc_id;
    public int salenum;
    public int goods_num;
    public int storage;
    public int status;
    public String recommend;
    public String discount;
    public String logo;
    public String id;
    public String gc_name;

    // 是否完成勾选状态
    public boolean checked;

    public CartGoods() {

    }

    /**
     * Starts as an empty list. After a Parcel round trip it is null if it was null when written;
     * otherwise it is an ArrayList of the same entries.
     */
    public List<AlbumInfo> img = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_pic);
        dest.writeString(this.goods_logo);
        dest.writeString(this.goods_image);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_price);
        dest.writeString(this.goods_pay_price);
        dest.writeString(this.goods_content);
        dest.writeString(this.add_time);
        dest.writeString(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.gc_type_id);
        dest.writeString(this.gc_id);
        // The four int fields sit between gc_id and recommend, and CREATOR reads them with readInt
        // at the same position. A new field must be inserted at the same spot on both sides.
        dest.writeInt(this.salenum);
        dest.writeInt(this.goods_num);
        dest.writeInt(this.storage);
        dest.writeInt(this.status);
        dest.writeString(this.recommend);
        dest.writeString(this.discount);
        dest.writeString(this.logo);
        dest.writeString(this.id);
        dest.writeString(this.gc_name);
        // Presence byte: 0 alone for a null list, or 1 followed by the list, so the reader knows
        // whether to call readList.
        if (img == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.img);
        }
    }

    public static final Creator<CartGoods> CREATOR = new Creator<CartGoods>() {
        @Override
        public CartGoods createFromParcel(Parcel source) {
            // The no-argument constructor first sets img to an empty list. The flag read below
            // then replaces it, and it becomes null when the writer had no list.
            CartGoods cartGoods = new CartGoods();
            cartGoods.goods_id = source.readString();
            cartGoods.goods_pic = source.readString();
            cartGoods.goods_logo = source.readString();
            cartGoods.goods_image = source.readString();
            cartGoods.goods_name = source.readString();
            cartGoods.goods_price = source.readString();
            cartGoods.goods_pay_price = source.readString();
            cartGoods.goods_content = source.readString();
            cartGoods.add_time = source.readString();
            cartGoods.store_id = source.readString();
            cartGoods.store_name = source.readString();
            cartGoods.gc_type_id = source.readString();
            cartGoods.gc_id = source.readString();
            cartGoods.salenum = source.readInt();
            cartGoods.goods_num = source.readInt();
            cartGoods.storage = source.readInt();
            cartGoods.status = source.readInt();
            cartGoods.recommend = source.readString();
            cartGoods.discount = source.readString();
            cartGoods.logo = source.readString();
            cartGoods.id = source.readString();
            cartGoods.gc_name = source.readString();
            // Byte 1 means the image list follows and is read with AlbumInfo's class loader into a
            // fresh ArrayList.
            if (source.readByte() == 1) {
                cartGoods.img = new ArrayList<>();
                source.readList(cartGoods.img, AlbumInfo.class.getClassLoader());
            } else {
                cartGoods.img = null;
            }
            return cartGoods;
        }

        @Override
        public CartGoods[] newArray(int size) {
            return new CartGoods[size];
        }
    };
}
