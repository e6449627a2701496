/*
 * Parcelable creator for OAAlarmBean: the untyped interface methods delegate to typed helpers that
 * build a bean from a Parcel or allocate an array.
 */
package com.app.dpw.group.alarm;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmBeanCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createBean(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newBeanArray(size);
	}

	public OAAlarmBean createBean(Parcel source) {
		return new OAAlarmBean(source);
	}

	public OAAlarmBean[] newBeanArray(int size) {
		return new OAAlarmBean[size];
	}
}
