package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.fragment.CityFragment;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.widget.RongShareMessage;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Contacts 5: the friend list ("名人堂") opened from the chat tab's search bar, and a shop shared
 * from its page to a friend picked in that list, which arrives in their chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest extends AppStart {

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
    @Test
    public void shopIsSharedToAFriendsChat() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        backend.answer("Store/Store/index", "{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"description\":\"Fine tea\","
                + "\"owner\":{\"member_id\":\"9\",\"name\":\"Wu\"},\"manager\":[],\"comment\":[],\"banner\":[]}");
        backend.answer("Communication/Friends/friendList", "[{\"member_id\":\"2\",\"name\":\"Li Lei\"}]");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_city).performClick();
        AdapterView<?> stores = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityFragment) {
                stores = f.getView().findViewById(R.id.store_gv);
            }
        }
        AdapterView<?> shops = stores;
        Replies.until(() -> shops.getCount() == 1);
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        CityShopDetailActivity shop = AppStart.follow(main, CityShopDetailActivity.class);
        Replies.until(() -> backend.last("Store/Store/index") != null);
        Replies.settle();

        // "More", "share", then "to contacts": the friend list in share mode.
        shop.findViewById(R.id.more_iv).performClick();
        ((ListView) shadowOf(shop.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list)).performItemClick(null, 0, 0);
        ShareGoodsDetailActivity share = AppStart.follow(shop, ShareGoodsDetailActivity.class);
        share.findViewById(R.id.share_o_inFriend_tv).performClick();
        CommunicationContactsActivity contacts = AppStart.follow(share, CommunicationContactsActivity.class);
        ListView friends = (ListView) contacts.findViewById(R.id.list);
        // No header rows in share mode: the friend is the only row.
        Replies.until(() -> friends.getCount() == 1);
        friends.performItemClick(null, 0, 0);
        shadowOf(contacts.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_sure).performClick();
        Replies.settle();

        List<Message> sent = RongIM.getInstance().getRongIMClient()
                .getLatestMessages(Conversation.ConversationType.PRIVATE, "2", 10);
        assertEquals(1, sent.size());
        RongShareMessage shared = (RongShareMessage) sent.get(0).getContent();
        assertEquals("1", shared.getShareType());
        assertEquals("31", shared.getShareId());
        assertEquals("Tea House", shared.getTitle());
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
    }
}
