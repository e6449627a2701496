package com.app.dpw.bean;

import java.io.Serializable;

/**
 * One ordering choice of the nearby lists.
 */
public class NearbyOrderRule implements Serializable {
    public String id;
    public String name;
}
