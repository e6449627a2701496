package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationReleaseShareActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityServicePayActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.mine.activity.MyConcemActivity;
import com.app.dpw.mine.fragment.MyConcemGoodsFragment;
import com.app.dpw.shop.activity.CartActivity;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.payment.PayBase;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A followed goods item from "my follows", its detail with follow, the
 * cart with the shop's minimum order, and sharing it, also into moments.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        signIn();
        backend.answer("Member/Member/mycollect", "[{\"type\":\"1\",\"collect_id\":\"g1\",\"name\":\"Tea\",\"createtime\":\"2026-12-01 10:00:00\"}]");
        backend.answer("Store/Store/goodsDetail", "{\"goods_id\":\"g1\",\"goods_name\":\"Tea\",\"store_id\":\"s1\","
                + "\"store_name\":\"Tea shop\",\"goods_price\":\"12.50\",\"goods_pay_price\":\"12.50\",\"storage\":\"1\","
                + "\"salenum\":\"3\",\"comment_count\":\"0\",\"comment_num\":\"0\",\"discount\":\"0\",\"card\":\"0\","
                + "\"favorites\":2,\"share_url\":\"https://share.example/g1\",\"banner\":[]}");
    }

    @After
    public void tearDown() {
        backend.stop();
        PayBase.reset();
    }

    private GoodsDetailActivity openFollowedGoods() {
        MyConcemActivity follows = follow(mineTab(), R.id.favor_tv, MyConcemActivity.class);
        Replies.settle();
        MyConcemGoodsFragment goodsTab = null;
        for (Fragment f : follows.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyConcemGoodsFragment) {
                goodsTab = (MyConcemGoodsFragment) f;
            }
        }
        ListView list = ((PullToRefreshListView) goodsTab.getView().findViewById(R.id.pull_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        GoodsDetailActivity detail = start(follows, GoodsDetailActivity.class);
        Replies.until(() -> text(detail, R.id.store_name_tv).equals("Tea shop"));
        return detail;
    }

    @Test
    public void followAndUnfollowGoodsFromItsDetail() throws Exception {
        backend.answer("Member/Member/addcollect", "\"\"");
        backend.answer("Member/Member/delcollect", "\"\"");
        GoodsDetailActivity detail = openFollowedGoods();
        detail.findViewById(R.id.collect_tv).performClick();
        Replies.settle();
        JSONObject body = new JSONObject(backend.last("Member/Member/addcollect").body);
        assertEquals("g1", body.getJSONArray("id").getString(0));
        assertEquals("关注成功", text(detail, R.id.collect_notice_tv));

        detail.findViewById(R.id.collect_tv).performClick();
        Replies.settle();
        JSONObject undo = new JSONObject(backend.last("Member/Member/delcollect").body);
        assertEquals("1", undo.getString("type"));
        assertEquals("g1", undo.getString("collect_id"));
        assertEquals("取消成功", text(detail, R.id.collect_notice_tv));
    }

    @Test
    public void cartKeepsStorageAndMinimumOrderAndDeletesGoods() {
        GoodsDetailActivity detail = openFollowedGoods();
        detail.findViewById(R.id.add_iv).performClick();
        detail.findViewById(R.id.add_iv).performClick();
        assertEquals("1", text(detail, R.id.quantity_tv));

        backend.answer("Store/MemberBuy/cart", "{\"amount\":\"7.5\"}");
        CartActivity cart = follow(detail, R.id.shop_cart_icon_iv, CartActivity.class);
        // The list fills the screen's room and shows the shop and its goods.
        ExpandableListView goods = (ExpandableListView) cart.findViewById(R.id.cart_el);
        assertTrue(goods.getHeight() > 0 && goods.getChildCount() == 2);
        cart.findViewById(R.id.settlement_tv).performClick();
        Replies.settle();
        assertEquals("总金额不满起送价", lastToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        backend.answer("Store/MemberBuy/cart", "{\"amount\":\"0\"}");
        cart.findViewById(R.id.settlement_tv).performClick();
        Replies.settle();
        assertEquals(CityShopConfirmActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

        // In edit mode the checked goods are deleted and the cart shows empty.
        cart.findViewById(R.id.edit_iv).performClick();
        cart.findViewById(R.id.delete_tv).performClick();
        assertEquals("请先选择要删除的项目", lastToast());
        cart.findViewById(R.id.edit_check_all_iv).performClick();
        cart.findViewById(R.id.delete_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_empty_ll).getVisibility());
    }

    @Test
    public void shareReportsThePlatformOutcome() {
        GoodsDetailActivity detail = openFollowedGoods();
        ShareGoodsDetailActivity share = follow(detail, R.id.share_tv, ShareGoodsDetailActivity.class);
        share.findViewById(R.id.share_wechat_tv).performClick();
        Replies.settle();
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void shareIntoMomentsPostsTheTextWithTheLinkAndThePlace() throws Exception {
        backend.answer("Communication/Moments/AddMoments", "{}");
        ShareGoodsDetailActivity share = follow(openFollowedGoods(), R.id.share_tv, ShareGoodsDetailActivity.class);
        CommunicationReleaseShareActivity post = follow(share, R.id.share_o_inCircle_tv, CommunicationReleaseShareActivity.class);
        // The place picker's answer, as the map search screen gives it.
        post.findViewById(R.id.txt_location).performClick();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra:location_address", "1 Harbour Road").putExtra("extra:location_lat", 24.5));
        ((EditText) post.findViewById(R.id.et_usertel)).setText("Good tea");
        post.findViewById(R.id.txt_right).performClick();
        Replies.until(post::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/Moments/AddMoments").body);
        assertEquals("Good tea\nhttps://share.example/g1", sent.getString("content"));
        assertEquals("1 Harbour Road", sent.getString("location"));
        assertEquals(24.5, sent.getDouble("latitude"), 0.001);
    }

    /** Detail, cart, confirm to the default address, the order sent, paid only from the callback. */
    @Test
    public void placeAnOrderThroughTheCart() throws Exception {
        GoodsDetailActivity detail = openFollowedGoods();
        detail.findViewById(R.id.add_iv).performClick();
        backend.answer("Store/MemberBuy/cart", "{\"amount\":\"0\"}");
        backend.answer("Member/MemberAddress/getDefaultAddress", "{\"address_id\":\"a1\",\"name\":\"Lin\","
                + "\"phone\":\"13800000007\",\"address\":\"1 Harbour Road\",\"label\":\"home\",\"is_default\":\"1\"}");
        backend.answer("Store/MemberBuy/orderConfirm", "{\"pay_amount\":\"12.50\",\"price\":\"\",\"amount\":\"\","
                + "\"goods\":[{\"goods_id\":\"g1\",\"goods_pay_price\":12.5}]}");
        backend.answer("Store/MemberBuy/buy", "{\"pay_id\":\"p9\",\"total_pay_amount\":\"12.50\",\"store_order_list\":"
                + "[{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"total_pay_amount\":\"12.50\","
                + "\"goods_list\":[{\"goods_id\":\"g1\",\"goods_name\":\"Tea\",\"goods_num\":1}]}]}");
        backend.answer("Member/MemberWallet/index", "{\"cash\":0}");
        backend.answer("Store/MemberBuy/cashPay", "{\"notify_url\":\"notify\"}");

        CartActivity cart = follow(detail, R.id.shop_cart_icon_iv, CartActivity.class);
        cart.findViewById(R.id.settlement_tv).performClick();
        Replies.settle();
        CityShopConfirmActivity confirm = start(cart, CityShopConfirmActivity.class);
        Replies.until(() -> backend.last("Store/MemberBuy/orderConfirm") != null);
        Replies.settle();
        confirm.findViewById(R.id.submit_order).performClick();
        Replies.until(() -> backend.last("Store/MemberBuy/buy") != null);
        Replies.settle();
        JSONObject buy = new JSONObject(backend.last("Store/MemberBuy/buy").body);
        assertEquals("a1", buy.getString("address_id"));
        assertEquals("g1", buy.getJSONArray("goods").getJSONObject(0).getString("goods_id"));

        CityServicePayActivity pay = start(confirm, CityServicePayActivity.class);
        Replies.settle();
        pay.findViewById(R.id.ali_rela).performClick();
        pay.findViewById(R.id.confirm_tv).performClick();
        Replies.settle();
        assertEquals("p9", new JSONObject(backend.last("Store/MemberBuy/cashPay").body).getString("pay_id"));
        assertFalse(pay.isFinishing());

        PayBase.answerNextPaymentPaid();
        pay.findViewById(R.id.confirm_tv).performClick();
        Replies.settle();
        assertTrue(pay.isFinishing());
    }
}
