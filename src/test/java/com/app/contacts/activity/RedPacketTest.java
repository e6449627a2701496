package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.widget.RongRedPacketMessage;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Contacts 18: a red packet from a one-to-one chat's plugin bar. At most 300 and no more than the
 * wallet holds; only then is the pay password asked for, and the packet the server makes goes
 * into the chat with the wish.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends AppStart {

    @Test
    public void checkedAmountIsPaidAndThePacketGoesIntoTheChat() throws Exception {
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        backend.answer("Communication/Index/memberDetails",
                "{\"black_status\":\"0\",\"member\":{\"member_id\":\"2\",\"name\":\"Li Lei\"}}");
        backend.answer("Member/MemberWallet/index", "{\"cash\":20}");
        backend.answer("Communication/RedPacket/rpSend", "{\"id\":\"r9\",\"member_id\":\"100\",\"amount\":\"20\"}");
        CommunicationContactsActivity contacts = AppStart.contacts();
        ListView list = (ListView) contacts.findViewById(R.id.list);
        Replies.until(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        RongPersonDetailActivity friend = AppStart.follow(contacts, RongPersonDetailActivity.class);
        Replies.until(() -> friend.memberDetail != null);
        friend.findViewById(R.id.btn_sendmsg).performClick();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(friend).getNextStartedActivity()).setup().get();

        button(chat.getWindow().getDecorView(), chat.getString(R.string.rong_red_packet)).performClick();
        Intent next = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("extra:user_id"));
        RongSendRedPacketActivity packet = Robolectric.buildActivity(RongSendRedPacketActivity.class, next)
                .setup().get();
        Replies.until(() -> packet.wallet != null);
        EditText amount = (EditText) packet.findViewById(R.id.amount_et);

        amount.setText("300.01");
        packet.findViewById(R.id.send_btn).performClick();
        assertEquals("金额不能超过300，请重新输入", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        packet.findViewById(R.id.send_btn).performClick();
        assertEquals("输入金额超过可用余额", ShadowToast.getTextOfLatestToast());
        assertNull(packet.redPacketDialog);

        amount.setText("20");
        packet.findViewById(R.id.send_btn).performClick();
        assertEquals(true, packet.redPacketDialog.isShowing());

        // The six-digit pay password sends the packet; the server's packet goes to the friend.
        ((EditText) packet.findViewById(R.id.wish_et)).setText("Happy day");
        for (int key : new int[]{R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
                R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_six}) {
            packet.redPacketDialog.findViewById(key).performClick();
        }
        Replies.until(packet::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/RedPacket/rpSend").body);
        assertEquals("20", sent.getString("amount"));
        assertEquals("2", sent.getString("to_member_id"));
        assertEquals("123456", sent.getString("paypassword"));
        List<Message> chatted = RongIM.getInstance().getRongIMClient()
                .getLatestMessages(Conversation.ConversationType.PRIVATE, "2", 10);
        assertEquals(1, chatted.size());
        RongRedPacketMessage red = (RongRedPacketMessage) chatted.get(0).getContent();
        assertEquals("r9", red.getRedid());
        assertEquals("Happy day", red.getDetail());
    }

    @Test
    public void aLoneDecimalPointIsNotAnAmountYet() {
        backend.answer("Member/MemberWallet/index", "{\"cash\":20}");
        AppStart.signedIn();
        RongSendRedPacketActivity packet = Robolectric.buildActivity(RongSendRedPacketActivity.class,
                new Intent().putExtra("extra:user_id", "2")).setup().get();
        Replies.until(() -> packet.wallet != null);

        // The screen stays and shows nothing to send.
        ((EditText) packet.findViewById(R.id.amount_et)).setText(".");
        assertEquals("0.00", ((android.widget.TextView) packet.findViewById(R.id.show_num_tv)).getText().toString());
    }

    private static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
