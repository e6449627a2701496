/*
 * Carries one goods item across an Android Parcel: ids, names, pictures, two prices, four counts
 * and share text. writeToParcel writes every field in one fixed sequence with no presence flags.
 * CREATOR builds a fresh instance through the implicit no-argument constructor and reads the
 * fields back in exactly that sequence.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDetail implements Parcelable {
	public String goods_id;
	public String goods_pic;
	public String goods_image;
	public String goods_name;
	public double goods_price;
	public double market_price;
	public String goods_content;
	public String add_time;
	public String store_id;
	public String store_name;
	public String gc_type_id;
	public String gc_id;
	public int goods_salenum;// 销售量
	public int goods_num;// 购物车
	public int storage;// 库存
	public int favorites;// 关注数
	public String share_title;
	public String share_url;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format. Each read in createFromParcel must match it one for one,
		// so adding or moving a field means changing both places together.
		dest.writeString(goods_id);
		dest.writeString(goods_pic);
		dest.writeString(goods_image);
		dest.writeString(goods_name);
		// The prices travel as doubles and the four counts below as ints, so the reader must call
		// readDouble and readInt at the same positions.
		dest.writeDouble(goods_price);
		dest.writeDouble(market_price);
		dest.writeString(goods_content);
		dest.writeString(add_time);
		dest.writeString(store_id);
		dest.writeString(store_name);
		dest.writeString(gc_type_id);
		dest.writeString(gc_id);
		dest.writeInt(goods_salenum);
		dest.writeInt(goods_num);
		dest.writeInt(storage);
		dest.writeInt(favorites);
		dest.writeString(share_title);
		dest.writeString(share_url);
	}

	public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
		@Override
		public GoodsDetail createFromParcel(Parcel in) {
			// There is no Parcel constructor, so the fields are assigned on a default instance.
			// Strings written as null come back as null.
			GoodsDetail gc=new GoodsDetail();
			gc.goods_id=in.readString();
			gc.goods_pic=in.readString();
			gc.goods_image=in.readString();
			gc.goods_name=in.readString();
			gc.goods_price=in.readDouble();
			gc.market_price=in.readDouble();
			gc.goods_content=in.readString();
			gc.add_time=in.readString();
			gc.store_id=in.readString();
			gc.store_name=in.readString();
			gc.gc_type_id=in.readString();
			gc.gc_id=in.readString();
			gc.goods_salenum=in.readInt();
			gc.goods_num=in.readInt();
			gc.storage=in.readInt();
			gc.favorites=in.readInt();
			gc.share_title=in.readString();
			gc.share_url=in.readString();
			return gc;
		}

		@Override
		public GoodsDetail[] newArray(int size) {
			return new GoodsDetail[size];
		}
	};
}
