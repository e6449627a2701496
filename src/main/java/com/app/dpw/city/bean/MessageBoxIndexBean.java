/*
 * Holds five MessageBoxMsgBean values, one per field, and has no parcel support.
 */
package com.app.dpw.city.bean;

public class MessageBoxIndexBean {
    public MessageBoxMsgBean news;
    public MessageBoxMsgBean order;
    public MessageBoxMsgBean store;
    public MessageBoxMsgBean oa;
    public MessageBoxMsgBean account;

}
