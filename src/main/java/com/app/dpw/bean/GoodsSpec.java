package com.app.dpw.bean;

import java.io.Serializable;

/**
 * A specification of a goods class.
 */
public class GoodsSpec implements Serializable {
    public String sp_id;
    public String sp_name;
}
