package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.SplashActivity;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * A signed-in user as the app leaves one after sign-in, brought from the launcher to a screen of
 * the settings part through the app's own navigation.
 */
public final class SignedIn {

    public static final String PROFILE = "{\"member_id\":\"7\",\"avatar\":\"\",\"avatar_thumb\":null,\"auth\":\"0\","
            + "\"vip\":\"0\",\"gender\":\"1\",\"nickname\":\"Lin\",\"order_num\":\"0\",\"has_paypwd\":\"1\"}";

    private SignedIn() {
    }

    /** Seeds the stored session and answers the requests the main screen makes. */
    public static BackendStub start() {
        FreshPrefs.reset();
        BackendStub backend = BackendStub.start();
        backend.answer("Member/My/index", PROFILE);
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setUserId("7");
        prefs.setLoginName("13800000000");
        prefs.setUserPwd("secret1");
        prefs.setCurrentTokenCode("member-key");
        prefs.setCurrentTokenInfo("store-key");
        prefs.setRongToken("chat-token");
        prefs.setUserInfo("{\"member_id\":\"7\",\"member_name\":\"13800000000\",\"nickname\":\"Lin\"}");
        prefs.setHasPassWord("1");
        return backend;
    }

    /** Launcher, then the main screen it opens. */
    public static MainActivity mainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Replies.settle();
        return main;
    }

    /** Main screen, mine tab, settings. */
    public static SettingHomeActivity settingsHome() {
        MainActivity main = mainScreen();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.setting_tv).performClick();
        return open(main, SettingHomeActivity.class);
    }

    private static final int[] KEYS = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two,
            R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_six,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};

    /** Types digits on the app's own number keypad. */
    public static void type(android.view.View keypad, String digits) {
        for (char c : digits.toCharArray()) {
            keypad.findViewById(KEYS[c - '0']).performClick();
        }
    }

    /** Starts the screen that from asked for, checking it is the expected one. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        Replies.settle();
        return screen;
    }
}
