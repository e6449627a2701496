package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 7, 4 and 16: a friend's profile from the friend list, with its album gate, "send
 * message" opening the one-to-one chat through the chat kit's rong:// link, and an open album.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileTest {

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
    public void friendProfileOpensChatButKeepsClosedAlbumClosed() {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails", "{\"black_status\":\"0\",\"hasAuthLook\":\"1\","
                + "\"moment_friend_open\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        RongPersonDetailActivity friend = friendProfile();

        // The member has not opened the album to friends: nothing opens.
        friend.findViewById(R.id.album_tv).performClick();
        assertNull(shadowOf(friend).getNextStartedActivity());

        friend.findViewById(R.id.btn_sendmsg).performClick();
        Intent chat = shadowOf(friend).getNextStartedActivity();
        ResolveInfo target = friend.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("Li Lei", ((TextView) conversation.findViewById(R.id.title_tv)).getText().toString());
    }
    @Test
    public void albumOpenToFriendsShowsTheirAlbums() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails", "{\"black_status\":\"0\",\"hasAuthLook\":\"0\","
                + "\"moment_friend_open\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        backend.answer("Communication/Album/albumList", "[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":\"3\"}]");
        RongPersonDetailActivity friend = friendProfile();

        friend.findViewById(R.id.album_tv).performClick();
        RongAlbumActivity albums = AppStart.follow(friend, RongAlbumActivity.class);
        GridView grid = (GridView) albums.findViewById(R.id.album_gv);
        Replies.until(() -> grid.getCount() == 1);
        assertEquals("2", new JSONObject(backend.last("Communication/Album/albumList").body).optString("member_id"));
    }

    private RongPersonDetailActivity friendProfile() {
        CommunicationContactsActivity contacts = AppStart.contacts();
        ListView list = (ListView) contacts.findViewById(R.id.list);
        Replies.until(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        RongPersonDetailActivity friend = AppStart.follow(contacts, RongPersonDetailActivity.class);
        Replies.until(() -> friend.memberDetail != null);
        return friend;
    }
}
