package com.app.dpw.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.SplashActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import io.rong.imlib.RongIMClient;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Member 7, signed in earlier as the sign-in screen stores it, starts the app and lands on the main screen. */
public final class SignedIn {

    private SignedIn() {
    }

    public static MainActivity main() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setCurrentTokenCode("key-7");
        prefs.setCurrentTokenInfo("key-7");
        prefs.setUserId("7");
        prefs.setRongToken("chat-token-7");
        prefs.setUserInfo("{\"member_id\":\"7\",\"name\":\"Li Lei\",\"nickname\":\"lei\",\"avatar\":\"\"}");
        RongIMClient.registerToken("chat-token-7", "7");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Replies.settle();
        return main;
    }
}
