package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The program's start: splash, guide, sign-in and the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // ConfigPrefs is a process-wide singleton; each test has a new App, so it starts afresh.
        java.lang.reflect.Field config = ConfigPrefs.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the launcher, lets the splash run and opens the screen it starts. */
    private Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Replies.settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        assertTrue(splash.isFinishing());
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            Replies.settle();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void signIn() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setCurrentTokenCode("key-7");
        prefs.setCurrentTokenInfo("key-7");
        prefs.setUserId("7");
        prefs.setRongToken("chat-token-7");
        prefs.setUserInfo("{\"member_id\":\"7\",\"name\":\"Li Lei\",\"nickname\":\"lei\",\"avatar\":\"\",\"token\":\"chat-token-7\",\"key\":\"key-7\"}");
        RongIMClient.registerToken("chat-token-7", "7");
    }

    @Test
    public void firstRunShowsTheGuideThenTheSignInScreen() {
        Activity guide = startApp();
        assertEquals(GuideActivity.class, guide.getClass());
        assertFalse(ConfigPrefs.getInstance().isFirstLogin());

        // Paging to the last guide page shows its enter button, which opens sign-in.
        TextView enter = (TextView) ((GuideActivity) guide).pageViews.get(3).findViewById(R.id.enter_btn);
        assertFalse(enter.isShown());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(enter.isShown());
        enter.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The next start skips the guide: signed out, it goes to sign-in.
        Activity next = startApp();
        assertEquals(LoginActivity.class, next.getClass());
    }

    @Test
    public void signedInUserLandsOnTheMainScreenWithItsTabsAndChat() {
        signIn();
        Activity main = startApp();

        assertEquals(MainActivity.class, main.getClass());
        for (int tab : new int[]{R.string.main_tab_chat, R.string.main_tab_city, R.string.main_tab_phone, R.string.main_tab_mine}) {
            assertTrue(visibleText(main.getWindow().getDecorView(), main.getString(tab)));
        }
        // The splash connected chat with the stored token and set the signed-in user.
        assertEquals("7", RongIM.getInstance().getRongIMClient().getCurrentUserId());
        assertEquals("7", RongContext.getInstance().getCurrentUserInfo().getUserId());
        assertNotNull(backend.last("Home/Index/version"));
    }

    /** Signed out but with a stored name and password: the splash signs in again, then opens main. */
    @Test
    public void storedPasswordSignsInAgainOnTheWayToTheMainScreen() throws Exception {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setLoginName("13800000007");
        prefs.setUserPwd("secret");
        backend.answer("Home/Member/login", "{\"member_id\":\"7\",\"name\":\"Li Lei\",\"nickname\":\"lei\","
                + "\"avatar\":\"\",\"token\":\"chat-token-7\",\"key\":\"key-7\"}");
        RongIMClient.registerToken("chat-token-7", "7");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Replies.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        org.json.JSONObject sent = new org.json.JSONObject(backend.last("Home/Member/login").body);
        assertEquals("13800000007", sent.getString("member_name"));
        assertEquals("secret", sent.getString("password"));
        assertEquals("key-7", prefs.getCurrentTokenCode());
        assertEquals("7", RongIM.getInstance().getRongIMClient().getCurrentUserId());
    }

    /** A chat token the chat server rejects is fetched again from the backend, stored and used. */
    @Test
    public void rejectedChatTokenIsFetchedAgainAndStored() throws Exception {
        signIn();
        RongIMClient.revokeToken("chat-token-7");
        RongIMClient.registerToken("chat-token-8", "7");
        backend.answer("Communication/Index/getToken", "{\"token\":\"chat-token-8\"}");

        assertEquals(MainActivity.class, startApp().getClass());
        assertEquals("key-7", new org.json.JSONObject(backend.last("Communication/Index/getToken").body).getString("key"));
        assertEquals("chat-token-8", ConfigPrefs.getInstance().getRongToken());
        assertEquals("7", RongIM.getInstance().getRongIMClient().getCurrentUserId());
    }

    @Test
    public void unreadBadgeFollowsTheCountAndBackTwiceExits() {
        signIn();
        MainActivity main = (MainActivity) startApp();
        TextView badge = (TextView) main.findViewById(R.id.main_unread_tv);
        assertEquals(View.GONE, badge.getVisibility());

        RongIMClient client = RongIM.getInstance().getRongIMClient();
        client.deliver(Conversation.ConversationType.PRIVATE, "8", "8", TextMessage.obtain("hello"));
        client.deliver(Conversation.ConversationType.GROUP, "g1", "8", TextMessage.obtain("hi all"));
        Replies.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        for (int i = 0; i < 98; i++) {
            client.deliver(Conversation.ConversationType.PRIVATE, "8", "8", TextMessage.obtain("m" + i));
        }
        Replies.settle();
        assertEquals("···", badge.getText().toString());
        client.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "8");
        client.clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, "g1");
        Replies.settle();
        assertEquals(View.GONE, badge.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.main_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Two seconds later the hint has expired: one more back only shows it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    private static boolean visibleText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (visibleText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
