package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;

/**
 * Refund reason message. The parcel holds order_id, images, drawback, message_body and
 * message_time in that order.
 */
public class MessageBoxRefundReasonBean implements Parcelable{
    public int order_id;// 订单编号
    public ArrayList<Banner> images;// 证明材料列表
    public DrawbackBean drawback;//退款理由
    public String message_body;// 消息主体
    public String message_time;// 消息时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.drawback, flags);
        dest.writeString(this.message_body);
        dest.writeString(this.message_time);
    }

    public MessageBoxRefundReasonBean() {
    }

    /**
     * Reads the five values in writeToParcel's order. A mismatch shifts every later read.
     */
    protected MessageBoxRefundReasonBean(Parcel in) {
        this.order_id = in.readInt();
        this.images = in.createTypedArrayList(Banner.CREATOR);
        this.drawback = in.readParcelable(DrawbackBean.class.getClassLoader());
        this.message_body = in.readString();
        this.message_time = in.readString();
    }

    public static final Parcelable.Creator<MessageBoxRefundReasonBean> CREATOR = new MessageBoxRefundReasonBeanCreator();
}
