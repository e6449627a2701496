/*
 * Carries one order delivery notice, with its title, body, time and a Goods value, across an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and MessageBoxDeliveryNoticeBeanCreator calls that constructor to rebuild the bean.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.Goods;

public class MessageBoxDeliveryNoticeBean implements Parcelable{

    public int order_id;// 订单编号
    public String message_title;// 消息标题
    public String message_body;// 消息主体
    public String message_time;// 消息时间
    /**
     * Starts non-null, and becomes null when a parcel carries the 0x00 flag for it.
     */
    public Goods goods = new Goods(); // 订单商品列表
    
    public MessageBoxDeliveryNoticeBean() {
        super();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeString(this.message_title);
        dest.writeString(this.message_body);
        dest.writeString(this.message_time);
        // A presence byte goes first: 0x00 means null with nothing after it, and 0x01 means a
        // Goods parcel follows.
        if (goods == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeParcelable(goods, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }
    
    protected MessageBoxDeliveryNoticeBean(Parcel in) {
        this.order_id = in.readInt();
        this.message_title = in.readString();
        this.message_body = in.readString();
        this.message_time = in.readString();
        byte goodsFlag = in.readByte();
        if (goodsFlag == 0x01) {
            this.goods = in.readParcelable(Goods.class.getClassLoader());
        } else {
            this.goods = null;
        }
    }

    public static final Creator<MessageBoxDeliveryNoticeBean> CREATOR = new MessageBoxDeliveryNoticeBeanCreator();
}
