/*
 * Holds one order as a Parcelable, with its amounts, statuses, address, drawback details, goods
 * and manager list. writeToParcel writes strings with writeString, the four BigDecimal amounts
 * with writeValue, the two lists behind presence bytes, and the nested address and drawback
 * objects with writeParcelable. The Parcel constructor, called from CREATOR, reads each piece back
 * with the matching call in the same sequence. Any change on one side must be repeated on the
 * other at the same position, or every later field is misread.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.shop.bean.Goods;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CityOrderBean implements Parcelable {
    public String pay_id;
    public String order_id;
    public String buyer_member_id;
    public String seller_member_id;
    public String order_sn;
    public String store_name;
    public String store_id;
    public String drawback_status;
    public String add_time;
    /**
     * The BigDecimal amounts start at zero on new objects, but after unparceling they hold
     * whatever writeValue stored, including null if null was written.
     */
    public BigDecimal order_amount = new BigDecimal(0);
    public String order_type;
    public String buyer_status;
    public String seller_status;
    public String order_out;
    public BigDecimal pay_amount = new BigDecimal(0);
    public BigDecimal total_pay_amount = new BigDecimal(0);
    public BigDecimal price = new BigDecimal(0);
    public String use_time;
    public String qrurl;
    public String buyer_name;
    public String discount_amount;
    public String card_amount;
    public String amount;
    public String cancel_time;
    public AddressInfo address;
    public DrawbackBean drawback;
    public ArrayList<Goods> goods;
    public ArrayList<ManageBean> manager;

    public CityOrderBean() { }


    protected CityOrderBean(Parcel in) {
        pay_id = in.readString();
        order_id = in.readString();
        buyer_member_id = in.readString();
        seller_member_id = in.readString();
        order_sn = in.readString();
        store_name = in.readString();
        store_id = in.readString();
        drawback_status = in.readString();
        add_time = in.readString();
        // writeValue has no dedicated case for BigDecimal and stores it as Serializable; readValue
        // returns Object, hence the cast.
        order_amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        order_type = in.readString();
        buyer_status = in.readString();
        seller_status = in.readString();
        order_out = in.readString();
        // seller_status and buyer_status are read a second time here to consume the second pair
        // written by writeToParcel, and these later values overwrite the first ones.
        seller_status = in.readString();
        buyer_status = in.readString();
        pay_amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        total_pay_amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        use_time = in.readString();
        qrurl = in.readString();
        buyer_name = in.readString();
        discount_amount = in.readString();
        card_amount = in.readString();
        amount = in.readString();
        cancel_time = in.readString();
        // Presence byte for goods: 1 means the list follows, anything else leaves goods null.
        if (in.readByte() == 0x01) {
            goods = new ArrayList<>();
            in.readList(goods, Goods.class.getClassLoader());
        } else {
            goods = null;
        }
        // readParcelable uses the class name that writeParcelable stored, so a null address or
        // drawback comes back as null without an extra marker byte.
        address = in.readParcelable(AddressInfo.class.getClassLoader());
        drawback = in.readParcelable(DrawbackBean.class.getClassLoader());
        if (in.readByte() == 0x01) {
            manager = new ArrayList<>();
            in.readList(manager, ManageBean.class.getClassLoader());
        } else {
            manager = null;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pay_id);
        dest.writeString(order_id);
        dest.writeString(buyer_member_id);
        dest.writeString(seller_member_id);
        dest.writeString(order_sn);
        dest.writeString(store_name);
        dest.writeString(store_id);
        dest.writeString(drawback_status);
        dest.writeString(add_time);
        dest.writeValue(order_amount);
        dest.writeString(order_type);
        dest.writeString(buyer_status);
        dest.writeString(seller_status);
        dest.writeString(order_out);
        dest.writeString(seller_status);
        dest.writeString(buyer_status);
        dest.writeValue(pay_amount);
        dest.writeValue(total_pay_amount);
        dest.writeValue(price);
        dest.writeString(use_time);
        dest.writeString(qrurl);
        dest.writeString(buyer_name);
        dest.writeString(discount_amount);
        dest.writeString(card_amount);
        dest.writeString(amount);
        dest.writeString(cancel_time);
        if (goods == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList tags each element with its type, so every element must be a type
            // writeValue supports, or the write throws.
            dest.writeList(goods);
        }
        dest.writeParcelable(address, flags);
        dest.writeParcelable(drawback, flags);
        if (manager == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(manager);
        }
    }


    public static final Creator<CityOrderBean> CREATOR = new Creator<CityOrderBean>() {
        @Override
        public CityOrderBean createFromParcel(Parcel in) {
            return new CityOrderBean(in);
        }

        @Override
        public CityOrderBean[] newArray(int size) {
            return new CityOrderBean[size];
        }
    };
}
