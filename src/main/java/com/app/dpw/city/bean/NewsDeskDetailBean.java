package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * News column with its articles. It is rebuilt from a parcel by NewsDeskDetailBeanCreator, not by a
 * constructor.
 */
public class NewsDeskDetailBean implements Parcelable {

    public String ac_id;
    public String ac_name;
    public List<NewsArticleDetailBean> article;
    public boolean checked; //栏目选中状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ac_id);
        dest.writeString(this.ac_name);
        // A null article list is written as a lone 0x00. Otherwise 0x01 precedes the list.
        if (this.article == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.article);
        }
    }

    public static final Creator<NewsDeskDetailBean> CREATOR = new NewsDeskDetailBeanCreator();
}
