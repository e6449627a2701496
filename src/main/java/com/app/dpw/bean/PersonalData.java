/*
 * Holds a user's account data, including an int integral, a double balance and an optional list of
 * Orgn entries, and passes it through an Android Parcel. Fields are written in declaration order,
 * the int and double in their own typed slots, then a presence byte and the list. The parcel
 * constructor mirrors that order exactly.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PersonalData implements Parcelable {
    public String userid;
    public String portrait;
    public String nickname;
    public String realname;
    public String mobile;
    public int integral;
    public double balance;
    public String addressid;
    public String address;
    public ArrayList<Orgn> orgs;

    public PersonalData() {
    }

    protected PersonalData(Parcel in) {
        userid = in.readString();
        portrait = in.readString();
        nickname = in.readString();
        realname = in.readString();
        mobile = in.readString();
        integral = in.readInt();
        balance = in.readDouble();
        addressid = in.readString();
        address = in.readString();
        // Each Orgn in the list is itself Parcelable, and passing Orgn's class loader lets
        // readList find Orgn.CREATOR to rebuild every element. A 0 byte restores orgs as null.
        if (in.readByte() == 0x01) {
            orgs = new ArrayList<Orgn>();
            in.readList(orgs, Orgn.class.getClassLoader());
        } else {
            orgs = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(portrait);
        dest.writeString(nickname);
        dest.writeString(realname);
        dest.writeString(mobile);
        dest.writeInt(integral);
        dest.writeDouble(balance);
        dest.writeString(addressid);
        dest.writeString(address);
        if (orgs == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element's class name along with its data, and the read side
            // relies on that name to pick Orgn.CREATOR.
            dest.writeList(orgs);
        }
    }

    public static final Creator<PersonalData> CREATOR = new Creator<PersonalData>() {
        @Override
        public PersonalData createFromParcel(Parcel in) {
            return new PersonalData(in);
        }

        @Override
        public PersonalData[] newArray(int size) {
            return new PersonalData[size];
        }
    };
}
