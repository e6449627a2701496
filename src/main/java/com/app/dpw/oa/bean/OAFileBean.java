/*
 * Pairs a File with a display name and a checked flag that starts false; it is not parcelable.
 */
package com.app.dpw.oa.bean;

import java.io.File;

public class OAFileBean {

    public File file;
    public boolean checked=false;
    public String  name;

}
