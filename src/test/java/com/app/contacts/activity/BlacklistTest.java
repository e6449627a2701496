package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Contacts 9 and the blacklist gate: the blacklist opened from the friend list, and a blacklisted
 * member's page, whose button takes the member off the blacklist instead of asking for friendship;
 * the strangers list, whose member page asks for friendship.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest extends AppStart {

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

    @Test
    public void longPressedMemberIsTakenOffTheBlacklist() throws Exception {
        backend.answer("Communication/Friends/blackList", "[{\"member_id\":\"8\",\"name\":\"Li\"},{\"member_id\":\"9\",\"name\":\"Sun\"}]");
        backend.answer("Communication/Friends/blacklistRemove", "{}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_blacklist).performClick();
        CommunicationBlackListActivity blacklist = AppStart.follow(contacts, CommunicationBlackListActivity.class);
        ListView list = (ListView) blacklist.findViewById(R.id.list_view);
        Replies.until(() -> list.getChildCount() == 2);

        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Communication/Friends/blacklistRemove") != null);
        assertEquals("9", new JSONObject(backend.last("Communication/Friends/blacklistRemove").body)
                .optString("member_id"));
    }

    @Test
    public void strangerIsAskedForFriendshipKeepingMyMomentsHidden() throws Exception {
        backend.answer("Communication/Friends/strangerList", "[{\"member_id\":\"12\",\"name\":\"Zhou\",\"nickname\":\"zhou\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"12\",\"nickname\":\"zhou\",\"vip\":1}}");
        backend.answer("Communication/Friends/applyFriend", "{}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_stranger).performClick();
        CommunicationStrangerActivity strangers = AppStart.follow(contacts, CommunicationStrangerActivity.class);

        ListView list = (ListView) strangers.findViewById(R.id.list_view);
        Replies.until(() -> list.getCount() == 1);
        assertEquals("Zhou", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_tv)).getText().toString());
        list.performItemClick(null, 0, 0);
        RongStrangerPersonDetailActivity member = AppStart.follow(strangers, RongStrangerPersonDetailActivity.class);
        Replies.until(() -> member.userInfo != null);
        assertEquals("昵称：zhou", member.nickText.getText().toString());
        assertEquals("VIP会员", member.vipButton.getText().toString());
        assertEquals("添加", ((TextView) member.findViewById(R.id.add_btn)).getText().toString());

        member.findViewById(R.id.look_cb).performClick();
        member.findViewById(R.id.add_btn).performClick();
        RongAddFriendSayHelloActivity hello = AppStart.follow(member, RongAddFriendSayHelloActivity.class);
        hello.findViewById(R.id.send_tv).performClick();
        Replies.until(hello::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/Friends/applyFriend").body);
        assertEquals("12", sent.getString("friend_id"));
        assertEquals(1, sent.getInt("moment_my_open"));
    }
}
