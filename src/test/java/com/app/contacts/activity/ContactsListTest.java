package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 5: the friend list ("名人堂") opened from the chat tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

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
    public void searchBarOpensFriendListCountedInTitle() throws Exception {
        backend.answer("Communication/Friends/friendList",
                "[{\"member_id\":\"2\",\"name\":\"Li Lei\"},{\"member_id\":\"3\",\"name\":\"Han Meimei\"}]");
        MainActivity main = AppStart.signedIn();

        main.findViewById(R.id.searchbar_rl).performClick();
        CommunicationContactsActivity contacts = AppStart.follow(main, CommunicationContactsActivity.class);

        TextView title = (TextView) contacts.findViewById(R.id.title_tv);
        Replies.until(() -> "名人堂(2)".equals(title.getText().toString()));
        assertEquals("token-info", new org.json.JSONObject(backend.last("Communication/Friends/friendList").body)
                .optString("key"));
    }
}
