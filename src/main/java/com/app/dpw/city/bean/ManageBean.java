package com.app.dpw.city.bean;

/**
 * A person serving the shop of an order; an order without one does not link to the shop page.
 */
public class ManageBean {
    public String member_id;
    public String nickname;
}
