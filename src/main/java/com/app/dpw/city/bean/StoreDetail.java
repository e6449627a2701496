/*
 * Holds one store's full detail record as public fields and moves it between Android components
 * through a Parcel. writeToParcel writes the scalar fields in a fixed sequence, then each of the
 * four lists behind a one-byte presence flag. The Parcel constructor, reached through CREATOR,
 * reads them back in exactly that sequence. The two sides share nothing but the fields, so their
 * orders must stay in step: adding, removing or reordering a field on one side only shifts every
 * later read.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;
import com.app.dpw.shop.bean.Comment;
import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class StoreDetail implements Parcelable {

	/**
	 * Most fields are Strings even where they hold counts or coordinates; the int and double ones
	 * are parcelled with matching writeInt/readInt and writeDouble/readDouble calls, so changing a
	 * field's type means changing both sides.
	 */
	public String store_id; 
	public String member_id; 
	public String acount; 
	public String password; 
	public String class_id; 
	public String s_class_id; 
	public String store_name; 
	public String alisa; 
	public String store_click; 
	public String level; 
	public int comment_count; 
	public String person_consume; 
	public String store_state; 
	public String qr_code; 
	public int is_audit; 
	public int store_recommend; 
	public String avatar; 
	public String store_subdomain; 
	public int store_score; 
	public int vip; 
	public String close_reason; 
	public String wx_account; 
	public String email_code; 
	public String email;
	public double attitude; 
	public double speed; 
	public String memo; 
	public double minprice; 
	public String logo; 
	public String pic; 
	public String side; 
	public String business_hour; 
	public String subway; 
	public String map; 
	public String add_time; 
	public String bus; 
	public String tag; 
	public String distance; 
	public String business_district; 
	public String businesstype; 
	public String businesstime; 
	public String businessscope; 
	public String city_id; 
	public String longitude; 
	public String latitude; 
	public String description; 
	public String area_id; 
	public String mall_id; 
	public String address; 
	public String payway; 
	public int discounts; 
	public String typeName; 
	public String telephone; 
	public String praise; 
	public String business_license; 
	public String viewcount; 
	public String friend; 
	public String share_title; 
	public String share_url; 
	public String status; 
	public int type; 
	/**
	 * Not part of the parcel layout, so an instance rebuilt from a Parcel always has area null.
	 */
	public Area area; 
	public int purchaseQuantity; 
	public double totalPrice; 
	public int favorites; 
	
	/**
	 * These lists start empty for the no-arg constructor. The Parcel constructor replaces each
	 * with a new list or null depending on its flag, so code reading a parcelled copy must allow
	 * null.
	 */
	public List<Goods> goods = new ArrayList<Goods>();
	/**
	 * Not parcelled, so a parcelled copy keeps this initializer's fresh Owner rather than the
	 * sender's.
	 */
	public Owner owner = new Owner();
	public List<Comment> comment = new ArrayList<Comment>();
	public ArrayList<Banner> banner = new ArrayList<Banner>();
	public ArrayList<Manager> manager = new ArrayList<Manager>();
	


	/**
	 * Field initializers run before this body, and the reads below then overwrite every parcelled
	 * field. Each call mirrors writeToParcel call for call: an int read where a String was written
	 * would desynchronise everything after it.
	 */
	protected StoreDetail(Parcel in) {
		store_id = in.readString();
		member_id = in.readString();
		acount = in.readString();
		password = in.readString();
		class_id = in.readString();
		s_class_id = in.readString();
		store_name = in.readString();
		alisa = in.readString();
		store_click = in.readString();
		level = in.readString();
		comment_count = in.readInt();
		person_consume = in.readString();
		store_state = in.readString();
		qr_code = in.readString();
		is_audit = in.readInt();
		store_recommend = in.readInt();
		avatar = in.readString();
		store_subdomain = in.readString();
		store_score = in.readInt();
		vip = in.readInt();
		close_reason = in.readString();
		wx_account = in.readString();
		email_code = in.readString();
		email = in.readString();
		attitude = in.readDouble();
		speed = in.readDouble();
		memo = in.readString();
		minprice = in.readDouble();
		logo = in.readString();
		pic = in.readString();
		side = in.readString();
		business_hour = in.readString();
		subway = in.readString();
		map = in.readString();
		add_time = in.readString();
		bus = in.readString();
		tag = in.readString();
		distance = in.readString();
		business_district = in.readString();
		businesstype = in.readString();
		businesstime = in.readString();
		businessscope = in.readString();
		city_id = in.readString();
		longitude = in.readString();
		latitude = in.readString();
		description = in.readString();
		area_id = in.readString();
		mall_id = in.readString();
		address = in.readString();
		payway = in.readString();
		discounts = in.readInt();
		typeName = in.readString();
		telephone = in.readString();
		praise = in.readString();
		business_license = in.readString();
		viewcount = in.readString();
		friend = in.readString();
		share_title = in.readString();
		share_url = in.readString();
		status = in.readString();
		type = in.readInt();
		purchaseQuantity = in.readInt();
		totalPrice = in.readDouble();
		favorites = in.readInt();
		// Only a flag byte of exactly 0x01 restores the list. The 0x00 written for a null list
		// yields null, not an empty list, while an empty list round-trips as an empty list.
		if (in.readByte() == 0x01) {
			goods = new ArrayList<Goods>();
			// The Goods class loader lets readList resolve the element classes written by
			// writeList.
			in.readList(goods, Goods.class.getClassLoader());
		} else {
			goods = null;
		}
		if (in.readByte() == 0x01) {
			comment = new ArrayList<Comment>();
			in.readList(comment, Comment.class.getClassLoader());
		} else {
			comment = null;
		}
		if (in.readByte() == 0x01) {
			banner = new ArrayList<Banner>();
			in.readList(banner, Banner.class.getClassLoader());
		} else {
			banner = null;
		}
		if (in.readByte() == 0x01) {
			manager = new ArrayList<Manager>();
			in.readList(manager, Manager.class.getClassLoader());
		} else {
			manager = null;
		}
	}

	/**
	 * Leaves every scalar at its Java default (null, 0 or 0.0) and every list empty, for code that
	 * fills the fields directly.
	 */
	public StoreDetail() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(store_id);
		dest.writeString(member_id);
		dest.writeString(acount);
		dest.writeString(password);
		dest.writeString(class_id);
		dest.writeString(s_class_id);
		dest.writeString(store_name);
		dest.writeString(alisa);
		dest.writeString(store_click);
		dest.writeString(level);
		dest.writeInt(comment_count);
		dest.writeString(person_consume);
		dest.writeString(store_state);
		dest.writeString(qr_code);
		dest.writeInt(is_audit);
		dest.writeInt(store_recommend);
		dest.writeString(avatar);
		dest.writeString(store_subdomain);
		dest.writeInt(store_score);
		dest.writeInt(vip);
		dest.writeString(close_reason);
		dest.writeString(wx_account);
		dest.writeString(email_code);
		dest.writeString(email);
		dest.writeDouble(attitude);
		dest.writeDouble(speed);
		dest.writeString(memo);
		dest.writeDouble(minprice);
		dest.writeString(logo);
		dest.writeString(pic);
		dest.writeString(side);
		dest.writeString(business_hour);
		dest.writeString(subway);
		dest.writeString(map);
		dest.writeString(add_time);
		dest.writeString(bus);
		dest.writeString(tag);
		dest.writeString(distance);
		dest.writeString(business_district);
		dest.writeString(businesstype);
		dest.writeString(businesstime);
		dest.writeString(businessscope);
		dest.writeString(city_id);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(description);
		dest.writeString(area_id);
		dest.writeString(mall_id);
		dest.writeString(address);
		dest.writeString(payway);
		dest.writeInt(discounts);
		dest.writeString(typeName);
		dest.writeString(telephone);
		dest.writeString(praise);
		dest.writeString(business_license);
		dest.writeString(viewcount);
		dest.writeString(friend);
		dest.writeString(share_title);
		dest.writeString(share_url);
		dest.writeString(status);
		dest.writeInt(type);
		dest.writeInt(purchaseQuantity);
		dest.writeDouble(totalPrice);
		dest.writeInt(favorites);
		// A null list is marked by the 0x00 byte alone, and writeList is called only for non-null
		// lists, so each list costs one byte plus its contents.
		if (goods == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			// writeList writes each element by its runtime type, so elements must be of a kind a
			// Parcel can write.
			dest.writeList(goods);
		}
		if (comment == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(comment);
		}
		if (banner == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(banner);
		}
		if (manager == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(manager);
		}
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<StoreDetail> CREATOR = new Parcelable.Creator<StoreDetail>() {
		@Override
		public StoreDetail createFromParcel(Parcel in) {
			return new StoreDetail(in);
		}

		@Override
		public StoreDetail[] newArray(int size) {
			// Returns an array of the requested length with every slot null.
			return new StoreDetail[size];
		}
	};
}
