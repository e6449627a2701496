/*
 * Holds a fuller approval detail (applicant fields, an int status, a notice, and typed lists of
 * checker and data entries) and passes it through a Parcel. writeToParcel and the Parcel
 * constructor use the same order: the scalar fields first, then checker, then data. Each list is
 * rebuilt through its element class's CREATOR.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAApproveDetailsBean implements Parcelable {

    /**
     * member_id : 50867
     * avatar :
     * department : 1
     * status : 1
     * friend : 0
     * notice : 1212121
     * data : [{"id":"1","type":"1","description":"描述1"},{"id":"2","type":"2","description":"描述2"},{"id":"3","type":"3","description":"描述3"},{"id":"4","type":"4","description":"描述4"},{"id":"5","type":"5","description":"描述5"},{"id":"6","type":"6","description":"描述6"},{"id":"7","type":"7","description":"描述7","value":"122112"},{"id":"8","type":"8","description":"描述8","value":"2017-11-07"},{"id":"9","type":"8","description":"描述9","value":"2017-11"},{"id":"10","type":"8","description":"描述10","value":"11-07"},{"id":"11","type":"8","description":"描述11","value":"07"},{"id":"12","type":"9","description":"描述13"}]
     */

    public String member_id;
    public String avatar;
    public String member_name;
    public String phone;
    public String department;
    public int status;
    public String friend;
    public String notice;
    /**
     * Both lists start empty for instances built with the no-argument constructor, so code can add
     * to them without a null check.
     */
    public ArrayList<OAApproveDetailsCheckerBean> checker = new ArrayList<>();
    public ArrayList<OAApproveDetailsDataBean> data = new ArrayList<>();

    public OAApproveDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.avatar);
        dest.writeString(this.member_name);
        dest.writeString(this.phone);
        dest.writeString(this.department);
        dest.writeInt(this.status);
        dest.writeString(this.friend);
        dest.writeString(this.notice);
        // writeTypedList writes a count and then each element's own fields without class names.
        // The reader must therefore use the matching CREATOR in the same order.
        dest.writeTypedList(this.checker);
        dest.writeTypedList(this.data);
    }

    protected OAApproveDetailsBean(Parcel in) {
        this.member_id = in.readString();
        this.avatar = in.readString();
        this.member_name = in.readString();
        this.phone = in.readString();
        this.department = in.readString();
        this.status = in.readInt();
        this.friend = in.readString();
        this.notice = in.readString();
        // A list that was null when written comes back null here, replacing the empty default. A
        // non-null list comes back with the same count, even when empty.
        this.checker = in.createTypedArrayList(OAApproveDetailsCheckerBean.CREATOR);
        this.data = in.createTypedArrayList(OAApproveDetailsDataBean.CREATOR);
    }

    public static final Creator<OAApproveDetailsBean> CREATOR = new Creator<OAApproveDetailsBean>() {
        @Override
        public OAApproveDetailsBean createFromParcel(Parcel source) {
            return new OAApproveDetailsBean(source);
        }

        @Override
        public OAApproveDetailsBean[] newArray(int size) {
            return new OAApproveDetailsBean[size];
        }
    };
}
