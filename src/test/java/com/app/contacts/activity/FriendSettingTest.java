package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.widget.RongNameCardMessage;
import com.app.testing.PhoneAlbum;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Contacts 8: a friend's settings from their profile. Blacklisting them goes to the server; when
 * the server refuses, the switch goes back. Deleting the friend closes the settings and profile.
 * The moments-privacy switches go to the server one at a time, and a refused one alone goes back.
 * A complaint goes through the reason list and reason screen to the done screen, with up to
 * three photos from the phone's album. Recommending the friend to another friend opens that
 * friend's chat with the first friend's name card in it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingTest extends AppStart {

    @Test
    public void blacklistSwitchFollowsTheServer() throws Exception {
        answerFriend();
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
        answerFriend();
        backend.answer("Communication/Friends/friendRemove", "{}");
        RongPersonDetailActivity friend = friendProfile();
        RongPersonSettingActivity settings = AppStart.follow(friend, RongPersonSettingActivity.class);

        settings.findViewById(R.id.btn_delete).performClick();
        Replies.until(settings::isFinishing);
        assertEquals("成功删除", ShadowToast.getTextOfLatestToast());
        assertEquals("2", new JSONObject(backend.last("Communication/Friends/friendRemove").body).optString("friend_id"));
        assertTrue(friend.isFinishing());
    }

    @Test
    public void complaintIsSentWithItsReasonAndShowsDone() throws Exception {
        answerFriend();
        backend.answer("Store/Store/complain", "\"\"");
        RongPersonSettingComplainReasonActivity reason = complaintReason();

        // No text: nothing is sent.
        reason.findViewById(R.id.complete_tv).performClick();
        assertEquals("请输入投诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.content_et)).setText("Spam");
        reason.findViewById(R.id.complete_tv).performClick();
        Replies.until(reason::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Store/Store/complain").body);
        assertEquals("2", sent.getString("id"));
        assertEquals("1", sent.getString("s_type"));
        assertEquals("1", sent.getString("type"));
        assertEquals("Spam", sent.getString("content"));
        assertFalse(sent.has("img"));
        AppStart.follow(reason, RongPersonSettingCompleteActivity.class);
    }

    @Test
    public void complaintCarriesAtMostThreePhotosFromThePhoneAlbum() throws Exception {
        answerFriend();
        backend.answer("Store/Store/complain", "\"\"");
        backend.answer("Store/MyStore/uploadPhotos", "[{\"img\":\"p1.jpg\"},{\"img\":\"p2.jpg\"},{\"img\":\"p3.jpg\"}]");
        PhoneAlbum.install("proof.png", 4);
        RongPersonSettingComplainReasonActivity reason = complaintReason();
        reason.findViewById(R.id.choice_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_phone).performClick();
        PhoneAlbum.pickAll(reason);

        ((EditText) reason.findViewById(R.id.content_et)).setText("Spam");
        reason.findViewById(R.id.complete_tv).performClick();
        Replies.until(reason::isFinishing);
        String upload = backend.last("Store/MyStore/uploadPhotos").body;
        assertTrue(upload.contains("name=\"img[2]\"") && !upload.contains("name=\"img[3]\""));
        assertEquals("[\"p1.jpg\",\"p2.jpg\",\"p3.jpg\"]",
                new JSONObject(backend.last("Store/Store/complain").body).getJSONArray("img").toString());
    }

    @Test
    public void momentPrivacySwitchesAreSentAndARefusalUndoesOnlyItsOwn() throws Exception {
        answerFriend();
        backend.answer("Communication/Index/member_momentSet", "{}");
        RongPersonSettingActivity settings = AppStart.follow(friendProfile(), RongPersonSettingActivity.class);
        CheckBox noAllow = (CheckBox) settings.findViewById(R.id.check_no_allow);
        CheckBox noLook = (CheckBox) settings.findViewById(R.id.check_no_look);

        tap(noAllow);
        Replies.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.last("Communication/Index/member_momentSet").body);
        assertEquals("2", sent.getString("member_id"));
        assertEquals("1", sent.getString("moment_my_open"));
        assertEquals("", sent.getString("moment_friend_open"));

        backend.fail("Communication/Index/member_momentSet", 400, "设置失败");
        tap(noLook);
        Replies.until(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        sent = new JSONObject(backend.last("Communication/Index/member_momentSet").body);
        assertEquals("", sent.getString("moment_my_open"));
        assertEquals("1", sent.getString("moment_friend_open"));
        assertFalse(noLook.isChecked());
        assertTrue(noAllow.isChecked());
    }

    @Test
    public void recommendingSendsTheFriendsCardIntoTheChosenFriendsChat() throws Exception {
        answerFriend();
        RongPersonSettingActivity settings = AppStart.follow(friendProfile(), RongPersonSettingActivity.class);
        backend.answer("Communication/Friends/friendList",
                "[{\"member_id\":\"2\",\"name\":\"Li Lei\"},{\"member_id\":\"3\",\"name\":\"Han Meimei\"}]");
        settings.findViewById(R.id.recommand_layout).performClick();
        CommunicationCheckFriendActivity picker = AppStart.follow(settings, CommunicationCheckFriendActivity.class);

        // The recommended friend is left out of the picker.
        ListView friends = (ListView) picker.findViewById(R.id.lvContact);
        Replies.until(() -> friends.getAdapter() != null && friends.getCount() == 2);
        friends.performItemClick(null, 1, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发送Li Lei的名片到当前聊天？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Replies.settle();
        assertTrue(picker.isFinishing());

        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                picker.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        Robolectric.buildActivity(ConversationActivity.class, chat).setup();
        Replies.settle();
        List<Message> sent = RongIM.getInstance().getRongIMClient()
                .getLatestMessages(Conversation.ConversationType.PRIVATE, "3", 10);
        assertEquals(1, sent.size());
        RongNameCardMessage card = (RongNameCardMessage) sent.get(0).getContent();
        assertEquals("2", card.getPersonId());
        assertEquals("100", card.getSendId());
        assertEquals(Message.SentStatus.SENT, sent.get(0).getSentStatus());
    }

    private void answerFriend() {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
    }

    /** The friend's settings, "complain", the first reason, then the reason screen. */
    private static RongPersonSettingComplainReasonActivity complaintReason() {
        RongPersonSettingActivity settings = AppStart.follow(friendProfile(), RongPersonSettingActivity.class);
        settings.findViewById(R.id.complain_layout).performClick();
        RongPersonSettingComplainActivity reasons = AppStart.follow(settings, RongPersonSettingComplainActivity.class);
        ((ListView) reasons.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        reasons.findViewById(R.id.next_tv).performClick();
        return AppStart.follow(reasons, RongPersonSettingComplainReasonActivity.class);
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
