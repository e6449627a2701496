package com.app.dpw.oa.widget.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述：DepartmentListBean 的 Parcelable 构造器
 *
 */
final class DepartmentListBeanCreator implements Parcelable.Creator {

    /**
     * Rebuilds one bean by handing the parcel to the DepartmentListBean constructor.
     */
    public DepartmentListBean fromParcel(Parcel source) {
        return new DepartmentListBean(source);
    }
    public DepartmentListBean[  ] newDepartmentArray( int size ) {
        return new DepartmentListBean[size];
    }
	/**
	 * The raw Creator type makes these return Object, so they delegate to the typed helpers above.
	 */
	@Override
	public Object createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}
	@Override
	public Object[] newArray(int size) {
		return newDepartmentArray(size);
	}
}
