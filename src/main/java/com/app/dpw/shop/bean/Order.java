package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.bean.DrawbackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One order as the order lists send it. buyer_status and seller_status are the numeric states the
 * lists switch on; drawback holds the refund request, if any.
 */
public class Order implements Parcelable {

    public String order_id;
    public String order_sn;
    public String pay_id;
    public String store_id;
    public String store_name;
    public String buyer_member_id;
    public String buyer_name;
    public String add_time;
    public String cancel_time;
    public String order_amount;
    public String pay_amount;
    public String shipping_fee;
    public String pay_type;
    public String spec_value;
    public String qr;
    public int buyer_status;
    public int seller_status;
    public DrawbackBean drawback;
    public List<AddressInfo> address;
    public ArrayList<Goods> goods = new ArrayList<>();

    public Order() {
    }

    protected Order(Parcel in) {
        order_id = in.readString();
        order_sn = in.readString();
        pay_id = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        buyer_member_id = in.readString();
        buyer_name = in.readString();
        add_time = in.readString();
        cancel_time = in.readString();
        order_amount = in.readString();
        pay_amount = in.readString();
        shipping_fee = in.readString();
        pay_type = in.readString();
        spec_value = in.readString();
        qr = in.readString();
        buyer_status = in.readInt();
        seller_status = in.readInt();
        drawback = in.readParcelable(DrawbackBean.class.getClassLoader());
        address = in.createTypedArrayList(AddressInfo.CREATOR);
        goods = in.createTypedArrayList(Goods.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(order_sn);
        dest.writeString(pay_id);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(buyer_member_id);
        dest.writeString(buyer_name);
        dest.writeString(add_time);
        dest.writeString(cancel_time);
        dest.writeString(order_amount);
        dest.writeString(pay_amount);
        dest.writeString(shipping_fee);
        dest.writeString(pay_type);
        dest.writeString(spec_value);
        dest.writeString(qr);
        dest.writeInt(buyer_status);
        dest.writeInt(seller_status);
        dest.writeParcelable(drawback, flags);
        dest.writeTypedList(address);
        dest.writeTypedList(goods);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
