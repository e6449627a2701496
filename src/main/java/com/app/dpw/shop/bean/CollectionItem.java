/*
 * Holds one collected entry's strings, an int level and a float goods_price, and moves them
 * through a Parcel in a fixed order.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionItem implements Parcelable {
    /**
     * 收藏类型
     */
    public String type;
    public String collect_id;
    /**
     * 收藏创建时间
     */
    public String createtime;
    /**
     * 收藏的名字
     */
    public String name;
    /**
     * 收藏图标
     */
    public String logo;

    /**
     * level is an int and goods_price a float, so each is parceled with its own typed write and
     * read, not as a string.
     */
    public int level;
    public String address;
    public float goods_price;
    public String content;
    public String praise;
    public String status;

    public CollectionItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // collect_id is written first even though type is declared first. The Parcel constructor
        // also reads collect_id first, so the two stay in step and the declaration order does not
        // matter.
        dest.writeString(this.collect_id);
        dest.writeString(this.type);
        dest.writeString(this.createtime);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.level);
        dest.writeString(this.address);
        dest.writeFloat(this.goods_price);
        dest.writeString(this.content);
        dest.writeString(this.praise);
        dest.writeString(this.status);
    }

    /**
     * Mirror of writeToParcel: strings from collect_id through logo, then int level, string
     * address, float goods_price and three more strings. Any drift between the two sides would
     * read one type's bytes as another.
     */
    protected CollectionItem(Parcel in) {
        this.collect_id = in.readString();
        this.type = in.readString();
        this.createtime = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.level = in.readInt();
        this.address = in.readString();
        this.goods_price = in.readFloat();
        this.content = in.readString();
        this.praise = in.readString();
        this.status = in.readString();
    }

    public static final Creator<CollectionItem> CREATOR = new Creator<CollectionItem>() {
        @Override
        public CollectionItem createFromParcel(Parcel source) {
            return new CollectionItem(source);
        }

        @Override
        public CollectionItem[] newArray(int size) {
            return new CollectionItem[size];
        }
    };
}
