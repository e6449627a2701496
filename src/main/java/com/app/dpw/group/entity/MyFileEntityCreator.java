/*
 * Supplies the Parcelable creator for MyFileEntity: unparcelling goes through the entity's Parcel
 * constructor, and array requests return a new, all-null array of the given size.
 */
package com.app.dpw.group.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MyFileEntityCreator implements Parcelable.Creator<MyFileEntity> {
	@Override
	public MyFileEntity createFromParcel(Parcel in) {
		return fromParcel(in);
	}

	@Override
	public  MyFileEntity[] newArray(int size) {
		return newEntityArray(size);
	}

	public MyFileEntity fromParcel(Parcel in) {
		return new MyFileEntity(in);
	}

	public  MyFileEntity[] newEntityArray(int size) {
		return new  MyFileEntity[size];
	}
}
