/*
 * Describes one favorites record (id, type, related item's id, image, names, price and rating)
 * plus supply, quota, yprice, payment and description fields, as a Parcelable. CREATOR builds an
 * empty StoreInfo and assigns each field straight from the Parcel, so its read sequence must
 * mirror writeToParcel exactly.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInfo implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.favoriteid);
		dest.writeInt(this.type);
		dest.writeString(this.relativeid);
		dest.writeString(this.relativeimage);
		dest.writeString(this.relativename);
		dest.writeString(this.relativeshopname);
		dest.writeDouble(this.relativeprice);
		// relativeaverage goes out as a float, so the reader must call readFloat at this same
		// position.
		dest.writeFloat(this.relativeaverage);
		dest.writeInt(this.supply);
		dest.writeDouble(this.yprice);
		dest.writeInt(this.quota);
		dest.writeDouble(this.yprice);
		dest.writeString(this.payway);
		dest.writeString(this.pricedec);
		dest.writeString(this.infodec);
		dest.writeInt(this.detailtype);
	}

	public StoreInfo() {
	}

	public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
		@Override
		public StoreInfo createFromParcel(Parcel source) {
			// The no-arg constructor runs first, so supply and quota start at -1, but the reads
			// below overwrite both.
			StoreInfo item = new StoreInfo();
			item.favoriteid = source.readString();
			item.type = source.readInt();
			item.relativeid = source.readString();
			item.relativeimage = source.readString();
			item.relativename = source.readString();
			item.relativeshopname = source.readString();
			item.relativeprice = source.readDouble();
			item.relativeaverage = source.readFloat();
			item.supply = source.readInt();
			item.yprice = source.readDouble();
			item.quota = source.readInt();
			item.yprice = source.readDouble();
			item.payway = source.readString();
			item.pricedec =source.readString();
			item.infodec = source.readString();
			item.detailtype = source.readInt();
			return item;
		}

		@Override
		public StoreInfo[] newArray(int size) {
			return new StoreInfo[size];
		}
	};

	public String favoriteid; // 收藏记录id
	/**
	 * The type codes 0, 1, 2 and 5 match the StoreType enum, whose getType(int) turns them into
	 * constants.
	 */
	public int type; // 收藏物品的类型,0为商品,1为微定制,2为二手,5为店铺
	public String relativeid; // 相关信息id
	public String relativeimage; // 相关信息图像
	public String relativename; // 相关信息名称
	public String relativeshopname; // 相关信息副名称
	public double relativeprice; // 相关信息价格
	public float relativeaverage; // 相关信息评分
	public int supply = -1; // 产品或服务是否提供,默认为-1
	public int quota = -1; // 产品或服务是否有限额,默认为-1
	public double yprice; // 限额度,原价，或起送价,默认为0
	public String payway; // 支付方式
	public String pricedec; // 价格说明
	public String infodec; // 详细介绍
	public int detailtype; // 详情信息类型

}
