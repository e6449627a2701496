package com.app.dpw.bean;

import android.graphics.Bitmap;

/**
 * A photo picked for a new moment: type 1 is the "add" cell, otherwise a photo with its bitmap,
 * URIs and rotation.
 */
public class MoodPhoto {
    public int type;
    public Bitmap photo;
    public String thumbnailUri;
    public String originalUri;
    public int orientation;
}
