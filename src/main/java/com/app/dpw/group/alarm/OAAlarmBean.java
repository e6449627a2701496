package com.app.dpw.group.alarm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到提醒闹钟: fires daily at hour:minute. id is the alarm's PendingIntent request code; type is the
 * reminder type handed to OAAlarmActivity (sound and/or vibration).
 */
public class OAAlarmBean implements Parcelable {

    public int id;
    public int hour;
    public int minute;
    public int type;

    public OAAlarmBean() {
    }

    OAAlarmBean(Parcel in) {
        this.id = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator CREATOR = new AlarmBeanCreator();
}
