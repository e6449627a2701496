package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 6: from the friend list's "new friends" entry, asking a member found by phone number
 * for friendship, accepting another member's request in its row or on the requester's profile, and
 * deleting a request from the list with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest extends AppStart {

    private CommunicationAddFriendActivity openAddFriend() {
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_group).performClick();
        NewFriendsListActivity newFriends = AppStart.follow(contacts, NewFriendsListActivity.class);
        newFriends.findViewById(R.id.right_tv).performClick();
        return AppStart.follow(newFriends, CommunicationAddFriendActivity.class);
    }

    @Test
    public void foundMemberIsAskedForFriendship() throws Exception {
        backend.answer("Communication/Friends/searchMember", "{\"member_id\":\"77\",\"name\":\"Zhao\"}");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"77\",\"nickname\":\"zhao\"}}");
        backend.answer("Communication/Friends/applyFriend", "{}");
        backend.answer("Communication/Friends/applyFriendsList", "[]");
        CommunicationAddFriendActivity addFriend = openAddFriend();

        ((EditText) addFriend.findViewById(R.id.num_cet)).setText("13912345678");
        addFriend.findViewById(R.id.add_tv).performClick();

        Replies.until(() -> shadowOf(addFriend).peekNextStartedActivity() != null);
        RongStrangerPersonDetailActivity member = AppStart.follow(addFriend, RongStrangerPersonDetailActivity.class);
        assertEquals("77", member.getIntent().getStringExtra("extra:member_id"));
        Replies.until(() -> member.userInfo != null);
        member.findViewById(R.id.add_btn).performClick();
        RongAddFriendSayHelloActivity hello = AppStart.follow(member, RongAddFriendSayHelloActivity.class);
        ((EditText) hello.findViewById(R.id.content_cet)).setText("I am Wang");
        hello.findViewById(R.id.send_tv).performClick();

        Replies.until(hello::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(backend.last("Communication/Friends/applyFriend").body);
        assertEquals("77", sent.getString("friend_id"));
        assertEquals("I am Wang", sent.getString("msg"));
    }

    @Test
    public void anotherMembersRequestIsAccepted() throws Exception {
        backend.answer("Communication/Friends/applyFriendsList", "[{\"id\":\"m4\",\"apply_type\":2,\"apply_status\":0,"
                + "\"apply_member_id\":\"77\",\"member_id\":\"77\",\"friend_id\":\"100\",\"name\":\"Zhao\"}]");
        backend.answer("Communication/Friends/acceptFriend", "{}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_group).performClick();
        NewFriendsListActivity newFriends = AppStart.follow(contacts, NewFriendsListActivity.class);
        Replies.until(() -> newFriends.listView.getAdapter() != null && newFriends.listView.getAdapter().getCount() == 1);
        TextView accept = (TextView) newFriends.listView.getAdapter().getView(0, null, newFriends.listView)
                .findViewById(R.id.txt_add);
        assertEquals("接受", accept.getText().toString());

        accept.performClick();
        Replies.until(() -> "已添加".equals(accept.getText().toString()));
        assertEquals("m4", new JSONObject(backend.last("Communication/Friends/acceptFriend").body).getString("id"));
    }

    @Test
    public void requestIsAcceptedOnTheRequestersProfile() throws Exception {
        backend.answer("Communication/Friends/applyFriendsList", "[{\"id\":\"m5\",\"apply_type\":2,\"apply_status\":2,"
                + "\"apply_member_id\":\"77\",\"member_id\":\"77\",\"friend_id\":\"100\",\"name\":\"Zhao\"}]");
        backend.answer("Communication/Index/memberDetails", "{\"black_status\":\"0\",\"member\":{\"member_id\":\"77\",\"nickname\":\"zhao\"}}");
        backend.answer("Communication/Friends/acceptFriend", "{}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_group).performClick();
        NewFriendsListActivity newFriends = AppStart.follow(contacts, NewFriendsListActivity.class);
        Replies.until(() -> newFriends.listView.getAdapter() != null && newFriends.listView.getAdapter().getCount() == 1);
        newFriends.listView.performItemClick(null, 0, 0);

        RongApplyFriendPersonDetailActivity profile = AppStart.follow(newFriends, RongApplyFriendPersonDetailActivity.class);
        Button accept = (Button) profile.findViewById(R.id.add_btn);
        assertEquals("接受", accept.getText().toString());
        accept.performClick();
        Replies.until(() -> backend.last("Communication/Friends/acceptFriend") != null);
        assertEquals("m5", new JSONObject(backend.last("Communication/Friends/acceptFriend").body).getString("id"));
    }

    @Test
    public void aLongPressedRequestIsDeletedAfterAnotherWasKept() {
        backend.answer("Communication/Friends/applyFriendsList", "[{\"id\":\"m6\",\"apply_type\":2,\"apply_status\":0,"
                + "\"apply_member_id\":\"77\",\"member_id\":\"77\",\"friend_id\":\"100\",\"name\":\"Zhao\"},"
                + "{\"id\":\"m7\",\"apply_type\":2,\"apply_status\":0,\"apply_member_id\":\"78\",\"member_id\":\"78\","
                + "\"friend_id\":\"100\",\"name\":\"Qian\"}]");
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_group).performClick();
        NewFriendsListActivity newFriends = AppStart.follow(contacts, NewFriendsListActivity.class);
        Replies.until(() -> newFriends.listView.getAdapter() != null && newFriends.listView.getAdapter().getCount() == 2);

        newFriends.onItemLongClick(newFriends.listView, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        newFriends.onItemLongClick(newFriends.listView, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();

        assertEquals(1, newFriends.listView.getAdapter().getCount());
        assertEquals("m6", ((com.app.dpw.bean.ApplyFriend) newFriends.listView.getAdapter().getItem(0)).id);
    }

    @Test
    public void ownNumberIsRefusedWithoutAsking() {
        CommunicationAddFriendActivity addFriend = openAddFriend();

        ((EditText) addFriend.findViewById(R.id.num_cet)).setText("13800000000");
        addFriend.findViewById(R.id.add_tv).performClick();

        assertEquals("不能添加自己到“名人堂”", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("Communication/Friends/searchMember"));
    }

    @Test
    public void bareCountryCodeIsAWrongNumber() {
        CommunicationAddFriendActivity addFriend = openAddFriend();

        ((EditText) addFriend.findViewById(R.id.num_cet)).setText("+86");
        addFriend.findViewById(R.id.add_tv).performClick();

        assertEquals(addFriend.getString(R.string.phone_wrong_warn), ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("Communication/Friends/searchMember"));
    }
}
