/*
 * Plain data holder for one remark: four strings, a double overallremark and an int anonymous. It
 * is not Parcelable.
 */
package com.app.dpw.bean;

public class RemarkUser {
    public String remarkuser;
    public String remarkusericon;
    public String content;
    public String creattime;
    public double overallremark;
    public int anonymous;
}
