/*
 * Holds one organization entry with two ids, a name and two integer states, and flattens it into
 * an Android Parcel in a fixed order. writeToParcel and the parcel constructor handle the same
 * five fields in the same sequence, so a new field must go into both at the same position.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Orgn implements Parcelable {
    public String assignid;
    public String authedorgid;
    public String orgname;
    public int auditstate;
    public int verified;

    public Orgn() {
    }

    protected Orgn(Parcel in) {
        assignid = in.readString();
        authedorgid = in.readString();
        orgname = in.readString();
        auditstate = in.readInt();
        verified = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assignid);
        dest.writeString(authedorgid);
        dest.writeString(orgname);
        dest.writeInt(auditstate);
        dest.writeInt(verified);
    }

    public static final Creator<Orgn> CREATOR = new Creator<Orgn>() {
        @Override
        public Orgn createFromParcel(Parcel in) {
            return new Orgn(in);
        }

        @Override
        public Orgn[] newArray(int size) {
            return new Orgn[size];
        }
    };
}
