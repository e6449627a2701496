/*
 * Holds four shop strings (store id, store name, member id, logo) as a Parcelable; CREATOR hands a
 * Parcel to the protected constructor, which reads them back in the order writeToParcel wrote
 * them.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 商户二维码解析结果
 */


public class ShopQrResult implements Parcelable {

	protected ShopQrResult(Parcel in) {
		store_id = in.readString();
		store_name = in.readString();
		member_id = in.readString();
		logo = in.readString();
	}

	public static final Creator<ShopQrResult> CREATOR = new Creator<ShopQrResult>() {
		@Override
		public ShopQrResult createFromParcel(Parcel in) {
			return new ShopQrResult(in);
		}

		@Override
		public ShopQrResult[] newArray(int size) {
			return new ShopQrResult[size];
		}
	};

	public String store_id; //商户id
	public String store_name; // 商户名称
	public String member_id; // 商户员工id
	public String logo; // 商户头像
		
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Uses the same four-string order as the Parcel constructor, so both must change together.
		dest.writeString(store_id);
		dest.writeString(store_name);
		dest.writeString(member_id);
		dest.writeString(logo);
	}
}
