package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 27: the message centre from the mine tab, with the unread count of system messages, its
 * order notices, and a message left to a shop from its thread there; a first thread starts empty
 * and is kept on the phone between visits; a course's trial booking goes to the course's shop.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest extends AppStart {

    @Test
    public void messagesListAndUnreadCountShow() {
        backend.answer("index.php?act=message&op=messageList", "{\"msg_count\":\"3\",\"msg_list\":"
                + "[{\"message_id\":\"1\",\"message_title\":\"Order shipped\",\"message_body\":\"On its way\"}]}");
        MyMessageActivity messages = myMessages();

        TextView unread = (TextView) messages.findViewById(R.id.msg_tv);
        Replies.until(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());
        assertEquals(1, messages.messageAdapter.getCount());
    }

    @Test
    public void messageToAShopIsSentFromItsThread() throws Exception {
        backend.answer("index.php?act=message&op=messageList", "{\"msg_count\":\"0\",\"msg_list\":[{\"message_id\":\"2\","
                + "\"message_type\":0,\"from_member_id\":\"100\",\"to_member_id\":\"55\",\"message_title\":\"Corner Shop\"}]}");
        backend.answer("index.php?act=message&op=store_message",
                "[{\"id\":\"m1\",\"time\":1,\"type\":1,\"content\":\"Welcome\",\"createtime\":\"2026-12-01 10:00:00\"}]");
        backend.answer("index.php?act=message&op=to_store_message", "{\"id\":\"m2\",\"type\":0,\"content\":\"Do you deliver?\"}");
        MyMessageActivity messages = myMessages();
        ListView list = messages.listView.getRefreshableView();
        Replies.until(() -> messages.messageAdapter.getCount() == 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);

        MessageLeaveActivity thread = AppStart.follow(messages, MessageLeaveActivity.class);
        Replies.until(() -> thread.messageAdapter.getCount() == 1);
        assertEquals("Corner Shop", ((TextView) thread.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("55", new JSONObject(backend.last("index.php?act=message&op=store_message").body).getString("member_id"));
        ((EditText) thread.findViewById(R.id.input_et)).setText("Do you deliver?");
        thread.findViewById(R.id.send_btn).performClick();
        Replies.until(() -> backend.last("index.php?act=message&op=to_store_message") != null);
        Replies.settle();

        JSONObject sent = new JSONObject(backend.last("index.php?act=message&op=to_store_message").body);
        assertEquals("55", sent.getString("member_id"));
        assertEquals("Do you deliver?", sent.getString("message_body"));
        assertEquals(2, thread.messageAdapter.getCount());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderNoticesOpenFromTheHeaderWithTheirUnreadCount() {
        backend.answer("index.php?act=message&op=messageList", "{\"msg_count\":\"0\",\"msg_list\":[]}");
        backend.answer("index.php?act=message&op=sys_message_list", "{\"msg_count\":\"2\",\"msg_list\":"
                + "[{\"message_id\":\"5\",\"message_type\":1,\"message_title\":\"Order paid\"}]}");
        MyMessageActivity messages = myMessages();
        ((View) messages.headerMsgTextView.getParent()).performClick();
        MyOrderMessageActivity notices = AppStart.follow(messages, MyOrderMessageActivity.class);

        TextView unread = (TextView) notices.findViewById(R.id.unread_tv);
        Replies.until(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());
        assertEquals(1, notices.messageAdapter.getCount());
    }

    @Test
    public void aFirstThreadWithAShopShowsItsEmptyTextAndIsKeptForTheNextVisit() {
        backend.answer("index.php?act=message&op=messageList", "{\"msg_count\":\"0\",\"msg_list\":[{\"message_id\":\"2\","
                + "\"message_type\":0,\"from_member_id\":\"100\",\"to_member_id\":\"55\",\"message_title\":\"Corner Shop\"}]}");
        backend.answer("index.php?act=message&op=store_message", "[]");
        MyMessageActivity messages = myMessages();
        ListView list = messages.listView.getRefreshableView();
        Replies.until(() -> messages.messageAdapter.getCount() == 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Intent open = shadowOf(messages).getNextStartedActivity();

        MessageLeaveActivity first = Robolectric.buildActivity(MessageLeaveActivity.class, open).setup().get();
        Replies.until(() -> backend.last("index.php?act=message&op=store_message") != null);
        Replies.settle();
        assertEquals(View.VISIBLE, first.emptyTextView.getVisibility());
        assertEquals(0, first.messageAdapter.getCount());

        // The shop's answer is kept on the phone when the thread closes, and shown at once next time.
        backend.answer("index.php?act=message&op=store_message",
                "[{\"id\":\"m1\",\"time\":1,\"type\":1,\"content\":\"Welcome\",\"createtime\":\"2026-12-01 10:00:00\"}]");
        ActivityController<MessageLeaveActivity> second = Robolectric.buildActivity(MessageLeaveActivity.class, open).setup();
        Replies.until(() -> second.get().messageAdapter.getCount() == 1);
        second.destroy();
        backend.fail("index.php?act=message&op=store_message", 500, "busy");
        ActivityController<MessageLeaveActivity> third = Robolectric.buildActivity(MessageLeaveActivity.class, open).setup();
        assertEquals(1, third.get().messageAdapter.getCount());
        // Each close replaces the kept copy rather than adding to it.
        third.destroy();
        assertEquals(1, Robolectric.buildActivity(MessageLeaveActivity.class, open).setup().get().messageAdapter.getCount());
    }

    @Test
    public void courseTrialBookingGoesToTheCoursesShop() throws Exception {
        backend.answer("index.php?act=message&op=to_store_message", "{}");
        AppStart.signedIn();
        EducationCourseDetailActivity course = Robolectric.buildActivity(EducationCourseDetailActivity.class,
                new Intent().putExtra("extra:shop_id", "s1")).setup().get();
        course.findViewById(R.id.appointment_tv).performClick();
        EducationBookAppointmentActivity booking = AppStart.follow(course, EducationBookAppointmentActivity.class);
        ((EditText) booking.findViewById(R.id.contact_et)).setText("Li");
        ((EditText) booking.findViewById(R.id.phone_et)).setText("13800000000");
        booking.findViewById(R.id.appointment_tv).performClick();

        Replies.until(booking::isFinishing);
        JSONObject sent = new JSONObject(backend.last("index.php?act=message&op=to_store_message").body);
        assertEquals("s1", sent.optString("store_id"));
        assertEquals("预约试听", sent.getString("message_title"));
    }

    /** The mine tab's "my messages". */
    private static MyMessageActivity myMessages() {
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.my_message_tv).performClick();
        return AppStart.follow(main, MyMessageActivity.class);
    }
}
