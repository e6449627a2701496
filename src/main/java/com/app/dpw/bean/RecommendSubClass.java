/*
 * Groups a class id and name, an x2 string and a list of RecommendSubStroe entries, and passes
 * them through an Android Parcel. The list starts out empty. writeToParcel sends the three
 * strings, a presence byte, then the list, and the parcel constructor reads them back in that
 * order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendSubClass implements Parcelable {
    public String class_id;
    public String class_name;
    public String x2;
    public List<RecommendSubStroe> recommend_store=new ArrayList<>();

    public RecommendSubClass() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.class_id);
        dest.writeString(this.class_name);
        dest.writeString(this.x2);
        // Only a list that a caller has set to null produces the 0 byte. The reader then restores
        // null rather than the initial empty list.
        if (this.recommend_store == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.recommend_store);
        }
    }

    protected RecommendSubClass(Parcel in) {
        this.class_id = in.readString();
        this.class_name = in.readString();
        this.x2 = in.readString();
        if (in.readByte() == 0x01) {
            this.recommend_store = new ArrayList<RecommendSubStroe>();
            // Passing RecommendSubStroe's class loader lets readList locate that class's CREATOR
            // for each element.
            in.readList(this.recommend_store, RecommendSubStroe.class.getClassLoader());
        } else {
            this.recommend_store = null;
        }
    }

    public static final Creator<RecommendSubClass> CREATOR = new Creator<RecommendSubClass>() {
        @Override
        public RecommendSubClass createFromParcel(Parcel source) {
            return new RecommendSubClass(source);
        }

        @Override
        public RecommendSubClass[] newArray(int size) {
            return new RecommendSubClass[size];
        }
    };
}
