package com.app.dpw.bean;

import android.graphics.Bitmap;

/**
 * One entry of the phone's call log: callType is CallLog.Calls.TYPE (1 in, 2 out, 3 missed),
 * during the duration in seconds.
 */
public class Mdl_CallLog {

    private String userName;
    private String phoneNum;
    private Bitmap head;
    private String callDate;
    private String during;
    private int callType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getDuring() {
        return during;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }
}
