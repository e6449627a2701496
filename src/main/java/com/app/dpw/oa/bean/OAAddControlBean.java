/*
 * Describes one control of a form being built, with its type, title, prompt, unit, choice options
 * and two UI flags for edit and delete, and moves it through a Parcel. The Parcel order differs
 * from the field declaration order: description and title come before check, date_type and
 * multi_check. writeToParcel and the Parcel constructor must keep that same order.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAAddControlBean implements Parcelable {
    public String id;
    public int type;
    public int multi_check;//多选还是单选
    public int date_type;
    public int check;
    public String description;
    public String title;
    public String prompt;
    public String unit;
    /**
     * Starts as an empty list for controls built in code. The Parcel constructor sets it to null
     * when the written presence byte is 0.
     */
    public ArrayList<String> options = new ArrayList<String>();
    public boolean isEdit= false;//是否点击了编辑框，是_要求做出修改
    public boolean isDelete =false;

    public OAAddControlBean() {
    }

    protected OAAddControlBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.description = in.readString();
        this.title = in.readString();
        this.check = in.readInt();
        this.date_type = in.readInt();
        this.multi_check = in.readInt();
        this.prompt = in.readString();
        this.unit = in.readString();
        // A presence byte of 0x01 precedes the list; any other byte means options was null when it
        // was written.
        if (in.readByte() == 0x01) {
            options = new ArrayList<String>();
            in.readList(options, String.class.getClassLoader());
        } else {
            options = null;
        }
        this.isEdit = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeInt(this.check);
        dest.writeInt(this.date_type);
        dest.writeInt(this.multi_check);
        dest.writeString(this.prompt);
        dest.writeString(this.unit);
        if (options == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(options);
        }
        // Each boolean is stored as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isEdit ? 0x01 : 0x00));
        dest.writeByte((byte) (isDelete ? 0x01 : 0x00));
    }

    public static final Creator<OAAddControlBean> CREATOR = new Creator<OAAddControlBean>() {
        @Override
        public OAAddControlBean createFromParcel(Parcel in) {
            return new OAAddControlBean(in);
        }

        @Override
        public OAAddControlBean[] newArray(int size) {
            return new OAAddControlBean[size];
        }
    };
}
