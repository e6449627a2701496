package com.app.dpw.oa.bean;

/**
 * The company's sign-in start and end times (HH:mm).
 */
public class OASignInSetDetailsBean {

    public String sign_start;
    public String sign_end;
}
