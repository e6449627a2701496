package com.app.contacts.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.app.dpw.R;
import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.app.App;
import com.app.dpw.city.request.LoginApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;

import io.rong.imkit.RongIM;

/**
 * Launcher. A signed-in user is connected to chat with the stored chat token (fetched first when
 * none is stored); a signed-out user with a stored name and password is signed in again. After a
 * short delay SplashNavigationTask opens the guide, the main screen or the sign-in screen. A push
 * notification's code ("extra:jpush_code") is passed on to the main screen.
 */
public class SplashActivity extends BaseActivity {

    int jpushCode;
    boolean autoLoginStarted;
    Handler handler = new Handler();
    Runnable delayedJumpTask = new SplashNavigationTask(this);
    RongTokenRequest updateChecker;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.splash_activity);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        jpushCode = getIntent().getIntExtra("extra:jpush_code", -1);
        updateChecker = new RongTokenRequest(new SplashTokenCallback(this));
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        if (App.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(prefs.getRongToken())) {
                updateChecker.getClient();
            } else {
                connectRongIM(prefs.getRongToken());
            }
        } else if (!TextUtils.isEmpty(prefs.getLoginName()) && !TextUtils.isEmpty(prefs.getUserPwd())) {
            autoLoginStarted = true;
            new LoginApi(this, new SplashUserInfoCallback(this)).login(prefs.getLoginName(), prefs.getUserPwd());
        }
        handler.postDelayed(delayedJumpTask, 2000);
    }

    void connectRongIM(String token) {
        RongIM.connect(token, new RongConnectCallback(this));
    }
}
