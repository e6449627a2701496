/*
 * Picks where the splash screen goes: the guide on first login, the main screen with the push code
 * when logged in, and otherwise the login screen, each followed by closing the splash.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.app.App;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;

/**
 * 初始化页面跳转任务
 */

class SplashNavigationTask implements Runnable {

    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ConfigPrefs.getInstance().isFirstLogin()) {
            activity.openActivity(GuideActivity.class);
            activity.finish();
        } else if (App.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity,MainActivity.class);
            intent.putExtra("extra:jpush_code", activity.jpushCode);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // With auto-login started, the flag is cleared and delayedJumpTask is posted for 3000
            // ms instead; clearing it first means a later run that still finds the user logged out
            // opens login rather than waiting again.
            if (activity.autoLoginStarted) {
                activity.autoLoginStarted = false;
                activity.handler.postDelayed(activity.delayedJumpTask, 3000);
            } else {
                activity.openActivity(LoginActivity.class);
                activity.finish();
            }
        }
    }
}
