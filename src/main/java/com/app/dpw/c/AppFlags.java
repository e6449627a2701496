package com.app.dpw.c;

/**
 * App运行时的共用标记
 */
public class AppFlags {

    //Debug环境控制变量
    public static final Boolean debugEnabled = false;

    //Release环境控制变量
    public static final Boolean releaseEnabled = true;

    //Log控制变量
    public static final Boolean loggingEnabled = true;
}
