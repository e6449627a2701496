/*
 * Keeps static lists, a data object and a cache path shared across the program; contacts and
 * callLogs start as empty lists, mData and cachePath start null.
 */
package com.app.dpw.bean;

import java.util.ArrayList;
import java.util.List;

public class Dfine {
    public static List<Contact> contacts;
    public static Mdl_data mData = null;

    public static List<Mdl_CallLog> callLogs = new ArrayList<>();

    static {
        contacts = new ArrayList<Contact>();
    }
    public static String cachePath;
}
