/*
 * Holds one row of an approval list, six strings that include a textual status, and carries it
 * across a Parcel.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAApproveListBean implements Parcelable {

    /**
     * id : 20
     * title : qqq
     * status : 待审核
     * time : 2016-10-05 16:42:05
     */

    public String id;
    public String title;
    public String avatar;
    /**
     * Kept as text here, unlike the int status in OAApproveDetailsCheckerBean.
     */
    public String status;
    public String time;
    public String phone;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.avatar);
        dest.writeString(this.status);
        dest.writeString(this.time);
        dest.writeString(this.phone);
    }

    public OAApproveListBean() {
    }

    /**
     * Reads the six strings in the order writeToParcel writes them; changing only one side would
     * shift every value after the change.
     */
    protected OAApproveListBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.avatar = in.readString();
        this.status = in.readString();
        this.time = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<OAApproveListBean> CREATOR = new OAApproveListBeanCreator();
}
