/*
 * Bundles seven lists (banners, areas, business areas, recommendations, news and two shop lists)
 * with a city id and name, and moves them across an Android Parcel. writeToParcel writes each list
 * as a presence byte followed by writeList when the byte is 0x01, then writes the two strings. The
 * Parcel constructor, called from CREATOR, reads the flags, lists and strings in that same order.
 * A 0x00 flag leaves the matching field null.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.city.bean.Area;
import com.app.dpw.city.bean.TopNews;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo implements Parcelable {

	public ArrayList<Banner> ad_list;
	public ArrayList<Area> area;
	/**
	 * Declared as List, but unparceling always fills it with an ArrayList.
	 */
	public List<BussinessArea> business_area;
	public List<Recommend> recommend;
	public List<TopNews> topnews;
	public List<Shop> guess_store;
	public List<Shop> nearby;

	public String city_id;
	public String city_name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list writes only 0x00, while an empty list writes 0x01 and a zero-length list, so
		// null and empty stay distinct after the round trip.
		if (ad_list == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			// writeList passes each element through writeValue, so every element type in these
			// lists must be one that Parcel can write, such as a Parcelable.
			dest.writeList(ad_list);
		}
		if (area == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(area);
		}
		if (business_area == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(business_area);
		}
		if (recommend == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(recommend);
		}
		if (topnews == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(topnews);
		}
		if (guess_store == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(guess_store);
		}
		if (nearby == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(nearby);
		}
		// The strings go after all seven lists, so the constructor must read them last.
		dest.writeString(city_id);
		dest.writeString(city_name);
	}

	public HomeInfo() {
	}

	protected HomeInfo(Parcel in) {
		// Each readList gets the element class's loader so that the Parcelable elements can be
		// recreated. The seven flag-and-list blocks must stay in the same order as in
		// writeToParcel.
		if (in.readByte() == 0x01) {
			ad_list = new ArrayList<Banner>();
			in.readList(ad_list, Banner.class.getClassLoader());
		} else {
			ad_list = null;
		}
		if (in.readByte() == 0x01) {
			area = new ArrayList<Area>();
			in.readList(area, Area.class.getClassLoader());
		} else {
			area = null;
		}
		if (in.readByte() == 0x01) {
			business_area = new ArrayList<BussinessArea>();
			in.readList(business_area, BussinessArea.class.getClassLoader());
		} else {
			business_area = null;
		}
		if (in.readByte() == 0x01) {
			recommend = new ArrayList<Recommend>();
			in.readList(recommend, Recommend.class.getClassLoader());
		} else {
			recommend = null;
		}
		if (in.readByte() == 0x01) {
			topnews = new ArrayList<TopNews>();
			in.readList(topnews, TopNews.class.getClassLoader());
		} else {
			topnews = null;
		}
		if (in.readByte() == 0x01) {
			guess_store = new ArrayList<Shop>();
			in.readList(guess_store, Shop.class.getClassLoader());
		} else {
			guess_store = null;
		}
		if (in.readByte() == 0x01) {
			nearby = new ArrayList<Shop>();
			in.readList(nearby, Shop.class.getClassLoader());
		} else {
			nearby = null;
		}
		// These two strings are read only after every list block has been consumed, which matches
		// the tail of writeToParcel.
		city_id = in.readString();
		city_name = in.readString();
	}

	public static final Creator<HomeInfo> CREATOR = new Creator<HomeInfo>() {
		@Override
		public HomeInfo createFromParcel(Parcel in) {
			return new HomeInfo(in);
		}

		@Override
		public HomeInfo[] newArray(int size) {
			return new HomeInfo[size];
		}
	};
}
