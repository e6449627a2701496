/*
 * Holds an activity's id, min_price, note and status along with a list of
 * BusinessActivitiesAddPrenfent items, and parcels them. items starts as an empty list, so a
 * freshly built bean writes the presence byte 1 and then an empty list. Only an items field
 * explicitly set to null writes 0.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusinessActivitiesBean implements Parcelable {

    public String id;
    public String min_price;
    public String note;
    public String status;
    /**
     * Starts empty rather than null, so callers can add items right after construction. A bean
     * read from a parcel whose flag was 0 has null here instead.
     */
    public List<BusinessActivitiesAddPrenfent> items = new ArrayList<>();

    public BusinessActivitiesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.min_price);
        dest.writeString(this.note);
        dest.writeString(this.status);
        // The presence byte tells the reader whether a list follows, so null and empty survive the
        // round trip as different values.
        if (items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.items);
        }
    }

    protected BusinessActivitiesBean(Parcel in) {
        this.id = in.readString();
        this.min_price = in.readString();
        this.note = in.readString();
        this.status = in.readString();
        // Flag 1 means the list follows, and it is read into a new ArrayList with the item class's
        // loader. Flag 0 replaces the empty default with null, matching what was written.
        if (in.readByte() == 1) {
            this.items = new ArrayList<BusinessActivitiesAddPrenfent>();
            in.readList(this.items, BusinessActivitiesAddPrenfent.class.getClassLoader());
        } else {
            this.items = null;
        }
    }

    public static final Creator<BusinessActivitiesBean> CREATOR = new Creator<BusinessActivitiesBean>() {
        @Override
        public BusinessActivitiesBean createFromParcel(Parcel source) {
            return new BusinessActivitiesBean(source);
        }

        @Override
        public BusinessActivitiesBean[] newArray(int size) {
            return new BusinessActivitiesBean[size];
        }
    };
}
