package com.app.dpw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.ConversationActivity;
import com.app.contacts.activity.ConversationListDynamicActivtiy;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.widget.SignedIn;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat tab: incoming chats listed with the sender's name and unread count; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void incomingChatIsListedAndOpensItsConversation() {
        backend.answer("Communication/Index/userInfo",
                "{\"userId\":\"8\",\"name\":\"Han Meimei\",\"nickname\":\"\",\"portraitUri\":\"\"}");

        MainActivity main = SignedIn.main();

        RongIM.getInstance().getRongIMClient().deliver(Conversation.ConversationType.PRIVATE, "8", "8", TextMessage.obtain("hello"));
        Replies.until(() -> backend.last("Communication/Index/userInfo") != null);
        Replies.settle();

        ConversationListFragment list = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                list = (ConversationListFragment) f;
            }
        }
        assertNotNull(list);
        ListView listView = list.getListView();
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Han Meimei", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("hello", ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_tv)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.main_unread_tv)).getText().toString());

        // A tap opens the chat through its rong:// link, which the manifest gives to ConversationActivity.
        listView.performItemClick(row, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        List<ResolveInfo> handlers = main.getPackageManager().queryIntentActivities(open, 0);
        assertEquals(ConversationActivity.class.getName(), handlers.get(0).activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        Replies.settle();
        assertEquals("Han Meimei", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        ConversationFragment fragment = (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
        assertEquals(1, fragment.getListView().getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.main_unread_tv).getVisibility());

        // Reply through the chat's text box: the message is stored as sent to user 8.
        ViewGroup inputBar = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1);
        ((TextView) inputBar.getChildAt(0)).setText("hi there");
        inputBar.getChildAt(1).performClick();
        Replies.settle();
        List<Message> messages = RongIM.getInstance().getRongIMClient().getLatestMessages(Conversation.ConversationType.PRIVATE, "8", 10);
        assertEquals(2, messages.size());
        assertEquals("hi there", ((TextMessage) messages.get(1).getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, messages.get(1).getSentStatus());
        assertTrue(fragment.getListView().getAdapter().getCount() == 2);
        assertEquals("7", RongContext.getInstance().getCurrentUserInfo().getUserId());
    }

    @Test
    public void aFriendRequestLeavesTheSignedInUserAsTheSender() {
        backend.answer("Communication/Index/userInfo",
                "{\"userId\":\"8\",\"name\":\"Han Meimei\",\"nickname\":\"\",\"portraitUri\":\"\"}");
        SignedIn.main();
        Robolectric.buildActivity(ConversationListDynamicActivtiy.class).setup();

        RongIM.getInstance().getRongIMClient().deliver(Conversation.ConversationType.SYSTEM, "8", "8",
                ContactNotificationMessage.obtain(ContactNotificationMessage.CONTACT_OPERATION_REQUEST, "8", "7", "hi"));
        Replies.until(() -> backend.last("Communication/Index/userInfo") != null);
        Replies.settle();

        assertEquals("7", RongContext.getInstance().getCurrentUserInfo().getUserId());
        Message sent = RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, "8",
                TextMessage.obtain("hello"), null, null, null);
        assertEquals("Li Lei", sent.getContent().getUserInfo().getName());
    }
}
