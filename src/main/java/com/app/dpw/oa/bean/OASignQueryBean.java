package com.app.dpw.oa.bean;

import java.util.ArrayList;

/**
 * One day of sign-in records: the day, its state (action 1, 2 or 3), the count and each sign-in.
 */
public class OASignQueryBean {

    public String date;
    public String action;
    public String times;
    public ArrayList<Dates> data;

    public static class Dates {
        public String time;
        public String location;
    }
}
