package com.app.dpw.city.bean;

import java.io.Serializable;

/**
 * A person serving the shop of an order; an order without one does not link to the shop page.
 */
public class ManageBean implements Serializable {
    public String member_id;
    public String nickname;
}
