/*
 * Parcelable creator for SortModel; createFromParcel builds the model through its Parcel
 * constructor and newArray allocates an all-null SortModel array of the requested length.
 */
package com.app.dpw.group.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SortModelCreator implements Parcelable.Creator<SortModel> {
	@Override
	public SortModel createFromParcel(Parcel in) {
		return fromParcel(in);
	}

	@Override
	public  SortModel[] newArray(int size) {
		return newSortModelArray(size);
	}

	public SortModel fromParcel(Parcel in) {
		return new SortModel(in);
	}

	public  SortModel[] newSortModelArray(int size) {
		return new  SortModel[size];
	}
}
