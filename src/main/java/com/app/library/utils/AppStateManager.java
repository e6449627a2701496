package com.app.library.utils;

import android.content.Context;

/**
 * Holds the application's force-exit listener and its app key (the log directory path the
 * application gives).
 */
public class AppStateManager {

    public interface ForceExitListener {
        void onForceExit();
    }

    private static AppStateManager instance;

    private final Context context;
    private ForceExitListener forceExitListener;
    private String appKey;

    private AppStateManager(Context context) {
        this.context = context;
    }

    public static synchronized AppStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppStateManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setForceExitListener(ForceExitListener listener) {
        this.forceExitListener = listener;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
