package com.app.dpw.bean;

/**
 * One choice in a pick-one list (a complaint reason, an education level): its id, its label, and
 * check 1 for the picked row, 0 for the others.
 */
public class Compalin {
    public String id;
    public String name;
    public int check;
}
