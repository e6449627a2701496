package com.app.dpw.oa.bean;

/**
 * A permission: its id (1 is the company admin), its group type and, in the company view, how many
 * members hold it.
 */
public class OAPermissionListBean {

    public String id;
    public String name;
    public String type;
    public String count;
}
