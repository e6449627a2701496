package com.app.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size, read once from the display metrics at init.
 */
public class ScreenUtil {

    private static ScreenUtil instance;

    private int screenWidth;
    private int screenHeight;

    public static synchronized ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
