/*
 * Carries three amount and payment strings plus a list of StoreOrderList entries. They are
 * parceled as the three strings, then a presence byte and the list.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CreateOrder implements Parcelable {
    public String total_pay_amount;
    public String cash;
    public String pay_id;
    /**
     * Empty on new objects; after unparceling it is null when null was written, so code that
     * iterates it must check first.
     */
    public List<StoreOrderList> store_order_list = new ArrayList<>();

    public CreateOrder() {
    }

    protected CreateOrder(Parcel in) {
        total_pay_amount = in.readString();
        cash = in.readString();
        pay_id = in.readString();
        if (in.readByte() == 0x01) {
            store_order_list = new ArrayList<StoreOrderList>();
            // The StoreOrderList class loader is used to rebuild each element that writeList wrote
            // with its type tag.
            in.readList(store_order_list, StoreOrderList.class.getClassLoader());
        } else {
            store_order_list = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_pay_amount);
        dest.writeString(cash);
        dest.writeString(pay_id);
        if (store_order_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(store_order_list);
        }
    }

    public static final Creator<CreateOrder> CREATOR = new Creator<CreateOrder>() {
        @Override
        public CreateOrder createFromParcel(Parcel in) {
            return new CreateOrder(in);
        }

        @Override
        public CreateOrder[] newArray(int size) {
            return new CreateOrder[size];
        }
    };
}
