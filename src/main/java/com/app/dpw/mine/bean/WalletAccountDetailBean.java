/*
 * Carries one wallet cash-log entry, with ten string fields and two BigDecimal amounts, between
 * Android components as a Parcelable. A Parcel is read back by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.app.dpw.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class WalletAccountDetailBean implements Parcelable {

	public String id;
	public String order_sn;
	public String rp_id;
	public String status;
	public String description;
	public String stype;
	public String type;
	public String transfer_id;
	public String time;
	public String withdraw_id;
	/**
	 * Both amounts start at zero, so a freshly built bean has no null amount. A bean rebuilt from
	 * a Parcel holds whatever was written, null included.
	 */
	public BigDecimal cash = new BigDecimal(0);
	public BigDecimal amount = new BigDecimal(0);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(order_sn);
		dest.writeString(rp_id);
		dest.writeString(status);
		dest.writeString(description);
		dest.writeString(stype);
		dest.writeString(type);
		dest.writeString(transfer_id);
		dest.writeString(time);
		dest.writeString(withdraw_id);
		// Parcel has no BigDecimal method, so the generic writeValue path, which stores it as a
		// Serializable, is used for both amounts after the ten strings.
		dest.writeValue(cash);
		dest.writeValue(amount);
	}

	public static final Parcelable.Creator<WalletAccountDetailBean> CREATOR = new Parcelable.Creator<WalletAccountDetailBean>() {

		@Override
		public WalletAccountDetailBean createFromParcel(Parcel source) {
			WalletAccountDetailBean bean = new WalletAccountDetailBean();
			bean.id = source.readString();
			bean.order_sn = source.readString();
			bean.rp_id = source.readString();
			bean.status = source.readString();
			bean.description = source.readString();
			bean.stype = source.readString();
			bean.type = source.readString();
			bean.transfer_id = source.readString();
			bean.time = source.readString();
			bean.withdraw_id = source.readString();
			// Reads back in write order; readValue returns Object, hence the casts.
			bean.cash = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			bean.amount = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());

			return bean;
		}

		@Override
		public WalletAccountDetailBean[] newArray(int size) {
			return new WalletAccountDetailBean[size];
		}
	};
}
