/*
 * Provides the CREATOR for single sign-in records, rebuilding each from a Parcel through the
 * record's protected constructor and sizing record arrays.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OASignInListDatasCreator implements Parcelable.Creator<OASignInListBean.Datas> {
    @Override
    public OASignInListBean.Datas createFromParcel(Parcel in) {
        return new OASignInListBean.Datas(in);
    }

    @Override
    public OASignInListBean.Datas[] newArray(int size) {
        return new OASignInListBean.Datas[size];
    }
}
