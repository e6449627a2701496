/*
 * Carries one approver or copied person of an approval record and moves it between Android
 * components through a Parcel. writeToParcel and the Parcel constructor handle the ten fields in
 * one shared order, seven strings and three ints. CREATOR hands reading to
 * OAApproveDetailsCheckerBeanCreator, which calls the protected constructor.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAApproveDetailsCheckerBean implements Parcelable {


    /**
     * member_id : 122
     * reason : 区块链
     * friend : 区块链
     * status : 0
     * position : 3
     * color : -8075547
     * text : 区
     */

    public String avatar;
    public String member_name;
    public String member_id;
    public String phone;
    public String reason;
    public String friend;
    public int status;// 审批状态或抄送状态
    public int position;//审批节点位置
    /**
     * Held as a plain int and passed through the parcel unchanged; the sample above shows it can
     * be negative.
     */
    public int color;
    public String text;

    /**
     * Produces a readable dump of all ten fields, quoting the strings except friend, which is
     * printed bare; it plays no part in parceling.
     */
    @Override
    public String toString() {
        return "OAApproveDetailsCheckerBean{" +
                "avatar='" + avatar + '\'' +
                ", member_name='" + member_name + '\'' +
                ", member_id='" + member_id + '\'' +
                ", phone='" + phone + '\'' +
                ", reason='" + reason + '\'' +
                ", friend=" + friend +
                ", status=" + status +
                ", position=" + position +
                ", color=" + color +
                ", text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.member_name);
        dest.writeString(this.member_id);
        dest.writeString(this.phone);
        dest.writeString(this.reason);
        dest.writeString(this.friend);
        dest.writeInt(this.status);
        dest.writeInt(this.position);
        dest.writeInt(this.color);
        dest.writeString(this.text);
    }

    public OAApproveDetailsCheckerBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: swapping two string reads would
     * silently mix fields, and moving an int read among the strings would misalign every later
     * value.
     */
    protected OAApproveDetailsCheckerBean(Parcel in) {
        this.avatar = in.readString();
        this.member_name = in.readString();
        this.member_id = in.readString();
        this.phone = in.readString();
        this.reason = in.readString();
        this.friend = in.readString();
        this.status = in.readInt();
        this.position = in.readInt();
        this.color = in.readInt();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<OAApproveDetailsCheckerBean> CREATOR = new OAApproveDetailsCheckerBeanCreator();
}
