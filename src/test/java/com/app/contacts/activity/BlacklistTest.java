package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 9 and the blacklist gate: the blacklist opened from the friend list, and a blacklisted
 * member's page, whose button takes the member off the blacklist instead of asking for friendship.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void blacklistedMemberIsRemovedFromBlacklistNotAdded() throws Exception {
        backend.answer("Communication/Friends/blackList", "[{\"member_id\":\"9\",\"name\":\"Sun\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"1\",\"member\":{\"member_id\":\"9\",\"nickname\":\"sun\"}}");
        backend.answer("Communication/Friends/blacklistRemove", "{}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_blacklist).performClick();
        CommunicationBlackListActivity blacklist = AppStart.follow(contacts, CommunicationBlackListActivity.class);

        ListView list = (ListView) blacklist.findViewById(R.id.list_view);
        Replies.until(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        RongStrangerPersonDetailActivity member = AppStart.follow(blacklist, RongStrangerPersonDetailActivity.class);
        TextView button = (TextView) member.findViewById(R.id.add_btn);
        Replies.until(() -> "移除黑名单".equals(button.getText().toString()));

        button.performClick();
        Replies.until(() -> backend.last("Communication/Friends/blacklistRemove") != null);
        assertEquals("9", new JSONObject(backend.last("Communication/Friends/blacklistRemove").body)
                .optString("member_id"));
        assertNull(backend.last("Communication/Friends/applyFriend"));
    }
}
