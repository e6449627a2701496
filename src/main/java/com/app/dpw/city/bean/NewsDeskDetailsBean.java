package com.app.dpw.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.dpw.bean.Banner;

import java.util.ArrayList;

public class NewsDeskDetailsBean implements Parcelable {

    public String news_id;// 栏目ID
    public String news_name;// 栏目名称
    public String logo;// 栏目图标
    public String view;// 浏览量
    public String phone;// 小秘电话
    public String news_content;// 资讯内容
    public String collect;// 是否被收藏，-1：代表没有登录，0：没有被收藏， 1：被收藏
    public ArrayList<Banner> banner;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings, then the banner presence byte. collect stays a String, so -1, 0 and 1
     * travel as text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.news_id);
        dest.writeString(this.news_name);
        dest.writeString(this.logo);
        dest.writeString(this.view);
        dest.writeString(this.phone);
        dest.writeString(this.news_content);
        dest.writeString(this.collect);
        // A null banner is written as 0x00 with no list after it.
        if (this.banner == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.banner);
        }
    }

    public static final Creator<NewsDeskDetailsBean> CREATOR = new NewsDeskDetailsBeanCreator();
}
