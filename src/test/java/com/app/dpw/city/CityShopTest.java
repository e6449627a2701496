package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityAllCommentActivtiy;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.activity.SearchGoodsActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;

/**
 * A shop page (its login gate, befriend the owner), a company page, the cart (minimum order), reviews and
 * searching goods in a shop.
 */
@RunWith(RobolectricTestRunner.class)
public class CityShopTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The city tab of a signed-in user; the one entry in its grid of shops or companies opened and loaded. */
    private <T extends android.app.Activity> T openFromCityTab(int grid, Class<T> screen) {
        AdapterView<?> entries = CityTestKit.cityTab(CityTestKit.mainScreen()).findViewById(grid);
        Replies.until(() -> entries.getCount() == 1);
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        T opened = CityTestKit.next((android.app.Activity) entries.getContext(), screen);
        Replies.until(() -> backend.last("Store/Store/index") != null);
        Replies.settle();
        return opened;
    }

    @Test
    public void theShopPageShowsTheShopAndCallsOnlyForASignedInUser() throws Exception {
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        assertEquals("Oolong and more", ((TextView) shop.findViewById(R.id.shop_introduce)).getText().toString());

        ConfigPrefs.getInstance().setCurrentTokenCode("");
        click(shop, R.id.phone_icon);
        opened(shop, LoginActivity.class);
        Replies.settle();
        assertNull(backend.last("Communication/Voip/index"));
    }

    @Test
    public void theShopOwnerCanBeAskedToBeAFriend() throws Exception {
        backend.answer("Communication/Friends/applyFriend", "\"\"");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        assertEquals(android.view.View.VISIBLE, shop.findViewById(R.id.add_friend).getVisibility());
        click(shop, R.id.add_friend);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(() -> backend.last("Communication/Friends/applyFriend") != null);
        JSONObject sent = new JSONObject(backend.last("Communication/Friends/applyFriend").body);
        assertEquals("9", sent.getString("friend_id"));
        assertEquals(1, sent.getInt("apply_type"));
        Replies.settle();
        assertEquals("好友申请已发送", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopWithNoOwnerOpensWithoutTheAddFriendButton() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        backend.answer("Store/Store/index", CityTestKit.STORE_DETAIL.replace("{\"member_id\":\"9\",\"name\":\"Wu\"}", "null"));
        CityShopDetailActivity shop = openFromCityTab(R.id.store_gv, CityShopDetailActivity.class);
        assertEquals("Oolong and more", ((TextView) shop.findViewById(R.id.shop_introduce)).getText().toString());
        assertEquals(android.view.View.GONE, shop.findViewById(R.id.add_friend).getVisibility());
    }

    @Test
    public void orderingStaysOffBelowTheShopsMinimumOrder() {
        backend.answer("Store/Store/goodsList", "{\"goodslist\":[{\"gc_id\":\"1\",\"gc_name\":\"Tea\",\"goods\":["
                + "{\"goods_id\":\"g1\",\"store_id\":\"31\",\"goods_name\":\"Oolong\",\"goods_price\":15.5,"
                + "\"goods_pay_price\":15.5,\"goods_num\":0,\"storage\":9,\"discount\":\"0\",\"card\":\"0\"}]}],"
                + "\"activity\":{\"min_price\":\"20\",\"items\":[]}}");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        ListView goods = shop.findViewById(R.id.pinnedListView);
        Replies.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        TextView placeOrder = shop.findViewById(R.id.place_an_order);

        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        assertFalse(placeOrder.isEnabled());
        assertEquals("还差4.5元", placeOrder.getText().toString());

        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        assertTrue(placeOrder.isEnabled());
        placeOrder.performClick();
        assertEquals("31", opened(shop, CityShopConfirmActivity.class).getStringExtra("extra:shop_id"));
    }

    @Test
    public void aDiscountedGoodIsListedWithItsBadgeOnTheShopPageAndAtCheckout() {
        backend.answer("Store/Store/goodsList", "{\"goodslist\":[{\"gc_id\":\"1\",\"gc_name\":\"Tea\",\"goods\":["
                + "{\"goods_id\":\"g1\",\"store_id\":\"31\",\"goods_name\":\"Oolong\",\"goods_price\":15.5,"
                + "\"goods_pay_price\":12.5,\"goods_num\":0,\"storage\":9,\"discount\":\"1\",\"card\":\"0\"}]}],"
                + "\"activity\":{\"min_price\":\"\",\"items\":[]}}");
        backend.answer("Store/MemberBuy/orderConfirm", "{\"pay_amount\":\"12.50\",\"price\":\"\",\"amount\":\"\","
                + "\"goods\":[{\"goods_id\":\"g1\",\"goods_pay_price\":12.5}]}");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        ListView goods = shop.findViewById(R.id.pinnedListView);
        Replies.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        android.view.View row = goods.getAdapter().getView(1, null, goods);
        assertEquals("Oolong\uFFFC", ((TextView) row.findViewById(R.id.goods_name)).getText().toString());

        row.findViewById(R.id.add_icon).performClick();
        Replies.settle();
        click(shop, R.id.place_an_order);
        CityShopConfirmActivity confirm = CityTestKit.next(shop, CityShopConfirmActivity.class);
        Replies.until(() -> backend.last("Store/MemberBuy/orderConfirm") != null);
        Replies.settle();
        android.widget.ExpandableListView order = confirm.findViewById(R.id.order_el);
        android.view.View line = order.getExpandableListAdapter().getChildView(0, 0, true, null, order);
        assertEquals("Oolong\uFFFC", ((TextView) line.findViewById(R.id.cart_child_goods_name_tv)).getText().toString());
    }

    @Test
    public void aCompanyPageLoadsAndCanBeFollowed() throws Exception {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"company\",\"data\":[{\"store_id\":\"41\",\"store_name\":\"Harbour Works\"}]}]}");
        backend.answer("Store/Store/index", CityTestKit.STORE_DETAIL.replace("31", "41").replace("\"manager\"", "\"favorites\":2,\"manager\""));
        backend.answer("Member/Member/addcollect", "\"\"");
        CityCompanyDetailActivity company = openFromCityTab(R.id.company_gv, CityCompanyDetailActivity.class);
        assertEquals("41", new JSONObject(backend.last("Store/Store/index").body).getString("store_id"));
        assertEquals("Oolong and more", ((TextView) company.findViewById(R.id.shop_introduce)).getText().toString());

        click(company, R.id.more_iv);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(1);
        Replies.until(() -> backend.last("Member/Member/addcollect") != null);
        JSONObject sent = new JSONObject(backend.last("Member/Member/addcollect").body);
        assertEquals("2", sent.getString("type"));
    }

    @Test
    public void aCompanyWithNoOwnerOpensWithoutTheAddFriendButton() throws Exception {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"company\",\"data\":[{\"store_id\":\"41\",\"store_name\":\"Harbour Works\"}]}]}");
        backend.answer("Store/Store/index", CityTestKit.STORE_DETAIL.replace("31", "41")
                .replace("{\"member_id\":\"9\",\"name\":\"Wu\"}", "null"));
        CityCompanyDetailActivity company = openFromCityTab(R.id.company_gv, CityCompanyDetailActivity.class);
        assertEquals("Oolong and more", ((TextView) company.findViewById(R.id.shop_introduce)).getText().toString());
        assertEquals(android.view.View.GONE, company.findViewById(R.id.add_friend).getVisibility());
        click(company, R.id.shopkeeper_name); // no owner: nothing opens
        assertNull(shadowOf(company).getNextStartedActivity());
    }

    @Test
    public void allOfAShopsReviewsAreListed() throws Exception {
        backend.answer("Store/Store/commentList", "[{\"nickname\":\"amy\",\"comment\":\"Fresh leaves\",\"appraise\":\"1\"},"
                + "{\"nickname\":\"bo\",\"comment\":\"Slow service\",\"appraise\":\"2\"}]");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        click(shop, R.id.check_more);
        CityAllCommentActivtiy reviews = CityTestKit.next(shop, CityAllCommentActivtiy.class);
        ListView list = ((PullToRefreshListView) reviews.findViewById(R.id.listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertEquals("31", new JSONObject(backend.last("Store/Store/commentList").body).getString("store_id"));
    }

    @Test
    public void goodsFoundWithinTheShopAreOrdered() throws Exception {
        backend.answer("City/Search/searchGoods", "[{\"goods_id\":\"g1\",\"store_id\":\"31\",\"goods_name\":\"Oolong\","
                + "\"goods_price\":15.5,\"goods_pay_price\":15.5,\"goods_num\":0,\"storage\":9,\"discount\":\"0\",\"card\":\"0\"}]");
        CityShopDetailActivity shop = CityTestKit.shopPage(backend);
        click(shop, R.id.search_iv);
        SearchGoodsActivity search = CityTestKit.next(shop, SearchGoodsActivity.class);
        CityTestKit.type(search, R.id.include_searchbar_search_et, "oolong");
        click(search, R.id.include_searchbar_search_tv);
        Replies.until(() -> backend.last("City/Search/searchGoods") != null);
        JSONObject sent = new JSONObject(backend.last("City/Search/searchGoods").body);
        assertEquals(31, sent.getInt("store_id"));
        assertEquals("oolong", sent.getString("keywords"));
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.search_goods_listview)).getRefreshableView();
        Replies.until(() -> found.getAdapter() != null && found.getAdapter().getCount() == found.getHeaderViewsCount() + 1);

        found.getAdapter().getView(found.getHeaderViewsCount(), null, found).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        assertEquals("¥  15.5", ((TextView) search.findViewById(R.id.price_tv)).getText().toString());
        click(search, R.id.place_an_order);
        assertEquals("31", opened(search, CityShopConfirmActivity.class).getStringExtra("extra:shop_id"));
    }
}
