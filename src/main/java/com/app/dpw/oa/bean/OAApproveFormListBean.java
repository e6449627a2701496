package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One page of approval form templates, with the counts of approvals waiting for me and of those I
 * am told of; each Data is handed on to the submit screen as "extra:bean".
 */
public class OAApproveFormListBean {

    public String check_count;
    public String notice_count;
    public ArrayList<Data> data;

    public static class Data implements Parcelable {
        public String id;
        public String name;
        public String icon;

        public Data() {
        }

        protected Data(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
        }
    }
}
