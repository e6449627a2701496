/*
 * Holds one field definition of an approval detail, with its option texts, image strings and
 * attachments, and carries it across a Parcel. writeToParcel and the Parcel constructor share one
 * order, in which options sits between multi_check and name. Attachment items go through
 * OAAnnexBean.CREATOR.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAApproveDetailsDataBean implements Parcelable {

    public int type;
    public String title;
    public String check;
    public String prompt;
    public String unit;
    public String description;
    public String date_type;
    public String multi_check;
    public String name;
    /**
     * These start empty for a bean built with the no-arg constructor. The Parcel constructor
     * replaces all three with what was read, so a list written as null comes back null.
     */
    public ArrayList<String> options = new ArrayList<>();
    public ArrayList<String> image = new ArrayList<>();
    public ArrayList<OAAnnexBean> annex = new ArrayList<>();

    public OAApproveDetailsDataBean() {
    }

    /**
     * Reads in the write order, and each create*ArrayList call returns a new list for its field.
     */
    protected OAApproveDetailsDataBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.check = in.readString();
        this.prompt = in.readString();
        this.unit = in.readString();
        this.description = in.readString();
        this.date_type = in.readString();
        this.multi_check = in.readString();
        this.options = in.createStringArrayList();
        this.name = in.readString();
        this.image = in.createStringArrayList();
        this.annex = in.createTypedArrayList(OAAnnexBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.check);
        dest.writeString(this.prompt);
        dest.writeString(this.unit);
        dest.writeString(this.description);
        dest.writeString(this.date_type);
        dest.writeString(this.multi_check);
        dest.writeStringList(this.options);
        dest.writeString(this.name);
        dest.writeStringList(this.image);
        dest.writeTypedList(this.annex);
    }

    public static final Parcelable.Creator<OAApproveDetailsDataBean> CREATOR = new OAApproveDetailsDataBeanCreator();
}
