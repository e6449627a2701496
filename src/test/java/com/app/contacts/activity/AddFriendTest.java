package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Contacts 6: adding a friend by phone number from the friend list's "new friends" entry. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CommunicationAddFriendActivity openAddFriend() {
        CommunicationContactsActivity contacts = AppStart.contacts();
        contacts.findViewById(R.id.layout_group).performClick();
        NewFriendsListActivity newFriends = AppStart.follow(contacts, NewFriendsListActivity.class);
        newFriends.findViewById(R.id.right_tv).performClick();
        return AppStart.follow(newFriends, CommunicationAddFriendActivity.class);
    }

    @Test
    public void foundMemberOpensTheirProfile() {
        backend.answer("Communication/Friends/searchMember", "{\"member_id\":\"77\",\"name\":\"Zhao\"}");
        CommunicationAddFriendActivity addFriend = openAddFriend();

        ((EditText) addFriend.findViewById(R.id.num_cet)).setText("13912345678");
        addFriend.findViewById(R.id.add_tv).performClick();

        Replies.until(() -> shadowOf(addFriend).peekNextStartedActivity() != null);
        Intent next = shadowOf(addFriend).getNextStartedActivity();
        assertEquals(RongStrangerPersonDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("extra:member_id"));
    }

    @Test
    public void ownNumberIsRefusedWithoutAsking() {
        CommunicationAddFriendActivity addFriend = openAddFriend();

        ((EditText) addFriend.findViewById(R.id.num_cet)).setText("13800000000");
        addFriend.findViewById(R.id.add_tv).performClick();

        assertEquals("不能添加自己到“名人堂”", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("Communication/Friends/searchMember"));
    }
}
