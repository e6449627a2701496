package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 27: the message centre from the mine tab, with the unread count of system messages. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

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
    public void messagesListAndUnreadCountShow() {
        backend.answer("index.php?act=message&op=messageList", "{\"msg_count\":\"3\",\"msg_list\":"
                + "[{\"message_id\":\"1\",\"message_title\":\"Order shipped\",\"message_body\":\"On its way\"}]}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.my_message_tv).performClick();
        MyMessageActivity messages = AppStart.follow(main, MyMessageActivity.class);

        TextView unread = (TextView) messages.findViewById(R.id.msg_tv);
        Replies.until(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());
        assertEquals(1, messages.messageAdapter.getCount());
    }
}
