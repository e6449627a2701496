/*
 * Carries one order message, with its title, body, time, a code and an image path string, through
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the six fields in one
 * order, because reads are positional. MessageBoxOrderMessageListBeanCreator invokes that
 * constructor.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBoxOrderMessageListBean implements Parcelable{
    public int order_id;//订单id
    public String message_title;// 消息标题
    public String message_body;// 消息主体
    public String message_time;// 消息时间
    public int code;//终端用户标识 1=卖家端,2=买家端
    public String x2;//图片路径字符串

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
        // code travels as a plain int, so any value, not only 1 or 2, round-trips unchanged.
        dest.writeInt(this.code);
        dest.writeString(this.x2);
    }

    public MessageBoxOrderMessageListBean() {
    }

    protected MessageBoxOrderMessageListBean(Parcel in) {
        this.order_id = in.readInt();
        this.message_title = in.readString();
        this.message_body = in.readString();
        this.message_time = in.readString();
        this.code = in.readInt();
        this.x2 = in.readString();
    }

    public static final Parcelable.Creator<MessageBoxOrderMessageListBean> CREATOR = new MessageBoxOrderMessageListBeanCreator();
}
