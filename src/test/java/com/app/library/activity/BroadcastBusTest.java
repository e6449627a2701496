package com.app.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationContactsActivity;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The package broadcast bus; loading on/off reaches the screen's progress view, logout (16)
 * and login (3) codes reach the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastBusTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
        ConfigPrefs.getInstance().setUserInfo("{\"member_id\":\"42\",\"nickname\":\"Li\",\"avatar\":\"http://img.example/a.png\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutAndLoginCodesReachTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Replies.settle();
        View chatList = main.findViewById(R.id.rong_content);
        int profileLoads = count("Member/My/index");

        ActivityUtils.sendPackageBroadcastWithCode(main, 16);
        Replies.settle();
        assertEquals(View.GONE, chatList.getVisibility());

        ActivityUtils.sendPackageBroadcastWithCode(main, 3);
        Replies.settle();
        assertEquals(View.VISIBLE, chatList.getVisibility());
        assertTrue(count("Member/My/index") > profileLoads);
    }

    @Test
    public void loadingOnAndOffReachTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Replies.settle();
        View progress = main.findViewById(com.app.library.R.id.base_progress_bar);

        main.sendBroadcast(loading(true));
        Replies.settle();
        assertEquals(View.VISIBLE, progress.getVisibility());

        main.sendBroadcast(loading(false));
        Replies.settle();
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    /** Finish-all (36866, sent by a forced update's exit) closes every open screen, not only the sender. */
    @Test
    public void finishAllClosesEveryOpenScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.searchbar_rl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity contacts = Robolectric.buildActivity(CommunicationContactsActivity.class, next).setup().get();
        Replies.settle();

        ActivityUtils.sendPackageBroadcast(contacts);
        Replies.settle();
        assertTrue(contacts.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** The state broadcast HttpBiz sends when a request goes out (true) and when it ends. */
    private static Intent loading(boolean state) {
        return new Intent("com.app.dpw.broadcast").putExtra("intent", 0x9000).putExtra("state", state);
    }

    private int count(String path) {
        int n = 0;
        for (BackendStub.Request request : backend.requests()) {
            if (request.path.equals(path)) n++;
        }
        return n;
    }
}
