/*
 * Represents one message between two members: sender and receiver ids and names, an order id, an
 * int type, title, body, time, avatar, count and url, flattened for Parcel transport. There is no
 * Parcel constructor; CREATOR builds an instance with the default constructor and assigns each
 * field in turn.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMessage implements Parcelable {

	public String message_id;
	public String from_member_id;// 消息发送者
	public String from_member_name;
	public String to_member_id;
	public String to_member_name;
	public String order_id;
	public int message_type;// 消息类型
	public String message_title;// 消息标题
	public String message_body;// 消息内容
	public String message_time;// 发送时间
	public String msg_count;
	
	/**
	 * 发送者头像
	 */
	public String avatar;

	public String url;
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.message_id);
			dest.writeString(this.from_member_id);
			dest.writeString(this.from_member_name);
			dest.writeString(this.to_member_id);
			dest.writeString(this.to_member_name);
			dest.writeString(this.order_id);
			dest.writeInt(this.message_type);
			dest.writeString(this.message_title);
			dest.writeString(this.message_body);
			dest.writeString(this.message_time);
			// avatar is written between message_time and msg_count rather than in declaration
			// order, and createFromParcel reads it at the same position, so the two methods must
			// change together.
			dest.writeString(this.avatar);
			dest.writeString(this.msg_count);
			dest.writeString(this.url);
	}

	public static final Creator<MyMessage> CREATOR = new Creator<MyMessage>() {
		@Override
		public MyMessage createFromParcel(Parcel source) {
			MyMessage mMyMessage = new MyMessage();
			mMyMessage.message_id=source.readString();
			mMyMessage.from_member_id=source.readString();
			mMyMessage.from_member_name=source.readString();
			mMyMessage.to_member_id=source.readString();
			mMyMessage.to_member_name=source.readString();
			mMyMessage.order_id=source.readString();
			// message_type is the only int in the sequence; reading it with readString, or moving
			// it, would misalign every field read after it.
			mMyMessage.message_type=source.readInt();
			mMyMessage.message_title=source.readString();
			mMyMessage.message_body=source.readString();
			mMyMessage.message_time=source.readString();
			mMyMessage.avatar=source.readString();
			mMyMessage.msg_count=source.readString();
			mMyMessage.url=source.readString();

			return mMyMessage;
		}

		@Override
		public MyMessage[] newArray(int size) {
			return new MyMessage[size];
		}
	};
}
