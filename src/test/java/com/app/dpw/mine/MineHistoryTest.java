package com.app.dpw.mine;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.mine.activity.MineWalletAccountDetailActivity;
import com.app.dpw.mine.activity.MineWalletActivity;
import com.app.dpw.mine.activity.MyCollectionActivity;
import com.app.dpw.mine.activity.MyConcemActivity;
import com.app.dpw.mine.activity.MyFootPrintActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The browsing footprint and the wallet statement with its three tabs; the follows load page by page. */
@RunWith(RobolectricTestRunner.class)
public class MineHistoryTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void footprintReopensOpenPlacesAndKeepsClosedShopsShut() {
        backend.answer("Member/Member/myfooter_android",
                "[{\"store_id\":\"s9\",\"store_name\":\"Closed shop\",\"type\":1,\"status\":0,\"last_time\":\"2026年12月01日\"},"
                + "{\"store_id\":\"s8\",\"store_name\":\"Tea shop\",\"type\":1,\"status\":1,\"last_time\":\"2026年12月02日\"},"
                + "{\"store_id\":\"n4\",\"store_name\":\"Daily\",\"type\":0,\"status\":1,\"last_time\":\"2026年12月03日\"}]");
        MyFootPrintActivity footprint = follow(mineTab(), R.id.foot_tv, MyFootPrintActivity.class);
        ListView list = ((PullToRefreshListView) footprint.findViewById(R.id.pull_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 2);
        assertEquals("token-info-1", backend.last("Member/Member/myfooter_android").header("key"));
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        assertEquals("店铺尚未开启", lastToast());
        assertNull(shadowOf(footprint).getNextStartedActivity());

        list.performItemClick(list.getAdapter().getView(row + 1, null, list), row + 1, 0);
        Intent shop = shadowOf(footprint).getNextStartedActivity();
        assertEquals(CityShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s8", ((StoreInfo) shop.getParcelableExtra("extra:shop_item")).store_id);

        list.performItemClick(list.getAdapter().getView(row + 2, null, list), row + 2, 0);
        Intent news = shadowOf(footprint).getNextStartedActivity();
        assertEquals(CityNewsDeskDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n4", news.getStringExtra("extra:news_id"));
    }

    @Test
    public void statementTabsAskForTheirKinds() throws Exception {
        backend.answer("Member/MemberWallet/index", "{\"cash\":\"1.00\",\"balance\":\"1.00\"}");
        backend.answer("Member/MemberWallet/cashLog",
                "[{\"order_sn\":\"S1\",\"description\":\"recharge\",\"type\":\"1\",\"amount\":\"8.00\",\"time\":\"2026-12-01\"}]");
        MineWalletActivity wallet = follow(mineTab(), R.id.wallet_tv, MineWalletActivity.class);
        follow(wallet, R.id.account_detail_tv, MineWalletAccountDetailActivity.class);
        Replies.settle();
        Set<String> kinds = new HashSet<>();
        for (BackendStub.Request request : backend.requests()) {
            if (request.path.equals("Member/MemberWallet/cashLog")) {
                kinds.add(new JSONObject(request.body).optString("type", "all"));
            }
        }
        assertTrue(kinds.toString(), kinds.contains("all") && kinds.contains("1") && kinds.contains("0"));
    }

    @Test
    public void eachFollowsTabAsksForItsNextPageAtTheEnd() throws Exception {
        backend.answer("Member/Member/mycollect", "[{\"type\":\"1\",\"collect_id\":\"g1\",\"name\":\"Tea\",\"createtime\":\"2026-12-01 10:00:00\"}]");
        MyConcemActivity follows = follow(mineTab(), R.id.favor_tv, MyConcemActivity.class);
        Replies.settle();
        Replies.nextPageOfEachTab(follows);
        Set<String> nextPages = new HashSet<>();
        for (BackendStub.Request request : backend.requests()) {
            if (request.path.equals("Member/Member/mycollect") && new JSONObject(request.body).getInt("pagenum") == 1) {
                nextPages.add(new JSONObject(request.body).getString("type"));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("", "1", "3")), nextPages); // all, goods, city
    }

    @Test
    public void theCollectionScreenLoadsTheCollections() {
        backend.answer("Member/Member/mycollect", "[{\"type\":\"1\",\"collect_id\":\"g1\",\"name\":\"Tea\",\"createtime\":\"2026-12-01 10:00:00\"}]");
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = (ListView) collection.findViewById(R.id.collection_listView);
        Replies.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("g1", shadowOf(collection).getNextStartedActivity().getStringExtra("extra:goods_id"));
    }
}
