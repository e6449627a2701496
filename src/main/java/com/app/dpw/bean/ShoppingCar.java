/*
 * Groups one shop's cart data (shop id, name, minimum price, nature, category ids, total price and
 * its Goods list) as a Parcelable, in one fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.Goods;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ShoppingCar implements Parcelable {

	protected ShoppingCar (Parcel in) {
		shopid = in.readString();
		name = in.readString();
		// BigDecimal has no Parcel primitive, so it travels through writeSerializable and is cast
		// back here.
		minprice = (BigDecimal) in.readSerializable();
		nature = in.readInt();
		class_id = in.readString();
		s_class_id = in.readString();
		total_price = in.readDouble();
		// Byte 0x01 means writeList wrote a Goods list; otherwise goods is restored as null rather
		// than the empty-list default.
		if (in.readByte() == 0x01) {
			goods = new ArrayList<Goods>();
			in.readList(goods, Goods.class.getClassLoader());
		} else {
			goods = null;
		}
	}

	public static final Creator<ShoppingCar> CREATOR = new Creator<ShoppingCar>() {
		@Override
		public ShoppingCar createFromParcel(Parcel in) {
			return new ShoppingCar(in);
		}

		@Override
		public ShoppingCar[] newArray(int size) {
			return new ShoppingCar[size];
		}
	};

	public ShoppingCar () {

	}

	public String shopid; 			// 商家id
	public String name; 			// 商家名称
	public BigDecimal minprice; 	// 起送价
	public int nature;				// 经营性质
	public String class_id;			// 商家类别
	public String s_class_id;		// 商家子类别
	public double total_price;  	// 商品总价
	public ArrayList<Goods> goods = new ArrayList<Goods>(); // 此商铺下商品列表
		
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(shopid);
		dest.writeString(name);
		dest.writeSerializable(minprice);
		dest.writeInt(nature);
		dest.writeString(class_id);
		dest.writeString(s_class_id);
		dest.writeDouble(total_price);
		if (goods == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(goods);
		}
	}
}
