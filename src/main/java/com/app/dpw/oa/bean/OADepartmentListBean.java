/*
 * Represents a department as a tree node, with charger and parent fields, an optional list of
 * child departments in sub and a boolean state, and carries the whole tree across a Parcel.
 * writeList passes each child back into its own writeToParcel. On reading, the class loader lets
 * readList find this class again for each child, so nesting depth follows the data.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OADepartmentListBean implements Parcelable {
    /**
     * id : 1179
     * title : 研发部
     * charger_id : 143
     * parent_name :
     * parent_id :
     * sub : [{"id":"1187","title":"测试二部","charger_id":"631","parent_name":"研发部","parent_id":"1179","state":"false"},{"id":"1180","title":"测试一部","charger_id":"744","parent_name":"研发部","parent_id":"1179","state":"false"}]
     */

    public String id;
    public String title;
    public String charger_id;
    public String charger;
    public String parent_name;
    public String parent_id;
    public ArrayList<OADepartmentListBean> sub;
    /**
     * Starts false through the initializer below and is parceled as one byte, 0x01 for true.
     */
    public boolean state;

    {
        state = false;
    }

    public OADepartmentListBean() {
    }

    protected OADepartmentListBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        charger_id = in.readString();
        charger = in.readString();
        parent_name = in.readString();
        parent_id = in.readString();
        // 0x01 means a child list follows; otherwise sub stays null. A department written with an
        // empty list comes back with an empty list, and one written with null comes back with
        // null.
        if (in.readByte() == 0x01) {
            sub = new ArrayList<OADepartmentListBean>();
            in.readList(sub, OADepartmentListBean.class.getClassLoader());
        } else {
            sub = null;
        }
        // Read after the whole child list, matching the write order; any nonzero byte reads as
        // true.
        state = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(charger_id);
        dest.writeString(charger);
        dest.writeString(parent_name);
        dest.writeString(parent_id);
        if (sub == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sub);
        }
        dest.writeByte((byte) (state ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OADepartmentListBean> CREATOR = new OADepartmentListBeanCreator();
}
