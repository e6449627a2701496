package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALogActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Work logs (job 21): the log index, and a menu built from my roster card: a member who is neither
 * charger nor admin only writes daily, weekly and monthly logs.
 */
@RunWith(RobolectricTestRunner.class)
public class OALogTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ListView openLogMenu(String isAdmin, OALogActivity[] logs) {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1026", "{\"name\":\"Li\",\"is_charger\":0,\"is_admin\":\"" + isAdmin + "\"}");
        backend.answer("oa/v1.0/1045", "[]");
        logs[0] = OATesting.openModule(home, 9, OALogActivity.class);
        Replies.settle();
        assertTrue(backend.last("oa/v1.0/1026").body.contains("\"member_id\":\"7\""));
        assertTrue(backend.last("oa/v1.0/1045") != null);
        logs[0].findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    @Test
    public void memberMenuOnlyWritesLogs() {
        assertEquals(3, openLogMenu("0", new OALogActivity[1]).getAdapter().getCount());
    }
}
