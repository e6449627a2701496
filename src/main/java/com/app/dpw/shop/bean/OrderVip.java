/*
 * Carries a pay id and two float amounts across an Android Parcel. Both sides use the order cash,
 * order_amount, pay_id rather than the declaration order.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderVip implements Parcelable {
    public int pay_id;//支付id
    public float cash;//抵用余额
    public float order_amount;//订单金额

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.cash);
        dest.writeFloat(this.order_amount);
        dest.writeInt(this.pay_id);
    }

    public OrderVip() {
    }

    protected OrderVip(Parcel in) {
        // The reads must match writeFloat, writeFloat, writeInt exactly; reading pay_id first
        // would interpret float bits as an int.
        this.cash = in.readFloat();
        this.order_amount = in.readFloat();
        this.pay_id = in.readInt();
    }

    public static final Parcelable.Creator<OrderVip> CREATOR = new Parcelable.Creator<OrderVip>() {
        @Override
        public OrderVip createFromParcel(Parcel source) {
            return new OrderVip(source);
        }

        @Override
        public OrderVip[] newArray(int size) {
            return new OrderVip[size];
        }
    };
}
