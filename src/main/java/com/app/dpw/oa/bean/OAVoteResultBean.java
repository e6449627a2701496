package com.app.dpw.oa.bean;

/**
 * A row of a vote's result: the option label and its votes and share.
 */
public class OAVoteResultBean {

    public String title;
    public String result;
}
