/*
 * Holds one shopkeeper or customer service contact as six strings plus a check flag, and lets it
 * cross an Android Parcel. writeToParcel writes the six strings in declaration order. CREATOR
 * reads them back in that order into a new object made with the default constructor.
 */
package com.app.dpw.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopkeeperAndCustomServiceBean implements Parcelable{
    public String type;
    public String pinyin;//字母

    public String nickname;//客服名或店主名
    public String avatar;//头像
    public String member_id;//用户id
    public String auth;//冻结或激活

    /**
     * check is not written to the parcel, so an object rebuilt by CREATOR always starts with check
     * set to false.
     */
    public boolean check;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.pinyin);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.member_id);
        dest.writeString(this.auth);
    }

    public static final Creator<ShopkeeperAndCustomServiceBean> CREATOR = new Creator<ShopkeeperAndCustomServiceBean>() {
        @Override
        public ShopkeeperAndCustomServiceBean createFromParcel(Parcel source) {
            // The object is built empty and filled field by field, so the six reads must keep the
            // order of the six writes above.
            ShopkeeperAndCustomServiceBean accountInfo = new ShopkeeperAndCustomServiceBean();
            accountInfo.type = source.readString();
            accountInfo.pinyin = source.readString();
            accountInfo.nickname = source.readString();
            accountInfo.avatar = source.readString();
            accountInfo.member_id = source.readString();
            accountInfo.auth = source.readString();
            return accountInfo;
        }

        @Override
        public ShopkeeperAndCustomServiceBean[] newArray(int size) {
            return new ShopkeeperAndCustomServiceBean[size];
        }
    };
}
