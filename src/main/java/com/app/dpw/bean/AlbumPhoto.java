package com.app.dpw.bean;

import java.util.List;

/**
 * One album of a member's photo wall: its photos, when it was added and whether it is picked
 * (state 1).
 */
public class AlbumPhoto {
    public String id;
    public String name;
    public String addtime;
    public int state;
    public java.util.ArrayList<AlbumInfo> photo;
}
