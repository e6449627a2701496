package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 8: a friend's settings from their profile. Blacklisting them goes to the server; when
 * the server refuses, the switch goes back. Deleting the friend closes the settings and profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingTest extends AppStart {

    @Test
    public void blacklistSwitchFollowsTheServer() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        backend.fail("Communication/Friends/blacklistAdd", 400, "操作失败");
        RongPersonSettingActivity settings = AppStart.follow(friendProfile(), RongPersonSettingActivity.class);

        CheckBox blacklist = (CheckBox) settings.findViewById(R.id.check_add);
        tap(blacklist);
        Replies.until(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(blacklist.isChecked());

        backend.answer("Communication/Friends/blacklistAdd", "{}");
        tap(blacklist);
        Replies.until(settings::isFinishing);
        assertEquals("2", new JSONObject(backend.last("Communication/Friends/blacklistAdd").body).optString("member_id"));
    }

    @Test
    public void deletedFriendLeavesSettingsAndProfile() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        backend.answer("Communication/Friends/friendRemove", "{}");
        RongPersonDetailActivity friend = friendProfile();
        RongPersonSettingActivity settings = AppStart.follow(friend, RongPersonSettingActivity.class);

        settings.findViewById(R.id.btn_delete).performClick();
        Replies.until(settings::isFinishing);
        assertEquals("成功删除", ShadowToast.getTextOfLatestToast());
        assertEquals("2", new JSONObject(backend.last("Communication/Friends/friendRemove").body).optString("friend_id"));
        assertTrue(friend.isFinishing());
    }

    /** The friend list's only friend, their profile, then its settings button. */
    private static RongPersonDetailActivity friendProfile() {
        CommunicationContactsActivity contacts = AppStart.contacts();
        ListView list = (ListView) contacts.findViewById(R.id.list);
        Replies.until(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        RongPersonDetailActivity friend = AppStart.follow(contacts, RongPersonDetailActivity.class);
        Replies.until(() -> friend.memberDetail != null);
        friend.findViewById(R.id.img_right).performClick();
        return friend;
    }

    private static void tap(CheckBox box) {
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        box.performClick();
    }
}
