/*
 * Holds ten int values, named notice through permission, behind plain getters and setters, and
 * carries them across a Parcel. writeToParcel writes the ten ints in a fixed order and the Parcel
 * constructor reads them back in that order. Because every value is an int, a mismatch in order
 * would not fail; it would silently move values into the wrong fields.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OAHomeNoticationMessageBean implements Parcelable {


    /**
     * notice : 1
     * rule : 0
     * approve : 0
     * report : 0
     * task : 0
     * meeting : 0
     * vote : 0
     * log : 0
     * event : 0
     * permission : 0
     */

    private int notice;
    private int rule;
    private int approve;
    private int report;
    private int task;
    private int meeting;
    private int vote;
    private int log;
    private int event;
    private int permission;

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getMeeting() {
        return meeting;
    }

    public void setMeeting(int meeting) {
        this.meeting = meeting;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getLog() {
        return log;
    }

    public void setLog(int log) {
        this.log = log;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten writeInt calls of four bytes each put 40 bytes into the parcel. The order, notice
        // through permission, is the contract with the Parcel constructor.
        dest.writeInt(this.notice);
        dest.writeInt(this.rule);
        dest.writeInt(this.approve);
        dest.writeInt(this.report);
        dest.writeInt(this.task);
        dest.writeInt(this.meeting);
        dest.writeInt(this.vote);
        dest.writeInt(this.log);
        dest.writeInt(this.event);
        dest.writeInt(this.permission);
    }

    public OAHomeNoticationMessageBean() {
    }

    /**
     * Must mirror the write order; reading rule before approve, for example, would swap those two
     * counts without any error.
     */
    protected OAHomeNoticationMessageBean(Parcel in) {
        this.notice = in.readInt();
        this.rule = in.readInt();
        this.approve = in.readInt();
        this.report = in.readInt();
        this.task = in.readInt();
        this.meeting = in.readInt();
        this.vote = in.readInt();
        this.log = in.readInt();
        this.event = in.readInt();
        this.permission = in.readInt();
    }

    public static final Parcelable.Creator<OAHomeNoticationMessageBean> CREATOR = new OAHomeNoticationMessageBeanCreator();
}
