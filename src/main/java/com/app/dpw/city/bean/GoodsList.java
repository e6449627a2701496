/*
 * Holds a list of GoodsClass categories and one BusinessActivitiesBean for parceling. Each is
 * written behind a presence byte, goodslist first. The Parcel constructor, reached from CREATOR,
 * reads them in the same order and leaves a field null when its byte is not 1.
 */
package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.shop.bean.BusinessActivitiesBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsList implements Parcelable {
    // 商品列表
    public List<GoodsClass> goodslist = new ArrayList<>();
    /**
     * Both fields are non-null on a new instance but may be null after unparceling.
     */
    public BusinessActivitiesBean activity = new BusinessActivitiesBean();

    public GoodsList() {
    }

    protected GoodsList(Parcel in) {
        if (in.readByte() == 0x01) {
            goodslist = new ArrayList<GoodsClass>();
            in.readList(goodslist, GoodsClass.class.getClassLoader());
        } else {
            goodslist = null;
        }
        if (in.readByte() == 0x01) {
            activity = in.readParcelable(BusinessActivitiesBean.class.getClassLoader());
        } else {
            activity = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (goodslist == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(goodslist);
        }
        if (activity == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // The flag passed here is a fixed constant, not the caller's flags, and it is handed
            // on to the nested object's writeToParcel.
            dest.writeParcelable(activity, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
        @Override
        public GoodsList createFromParcel(Parcel in) {
            return new GoodsList(in);
        }

        @Override
        public GoodsList[] newArray(int size) {
            return new GoodsList[size];
        }
    };
}
