/*
 * Holds a wallet's cash and balance amounts plus four String settings, and parcels them in
 * declaration order. The two BigDecimal amounts go through writeValue/readValue, which serialise
 * them behind a type tag. The Parcel constructor casts them back, so an amount written as null is
 * still null after reading.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 个人钱包MODEL
 * 
 */
@SuppressWarnings("serial")
public class WalletBean implements Parcelable {

	/**
	 * Both amounts start at zero for the no-arg constructor; the Parcel constructor overwrites
	 * them with whatever was written.
	 */
	public BigDecimal cash = new BigDecimal(0);
	public BigDecimal balance= new BigDecimal(0);
	public String withdraw;
	public String transfer;
	public String alipay;
	public String has_paypwd;

	protected WalletBean(Parcel in) {
		cash = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		balance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		withdraw = in.readString();
		transfer = in.readString();
		alipay = in.readString();
		has_paypwd = in.readString();
	}

	public WalletBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(cash);
		dest.writeValue(balance);
		dest.writeString(withdraw);
		dest.writeString(transfer);
		dest.writeString(alipay);
		dest.writeString(has_paypwd);
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<WalletBean> CREATOR = new Parcelable.Creator<WalletBean>() {
		@Override
		public WalletBean createFromParcel(Parcel in) {
			return new WalletBean(in);
		}

		@Override
		public WalletBean[] newArray(int size) {
			return new WalletBean[size];
		}
	};
}
