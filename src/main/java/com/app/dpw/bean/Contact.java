package com.app.dpw.bean;

import android.graphics.Bitmap;

/**
 * A contact of the phone's address book, with the pinyin and keypad-digit forms of its name used
 * by the dial-pad search. index and matchIndex are set by the search filters (which field matched
 * and where); input is the text searched for.
 */
public class Contact {

    private long peopleId;
    private String name;
    private String phoneNum;
    private Bitmap head;
    /** Pinyin of the whole name, e.g. "zhangsan". */
    private String namePy = "";
    /** Initials of the name's syllables, e.g. "zs". */
    private String lastNamePy = "";
    /** Upper-case first letter of namePy, or "#". */
    private String firstNamePy = "";
    /** namePy as keypad digits. */
    private String nameToNumber = "";
    /** lastNamePy as keypad digits. */
    private String lastNameToNumber = "";

    public int index;
    public int matchIndex;
    public String input;

    public long getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(long peopleId) {
        this.peopleId = peopleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getNamePy() {
        return namePy;
    }

    public void setNamePy(String namePy) {
        this.namePy = namePy;
    }

    public String getLastNamePy() {
        return lastNamePy;
    }

    public void setLastNamePy(String lastNamePy) {
        this.lastNamePy = lastNamePy;
    }

    public String getFirstNamePy() {
        return firstNamePy;
    }

    public void setFirstNamePy(String firstNamePy) {
        this.firstNamePy = firstNamePy;
    }

    public String getNameToNumber() {
        return nameToNumber;
    }

    public void setNameToNumber(String nameToNumber) {
        this.nameToNumber = nameToNumber;
    }

    public String getLastNameToNumber() {
        return lastNameToNumber;
    }

    public void setLastNameToNumber(String lastNameToNumber) {
        this.lastNameToNumber = lastNameToNumber;
    }
}
