/*
 * Describes one option of a vote, with its text, image and tally, and parcels it so it can travel
 * in an Intent or Bundle. writeToParcel writes count, id, option, image and select in that order,
 * and the Parcel constructor reads them back in the same order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAVoteOptionsBean implements Parcelable {
    public int       count;//	int	投票的总人数

    public String    id;//	string	投票选项ID

    public String    option;//	string	投票选项内容

    public String    image;//	string	投票选项图片地址

    public String    select;//当前登录人是否投票此选顼

    /**
     * Builds an option from text and image only, so count stays 0 and id and select stay null
     * until they are set.
     */
    public OAVoteOptionsBean(String option,String image) {
        this.option = option;
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.id);
        dest.writeString(this.option);
        dest.writeString(this.image);
        dest.writeString(this.select);
    }

    protected OAVoteOptionsBean(Parcel in) {
        this.count = in.readInt();
        this.id = in.readString();
        this.option = in.readString();
        this.image = in.readString();
        this.select = in.readString();
    }

    public static final Parcelable.Creator<OAVoteOptionsBean> CREATOR = new Parcelable
            .Creator<OAVoteOptionsBean>() {
        @Override
        public OAVoteOptionsBean createFromParcel(Parcel source) {
            return new OAVoteOptionsBean(source);
        }

        @Override
        public OAVoteOptionsBean[] newArray(int size) {
            return new OAVoteOptionsBean[size];
        }
    };
}
