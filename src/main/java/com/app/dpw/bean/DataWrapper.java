package com.app.dpw.bean;

import java.io.Serializable;

/**
 * One item to forward into a chat: its type, its content (for an image the local file path) and
 * an extra value.
 */
public class DataWrapper implements Serializable {

    public static final int TYPE_IMAGE = 1;

    private int type;
    private Object data;
    private String extra;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
