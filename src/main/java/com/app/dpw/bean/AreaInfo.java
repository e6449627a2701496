/*
 * Holds one area entry with its level, name, parent link and a selection flag, parceled in the
 * order codeid, codetype, codename, codevalue, isCheck, which AreaInfoCreator repeats.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaInfo implements Parcelable {
    /**
     * Own code of this area; a child entry's codevalue holds this value.
     */
    public String codeid;
    //级别 1:省，2：市 3:县区
    public int codetype;
    //名称
    public String codename;
    //上级编码 关联上级的codeid
    public String codevalue;
    public int isCheck;//0未选中 1选中

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeid);
        dest.writeInt(codetype);
        dest.writeString(codename);
        dest.writeString(codevalue);
        dest.writeInt(isCheck);
    }
    public static final Creator<AreaInfo> CREATOR = new AreaInfoCreator();
}
