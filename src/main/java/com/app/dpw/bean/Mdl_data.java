package com.app.dpw.bean;

/**
 * Process-wide data kept in Dfine.mData.
 */
public class Mdl_data {
}
