/*
 * Holds the full content of a single work log (author, avatar, time, title, body, review note,
 * summary, plan, picture list and type) and carries it across Android Parcels. Every field is a
 * String except pics, which is written as a string list. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them. toString exists only to print every field for
 * inspection.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 工作日志详单
 */

public class OALogDetailsBean implements Parcelable {

    /**
     * member : 人员姓名
     * avatar : 人员头像
     * time : 日志时间
     * * type : 日志类型 (1日志 2周报 3月报)
     * title : 标题
     * description : 内容
     * note : 点评内容
     * summary : 本日工作总结/本周工作总结/本月工作总结
     * plan : 下日工作计划/下周工作计划/下月工作计划
     * pics : {"图片1","图片2"...}
     */

    public String member;
    public String avatar;
    public String time;
    public String title;
    public String description;
    public String note;
    public String summary;
    public String plan;
    public ArrayList<String> pics;
    /**
     * type is declared after pics and is also the last value in the parcel, so a new field can be
     * added anywhere in the declarations as long as it goes in the same place in both parcel
     * methods.
     */
    public String type;

    public OALogDetailsBean() {
    }

    /**
     * Reads the ten values in the same order writeToParcel writes them, eight strings, then the
     * picture list, then type. Swapping any two reads would silently put each value into its
     * neighbour's field.
     */
    protected OALogDetailsBean(Parcel in) {
        member = in.readString();
        avatar = in.readString();
        time = in.readString();
        title = in.readString();
        description = in.readString();
        note = in.readString();
        summary = in.readString();
        plan = in.readString();
        // createStringArrayList returns null when the writer passed a null list, so pics can be
        // null after unparcelling as well as before.
        pics = in.createStringArrayList();
        type = in.readString();
    }

    public static final Creator<OALogDetailsBean> CREATOR = new Creator<OALogDetailsBean>() {
        @Override
        public OALogDetailsBean createFromParcel(Parcel in) {
            return new OALogDetailsBean(in);
        }

        @Override
        public OALogDetailsBean[] newArray(int size) {
            return new OALogDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member);
        dest.writeString(avatar);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(note);
        dest.writeString(summary);
        dest.writeString(plan);
        dest.writeStringList(pics);
        dest.writeString(type);
    }

    /**
     * The quotes around each value let an empty string ('') be told apart from a null, which
     * prints as 'null'; pics is printed through the list's own toString without quotes.
     */
    @Override
    public String toString() {
        return "OALogDetailsBean{" +
                "member='" + member + '\'' +
                ", avatar='" + avatar + '\'' +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", note='" + note + '\'' +
                ", summary='" + summary + '\'' +
                ", plan='" + plan + '\'' +
                ", pics=" + pics +
                ", type='" + type + '\'' +
                '}';
    }
}
