package com.app.dpw.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationCheckFriendActivity;
import com.app.contacts.activity.ConversationActivity;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.RongOtherSendRedDetailActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongMySendRedDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.contacts.activity.RongVedioPlayActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app's own chat messages (name card, red packet, image, video, share) as the chat shows
 * them, where a tap on each leads, and the name-card and red-packet plugins of the input bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {

    private BackendStub backend;
    private MainActivity main;
    private ConversationActivity chat;
    private ListView messages;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in, lets user 8 send the contents, and opens the chat from the chat tab's list. */
    private TextView openChatWith(MessageContent... contents) {
        backend.answer("Communication/Index/userInfo", "{\"userId\":\"8\",\"name\":\"Han Meimei\",\"portraitUri\":\"\"}");
        main = SignedIn.main();
        for (MessageContent content : contents) {
            RongIM.getInstance().getRongIMClient().deliver(Conversation.ConversationType.PRIVATE, "8", "8", content);
        }
        Replies.settle();

        ListView list = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                list = ((ConversationListFragment) f).getListView();
            }
        }
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Replies.settle();
        messages = fragment().getListView();
        return (TextView) row.findViewById(R.id.content_tv);
    }

    private ConversationFragment fragment() {
        return (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
    }

    /** The view the app's message template drew for message i of the open chat. */
    private View message(int i) {
        return ((ViewGroup) messages.getAdapter().getView(i, null, messages)).getChildAt(1);
    }

    /** Taps message i and returns the screen the tap started (after the backend answered). */
    private Intent tap(int i) {
        messages.performItemClick((View) message(i).getParent(), i, i);
        Replies.settle();
        return shadowOf(chat).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void receivedCardOpensTheFriendOrStrangerProfileByRelation() throws Exception {
        TextView summary = openChatWith(RongNameCardMessage.obtain("0", "9", "Zhang San", "Zhang San", "", "8"));
        assertEquals("向你推荐了Zhang San", summary.getText().toString());
        assertEquals("Zhang San", text(message(0), R.id.name_tv));

        backend.answer("Communication/Friends/friendRelation", "{\"is_friend\":\"1\"}");
        Intent friend = tap(0);
        assertEquals(RongPersonDetailActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("9", friend.getStringExtra("extra:member_id"));
        assertEquals("9", new JSONObject(backend.last("Communication/Friends/friendRelation").body).getString("member_id"));

        backend.answer("Communication/Friends/friendRelation", "{\"is_friend\":\"0\"}");
        assertEquals(RongStrangerPersonDetailActivity.class.getName(), tap(0).getComponent().getClassName());

        backend.answer("Communication/Friends/friendRelation", "{}");
        assertNull(tap(0));
        backend.fail("Communication/Friends/friendRelation", 400, "no such member");
        assertNull(tap(0));
        assertEquals("no such member", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardPluginSendsThePickedFriendIntoTheChat() {
        openChatWith(RongNameCardMessage.obtain("0", "9", "Zhang San", "Zhang San", "", "8"));
        backend.answer("Communication/Friends/friendList",
                "[{\"member_id\":\"8\",\"name\":\"Han Meimei\"},{\"member_id\":\"10\",\"name\":\"Wang Wu\"}]");
        button(fragment().getView(), chat.getString(R.string.rong_name_card)).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(CommunicationCheckFriendActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("8", pick.getStringExtra("extra:target_id"));

        // The picker leaves out the chat partner; confirming returns the friend.
        CommunicationCheckFriendActivity picker = Robolectric.buildActivity(CommunicationCheckFriendActivity.class, pick).setup().get();
        ListView friends = (ListView) picker.findViewById(R.id.lvContact);
        Replies.until(() -> friends.getAdapter() != null && friends.getCount() == 2);
        friends.performItemClick(null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Replies.settle();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Replies.settle();

        List<Message> sent = RongIM.getInstance().getRongIMClient().getLatestMessages(Conversation.ConversationType.PRIVATE, "8", 10);
        assertEquals(2, sent.size());
        RongNameCardMessage card = (RongNameCardMessage) sent.get(1).getContent();
        assertEquals("10", card.getPersonId());
        assertEquals("7", card.getSendId());
        assertEquals(Message.SentStatus.SENT, sent.get(1).getSentStatus());
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("Wang Wu", text(message(1), R.id.name_tv));
        assertEquals("你推荐了Wang Wu", RongIM.getContentSummary(card).toString());

        // The red-packet plugin is offered in private chats only.
        assertNotNull(button(fragment().getView(), chat.getString(R.string.rong_red_packet)));
        fragment().setUri(android.net.Uri.parse("rong://com.app.dpw/conversation/group?targetId=g1"));
        assertNotNull(button(fragment().getView(), chat.getString(R.string.rong_name_card)));
        assertNull(button(fragment().getView(), chat.getString(R.string.rong_red_packet)));
    }

    @Test
    public void receivedRedPacketOpensByItsStatusAndIsClaimed() throws Exception {
        TextView summary = openChatWith(RongRedPacketMessage.obtain("r5", "8", "5", "Best wishes", ""));
        assertEquals("[互啪红包]Best wishes", summary.getText().toString());
        assertEquals("领取红包", text(message(0), R.id.content_tv));
        assertEquals("Best wishes", text(message(0), R.id.title_tv));

        backend.answer("Communication/RedPacket/rpStatus", "{\"id\":\"r5\",\"status\":\"1\",\"name\":\"Han Meimei\"}");
        Intent open = tap(0);
        assertEquals(RongOtherSendRedDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("8", open.getStringExtra("extra:user_id"));
        assertEquals("r5", new JSONObject(backend.last("Communication/RedPacket/rpStatus").body).getString("id"));
        RongOtherSendRedDetailActivity packet = Robolectric.buildActivity(RongOtherSendRedDetailActivity.class, open).setup().get();
        assertEquals("Han Meimei", text(packet.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("Best wishes", text(packet.getWindow().getDecorView(), R.id.content_tv));

        // A tap on the packet claims it; the claimed packet shows its amount.
        backend.answer("Communication/RedPacket/rpAccept", "{\"id\":\"r5\",\"name\":\"Han Meimei\"}");
        backend.answer("Communication/RedPacket/rpStatus", "{\"id\":\"r5\",\"status\":\"2\",\"amount\":\"5.00\"}");
        packet.findViewById(R.id.red_layout).performClick();
        Replies.until(packet::isFinishing);
        assertEquals("r5", new JSONObject(backend.last("Communication/RedPacket/rpAccept").body).getString("id"));
        Intent claimed = shadowOf(packet).getNextStartedActivity();
        assertEquals("r5", claimed.getStringExtra("extra:red_id"));
        RongMySendRedDetailActivity detail = Robolectric.buildActivity(RongMySendRedDetailActivity.class, claimed).setup().get();
        Replies.settle();
        assertEquals("5.00", text(detail.getWindow().getDecorView(), R.id.acc_tv));
        assertEquals("已领取", text(detail.getWindow().getDecorView(), R.id.enter_tv));

        for (String status : new String[]{"0", "2"}) {
            backend.answer("Communication/RedPacket/rpStatus", "{\"id\":\"r5\",\"status\":\"" + status + "\",\"name\":\"Han Meimei\"}");
            Intent seen = tap(0);
            assertEquals(RongMySendRedDetailActivity.class.getName(), seen.getComponent().getClassName());
            assertEquals("r5", seen.getStringExtra("extra:red_id"));
        }
    }

    @Test
    public void imageVideoAndSharedGoodsOpenTheirScreens() throws Exception {
        TextView summary = openChatWith(new RongImageMessage("{\"imageName\":\"http://img.example/a.jpg\"}".getBytes("UTF-8")),
                RongVideoMessage.obtain("8", "7", "http://img.example/v.jpg", "http://img.example/v.mp4"),
                RongShareMessage.obtain("0", "g42", "Tea cup", "Fine tea cup", "http://img.example/t.jpg", "8"));
        assertEquals("[分享]Tea cup", summary.getText().toString());
        assertEquals(View.GONE, message(0).findViewById(R.id.play_iv).getVisibility());
        assertEquals(View.VISIBLE, message(1).findViewById(R.id.play_iv).getVisibility());

        Intent image = tap(0);
        assertEquals(ImagePagerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://img.example/a.jpg", image.getStringArrayExtra("image_urls")[0]);
        Intent video = tap(1);
        assertEquals(RongVedioPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://img.example/v.mp4", video.getStringExtra("path"));
        Robolectric.buildActivity(RongVedioPlayActivity.class, video).setup();
        Intent goods = tap(2);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g42", goods.getStringExtra("extra:goods_id"));
    }

    @Test
    public void sharedShopCompanyClubNewsAndArticleOpenTheirOwnScreens() {
        openChatWith(RongShareMessage.obtain("1", "s1", "Shop", "", "", "8"),
                RongShareMessage.obtain("2", "c2", "Company", "", "", "8"),
                RongShareMessage.obtain("3", "o3", "Club", "", "", "8"),
                RongShareMessage.obtain("4", "n4", "Desk", "", "", "8"),
                RongShareMessage.obtain("5", "a5", "Article", "", "", "8"));
        Intent shop = tap(0);
        assertEquals(CityShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", ((StoreInfo) shop.getParcelableExtra("extra:shop_item")).store_id);
        Intent company = tap(1);
        assertEquals(CityCompanyDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("c2", ((MyShopsBean) company.getParcelableExtra("extra:shop_item")).store_id);
        assertEquals(0, company.getIntExtra("extra:jump_to_home_shop_type", 0));
        Intent club = tap(2);
        assertEquals(CityCompanyDetailActivity.class.getName(), club.getComponent().getClassName());
        assertEquals(3, club.getIntExtra("extra:jump_to_home_shop_type", 0));
        Intent desk = tap(3);
        assertEquals(CityNewsDeskDetailActivity.class.getName(), desk.getComponent().getClassName());
        assertEquals("n4", desk.getStringExtra("extra:news_id"));
        Intent article = tap(4);
        assertEquals(CityNewsArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a5", article.getStringExtra("extra:article_id"));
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
