package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AlbumInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods item as the store endpoints send it, also the row the local cart keeps (goods_num is
 * the quantity in the cart, checked whether it is picked for checkout).
 */
public class Goods implements Parcelable {

    public String goods_id;
    public String goods_name;
    public String goods_pic;
    public String goods_image;
    public String goods_content;
    public BigDecimal goods_price;
    public BigDecimal goods_pay_price;
    public int goods_num;
    public int storage;
    public int salenum;
    public int comment_num;
    public int status;
    public String add_time;
    public String store_id;
    public String store_name;
    public String gc_id;
    public String gc_name;
    public String logo;
    public String logo_x;
    public String logo_y;
    public String recommend;
    public String discount;
    public String discount_num;
    public String card;
    public List<AlbumInfo> img = new ArrayList<>();
    public boolean checked;

    public Goods() {
    }

    protected Goods(Parcel in) {
        goods_id = in.readString();
        goods_name = in.readString();
        goods_pic = in.readString();
        goods_image = in.readString();
        goods_content = in.readString();
        goods_price = (BigDecimal) in.readSerializable();
        goods_pay_price = (BigDecimal) in.readSerializable();
        goods_num = in.readInt();
        storage = in.readInt();
        salenum = in.readInt();
        comment_num = in.readInt();
        status = in.readInt();
        add_time = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        gc_id = in.readString();
        gc_name = in.readString();
        logo = in.readString();
        logo_x = in.readString();
        logo_y = in.readString();
        recommend = in.readString();
        discount = in.readString();
        discount_num = in.readString();
        card = in.readString();
        img = in.createTypedArrayList(AlbumInfo.CREATOR);
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_pic);
        dest.writeString(goods_image);
        dest.writeString(goods_content);
        dest.writeSerializable(goods_price);
        dest.writeSerializable(goods_pay_price);
        dest.writeInt(goods_num);
        dest.writeInt(storage);
        dest.writeInt(salenum);
        dest.writeInt(comment_num);
        dest.writeInt(status);
        dest.writeString(add_time);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(gc_id);
        dest.writeString(gc_name);
        dest.writeString(logo);
        dest.writeString(logo_x);
        dest.writeString(logo_y);
        dest.writeString(recommend);
        dest.writeString(discount);
        dest.writeString(discount_num);
        dest.writeString(card);
        dest.writeTypedList(img);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
