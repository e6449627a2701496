package com.app.dpw.oa.bean;

/**
 * The company agreement text.
 */
public class OAAgreementBean {

    public String agreement;
}
