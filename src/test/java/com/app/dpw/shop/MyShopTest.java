package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.activity.MyShopGetBusCategActivity;
import com.app.dpw.shop.activity.MyShopUploadBannerActivity;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.activity.MemberCardActivity;
import com.app.dpw.shop.activity.MemberDiscountCardManagerActivity;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopMoneyManagementActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentMarginActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentPayActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentWithDrawActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentApplyWithDrawalActivity;
import com.app.dpw.shop.activity.MemberAddDiscountCardActivity;
import com.app.dpw.shop.activity.MemberCardChoseOwnerActivity;
import com.app.dpw.shop.activity.MyShopEvaluateActivity;
import com.app.dpw.shop.activity.MyShopGoodsManageActivity;
import com.app.dpw.shop.activity.MyShopInitActivity;
import com.app.dpw.shop.fragment.MyShopAllEvaluationFragment;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.MyShopOnOfferGoodsActivity;
import com.app.dpw.shop.activity.MyShopOnOfferGoodsDetailActivity;
import com.app.dpw.shop.activity.MyShopModifyGoodsActivity;
import com.app.dpw.shop.activity.MyShopOrderManageActivity;
import com.app.dpw.shop.fragment.MyShopAllOrderFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.payment.PayBase;
import com.app.testing.Replies;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * My workplaces, opening a shop, the shop
 * dashboard, goods edited and taken off the shelf, seller orders shipped and refunded, replying to
 * reviews, the shop bill page by page, the deposit paid and withdrawn, and member cards added and given holders.
 */
@RunWith(RobolectricTestRunner.class)
public class MyShopTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        PayBase.reset();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"store_id\":\"s1\",\"name\":\"Tea shop\",\"type\":1}]");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"status\":1}");
    }

    @After
    public void tearDown() {
        backend.stop();
        PayBase.reset();
    }

    private MyShopIndexActivity openMyShop(int isBond) {
        backend.answer("Store/MyStore/index", "{\"store_id\":\"s1\",\"store_name\":\"Tea shop\",\"auth\":1,"
                + "\"is_bond\":" + isBond + ",\"viewcount\":3,\"add_time\":\"2026-01-01\"}");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        MyShopIndexActivity shop = start(places, MyShopIndexActivity.class);
        Replies.until(() -> text(shop, R.id.shop_name_tv).equals("Tea shop"));
        return shop;
    }

    @Test
    public void depositIsPaidThroughThePaymentPicker() throws Exception {
        backend.answer("Store/MyStoreBond/bond", "{\"bond\":500,\"money\":500,\"cash\":\"0\"}");
        backend.answer("Store/MyStoreBond/addbond", "{\"pay_id\":\"88\",\"pay_amount\":\"500\",\"cash\":\"0\"}");
        backend.answer("Member/MemberWallet/index", "{\"cash\":\"0\",\"balance\":\"0\"}");
        backend.answer("Store/MemberBuy/cashPay", "{\"notify_url\":\"notify\"}");
        MyShopIndexActivity shop = openMyShop(0);
        MyShopAdvancePaymentMarginActivity margin = follow(shop, R.id.pay_before_tv, MyShopAdvancePaymentMarginActivity.class);
        Replies.until(() -> text(margin, R.id.margin_tv).equals("¥500"));
        margin.findViewById(R.id.margin_rela).performClick();
        Replies.settle();
        assertEquals("s1", new JSONObject(backend.last("Store/MyStoreBond/addbond").body).getString("store_id"));

        MyShopAdvancePaymentPayActivity pay = start(margin, MyShopAdvancePaymentPayActivity.class);
        Replies.settle();
        pay.findViewById(R.id.ali_rela).performClick();
        pay.findViewById(R.id.confirm_tv).performClick();
        Replies.settle();
        assertEquals("88", new JSONObject(backend.last("Store/MemberBuy/cashPay").body).getString("pay_id"));
        assertEquals("500", PayBase.payments().get(0).amount);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void depositRowWaitsForTheBond() throws Exception {
        backend.fail("Store/MyStoreBond/bond", 400, "保证金读取失败");
        MyShopAdvancePaymentMarginActivity margin = follow(openMyShop(0), R.id.pay_before_tv,
                MyShopAdvancePaymentMarginActivity.class);
        Replies.settle();
        margin.findViewById(R.id.margin_rela).performClick();
        Replies.settle();
        assertNull(backend.last("Store/MyStoreBond/addbond"));
    }

    @Test
    public void paidDepositIsWithdrawnWithThePayPassword() throws Exception {
        backend.answer("Member/My/index", "{\"has_paypwd\":\"1\",\"gender\":\"1\",\"vip\":\"0\",\"auth\":\"1\"}");
        backend.answer("Store/MyStoreBond/bond", "{\"bond\":500,\"money\":500}");
        backend.answer("Store/MyStoreBond/outbond", "\"\"");
        MyShopAdvancePaymentWithDrawActivity bond = follow(openMyShop(1), R.id.pay_before_tv,
                MyShopAdvancePaymentWithDrawActivity.class);
        Replies.until(() -> text(bond, R.id.margin_tv).equals("¥500"));
        MyShopAdvancePaymentApplyWithDrawalActivity apply = follow(bond, R.id.withdraw_rela,
                MyShopAdvancePaymentApplyWithDrawalActivity.class);
        assertEquals("¥500", text(apply, R.id.margin_tv));
        apply.findViewById(R.id.apply_withdraw_rela).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) {
            dialog.findViewById(R.id.pay_keyboard_one).performClick();
        }
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreBond/outbond").body);
        assertEquals("s1", sent.getString("store_id"));
        assertEquals("111111", sent.getString("pay_password"));
        assertEquals("提现成功", ShopTesting.lastToast());
        start(apply, MyShopIndexActivity.class);
    }

    @Test
    public void sellerShipsAPaidOrderAndGrantsARefund() throws Exception {
        backend.answer("Store/MyStoreOrder/orderList", "[{\"order_id\":\"o7\",\"order_sn\":\"SN7\",\"store_id\":\"s1\","
                + "\"buyer_name\":\"Li\",\"seller_status\":2,\"buyer_status\":2,\"order_amount\":\"30\",\"pay_amount\":\"30\","
                + "\"goods\":[]},{\"order_id\":\"o8\",\"order_sn\":\"SN8\",\"store_id\":\"s1\",\"buyer_name\":\"Wu\","
                + "\"seller_status\":5,\"buyer_status\":5,\"order_amount\":\"9\",\"pay_amount\":\"9\",\"goods\":[],"
                + "\"drawback\":{\"drawback_status\":\"1\",\"drawback_time\":\"2天\"}}]");
        backend.answer("Store/MyStoreOrder/updateOrder", "\"\"");
        ListView list = openAllOrders().getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.delivery_tv).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        JSONObject body = new JSONObject(backend.last("Store/MyStoreOrder/updateOrder").body);
        assertEquals("o7", body.getString("order_id"));
        assertEquals("3", body.getString("seller_status"));
        assertEquals("发货成功", ShopTesting.lastToast());

        // The buyer of the second order asked for a refund, which the seller grants.
        View refund = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("退款倒计时2天", ((TextView) refund.findViewById(R.id.refund_time_tv)).getText().toString());
        refund.findViewById(R.id.refund_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        JSONObject granted = new JSONObject(backend.last("Store/MyStoreOrder/updateOrder").body);
        assertEquals("o8", granted.getString("order_id"));
        assertEquals("s1", granted.getString("store_id"));
        assertEquals("6", granted.getString("seller_status"));
        assertEquals("2", granted.getString("drawback_status"));
        assertEquals("同意退款成功", ShopTesting.lastToast());
    }

    /** Opens the shop's orders on their "all" tab and waits for its first page. */
    private PullToRefreshListView openAllOrders() {
        MyShopOrderManageActivity orders = follow(openMyShop(1), R.id.order_manage_tv, MyShopOrderManageActivity.class);
        MyShopAllOrderFragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyShopAllOrderFragment) {
                all = (MyShopAllOrderFragment) f;
            }
        }
        PullToRefreshListView pull = (PullToRefreshListView) all.getView().findViewById(R.id.all_order_listview);
        ListView list = pull.getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        return pull;
    }

    @Test
    public void aRefundedOrderIsDeletedFromTheList() throws Exception {
        backend.answer("Store/MyStoreOrder/orderList", "[{\"order_id\":\"o8\",\"order_sn\":\"SN8\",\"store_id\":\"s1\","
                + "\"buyer_name\":\"Wu\",\"seller_status\":5,\"goods\":[],\"drawback\":{\"drawback_status\":\"3\"}}]");
        backend.answer("Store/MyStoreOrder/updateOrder", "\"\"");
        ListView list = openAllOrders().getRefreshableView();
        TextView action = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.cancel_order_tv);
        assertEquals("删除订单", action.getText().toString());
        action.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除订单", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
        popup.findViewById(R.id.sure).performClick();
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreOrder/updateOrder").body);
        assertEquals("o8", sent.getString("order_id"));
        assertEquals("1", sent.getString("seller_del"));
    }

    @Test
    public void theOrderListAsksForEachPageOnce() throws Exception {
        backend.answer("Store/MyStoreOrder/orderList", "[{\"order_id\":\"o7\",\"order_sn\":\"SN7\",\"store_id\":\"s1\","
                + "\"buyer_name\":\"Li\",\"seller_status\":3,\"goods\":[]}]");
        PullToRefreshListView orders = openAllOrders();
        ListView rows = orders.getRefreshableView();
        // The list comes to rest at its end twice before the next page is back.
        orders.onScroll(rows, 0, rows.getCount(), rows.getCount());
        orders.onScrollStateChanged(rows, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        orders.onScrollStateChanged(rows, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Replies.settle();
        long asked = backend.requests().stream().filter(r -> r.path.equals("Store/MyStoreOrder/orderList")
                && r.body.contains("\"pagenum\":1")).count();
        assertEquals(1, asked);
        assertEquals(rows.getHeaderViewsCount() + 2, rows.getAdapter().getCount());
    }

    @Test
    public void billTabsAskForTheirKindsPageByPage() throws Exception {
        backend.answer("Store/MyStoreBill/billList", "[{\"order_sn\":\"B1\",\"amount\":\"8.00\"}]");
        MyShopMoneyManagementActivity bill = follow(openMyShop(1), R.id.cash_manage_tv, MyShopMoneyManagementActivity.class);
        Replies.settle();
        Replies.nextPageOfEachTab(bill);
        Set<String> kinds = new HashSet<>();
        for (BackendStub.Request request : backend.requests()) {
            if (request.path.equals("Store/MyStoreBill/billList")) {
                JSONObject body = new JSONObject(request.body);
                assertEquals("s1", body.getString("store_id"));
                kinds.add(body.optString("type", "all") + "/" + body.getString("pagenum"));
            }
        }
        assertEquals(6, kinds.size()); // three kinds, each on pages 0 and 1
    }

    @Test
    public void anEmptyBillTabIsRefreshedLater() throws Exception {
        backend.answer("Store/MyStoreBill/billList", "[]");
        MyShopMoneyManagementActivity bill = follow(openMyShop(1), R.id.cash_manage_tv, MyShopMoneyManagementActivity.class);
        Replies.settle();
        backend.answer("Store/MyStoreBill/billList", "[{\"order_sn\":\"B1\",\"amount\":\"8.00\"}]");
        for (Fragment tab : bill.getSupportFragmentManager().getFragments()) {
            PullToRefreshListView list = tab.getView().findViewById(R.id.pull_lv);
            ListView rows = list.getRefreshableView();
            list.setRefreshing();
            Replies.settle();
            assertEquals(rows.getHeaderViewsCount() + 1, rows.getAdapter().getCount());
        }
    }

    @Test
    public void aMemberCardGetsAHolder() throws Exception {
        backend.answer("Store/MyStoreCards/index", "[{\"card_id\":\"c3\",\"card_name\":\"Gold\",\"discount\":\"8.5\"}]");
        backend.answer("Store/MyStoreCards/cardinfo", "{\"card_id\":\"c3\",\"card_name\":\"Gold\",\"discount\":\"8.5\"}");
        backend.answer("Store/MyStoreCards/infomore", "[]");
        backend.answer("Store/MyStoreCards/enableuser", "[{\"member_id\":\"m5\",\"nickname\":\"Zhou\"}]");
        backend.answer("Store/MyStoreCards/addcardinfo", "\"\"");
        MemberCardActivity cards = follow(openMyShop(1), R.id.vip_tv, MemberCardActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.member_card_listView);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MemberDiscountCardManagerActivity card = start(cards, MemberDiscountCardManagerActivity.class);
        Replies.until(() -> backend.last("Store/MyStoreCards/infomore") != null);
        Replies.settle();
        assertEquals("c3", new JSONObject(backend.last("Store/MyStoreCards/infomore").body).getString("card_id"));

        // The last tile of the holders adds holders, picked from the shop's members.
        RecyclerView owners = (RecyclerView) card.findViewById(R.id.recycler_view);
        RecyclerView.Adapter tiles = owners.getAdapter();
        RecyclerView.ViewHolder addTile = tiles.createViewHolder(owners, tiles.getItemViewType(0));
        tiles.bindViewHolder(addTile, tiles.getItemCount() - 1);
        addTile.itemView.findViewById(R.id.item_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(card).peekNextStartedActivityForResult();
        MemberCardChoseOwnerActivity choose = start(card, MemberCardChoseOwnerActivity.class);
        ExpandableListView members = (ExpandableListView) choose.findViewById(R.id.chose_owner_lv);
        Replies.until(() -> members.getExpandableListAdapter().getGroupCount() == 1);
        members.getExpandableListAdapter().getChildView(0, 0, true, null, members).findViewById(R.id.checkbox_iv)
                .performClick();
        choose.findViewById(R.id.confirm_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(choose::isFinishing);
        JSONObject added = new JSONObject(backend.last("Store/MyStoreCards/addcardinfo").body);
        assertEquals("c3", added.getString("card_id"));
        assertEquals("m5", added.getJSONArray("member_id").getString(0));
        shadowOf(card).receiveResult(asked.intent, shadowOf(choose).getResultCode(), null);
        Replies.settle();
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("Store/MyStoreCards/infomore")).count());
    }

    @Test
    public void aDiscountCardIsAddedAndTheListReloads() throws Exception {
        backend.answer("Store/MyStoreCards/index", "[]");
        backend.answer("Store/MyStoreCards/addCard", "\"\"");
        MemberCardActivity cards = follow(openMyShop(1), R.id.vip_tv, MemberCardActivity.class);
        Replies.settle();
        cards.findViewById(R.id.more_iv).performClick();
        cards.findViewById(R.id.more_discount_card_tv).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(cards).peekNextStartedActivityForResult();
        MemberAddDiscountCardActivity add = start(cards, MemberAddDiscountCardActivity.class);
        ((EditText) add.findViewById(R.id.card_name_et)).setText("Gold");
        ((EditText) add.findViewById(R.id.discount_et)).setText("0.5");
        add.findViewById(R.id.confirm_tv).performClick();
        assertEquals("折扣数值需大于1", ShopTesting.lastToast());
        assertNull(backend.last("Store/MyStoreCards/addCard"));

        ((EditText) add.findViewById(R.id.discount_et)).setText("8.5");
        add.findViewById(R.id.confirm_tv).performClick();
        Replies.until(add::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreCards/addCard").body);
        assertEquals("s1", sent.getString("store_id"));
        assertEquals("Gold", sent.getString("card_name"));
        assertEquals("8.5", sent.getString("discount"));
        shadowOf(cards).receiveResult(asked.intent, shadowOf(add).getResultCode(), null);
        Replies.settle();
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("Store/MyStoreCards/index")).count());
    }

    /** Goods on the shelf; more adds fields, e.g. ",\"discount\":\"1\"". */
    private static String tea(String more) {
        return "{\"goods_id\":\"g1\",\"goods_name\":\"Tea\",\"goods_price\":\"12.50\",\"gc_id\":\"c1\","
                + "\"gc_name\":\"Leaves\",\"goods_content\":\"Green\",\"storage\":4,\"salenum\":1,\"status\":1,\"img\":[]"
                + more + "}";
    }

    /** The detail of goods, the only goods on the shelf, reached from the shop dashboard. */
    private MyShopOnOfferGoodsDetailActivity openShelfGoods(String goods) {
        backend.answer("Store/MyStoreGoods/index", "[" + goods + "]");
        backend.answer("Store/MyStoreGoods/goodsDetail", goods);
        MyShopGoodsManageActivity manage = follow(openMyShop(1), R.id.goods_manage_tv, MyShopGoodsManageActivity.class);
        MyShopOnOfferGoodsActivity shelf = follow(manage, R.id.on_offer_layout, MyShopOnOfferGoodsActivity.class);
        ListView list = (ListView) shelf.findViewById(R.id.list_view);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MyShopOnOfferGoodsDetailActivity detail = start(shelf, MyShopOnOfferGoodsDetailActivity.class);
        Replies.settle();
        return detail;
    }

    /** Takes the goods off (or puts them on) the shelf through the detail's menu. */
    private static void shelve(MyShopOnOfferGoodsDetailActivity detail) {
        detail.findViewById(R.id.goods_detail_setting_iv).performClick();
        ListView menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
    }

    @Test
    public void shelfGoodsAreEditedAndTakenDownFromTheirDetail() throws Exception {
        String tea = tea("");
        backend.answer("Store/MyStoreGoods/updateGoods", tea);
        MyShopOnOfferGoodsDetailActivity detail = openShelfGoods(tea);
        assertEquals("1", new JSONObject(backend.last("Store/MyStoreGoods/index").body).getString("status"));
        assertEquals("Tea", text(detail, R.id.goods_name));
        assertEquals("g1", new JSONObject(backend.last("Store/MyStoreGoods/goodsDetail").body).getString("goods_id"));

        // The menu icon opens the menu and a second tap closes it; its first entry edits the goods.
        detail.findViewById(R.id.goods_detail_setting_iv).performClick();
        android.widget.PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        detail.findViewById(R.id.goods_detail_setting_iv).performClick();
        assertFalse(popup.isShowing());
        detail.findViewById(R.id.goods_detail_setting_iv).performClick();
        shadowOf((ListView) popup.getContentView().findViewById(R.id.popup_list)).performItemClick(0);
        ShadowActivity.IntentForResult asked = shadowOf(detail).peekNextStartedActivityForResult();
        MyShopModifyGoodsActivity edit = start(detail, MyShopModifyGoodsActivity.class);
        ((EditText) edit.findViewById(R.id.price_et)).setText("13.5");
        edit.findViewById(R.id.save_tv).performClick();
        Replies.until(edit::isFinishing);
        JSONObject saved = new JSONObject(backend.last("Store/MyStoreGoods/updateGoods").body);
        assertEquals("g1", saved.getString("goods_id"));
        assertEquals("c1", saved.getString("gc_id"));
        assertEquals("13.5", saved.getString("goods_price"));
        shadowOf(detail).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Replies.settle();

        shelve(detail);
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreGoods/updateGoods").body);
        assertEquals("g1", sent.getString("goods_id"));
        assertEquals("0", sent.getString("status"));
        assertEquals("下架成功！", ShopTesting.lastToast());
    }

    @Test
    public void aFailedShelveLeavesTheNextChangeAlone() throws Exception {
        backend.fail("Store/MyStoreGoods/updateGoods", 400, "下架失败");
        MyShopOnOfferGoodsDetailActivity detail = openShelfGoods(tea(""));
        shelve(detail);
        assertEquals("下架失败", ShopTesting.lastToast());
        backend.answer("Store/MyStoreGoods/updateGoods", tea(""));
        detail.findViewById(R.id.check_rec).performClick();
        Replies.settle();
        assertEquals("修改成功！", ShopTesting.lastToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_group).getVisibility());
    }

    @Test
    public void discountTakenOffRecommendedGoodsIsSent() throws Exception {
        String tea = tea(",\"recommend\":\"1\",\"discount\":\"1\",\"discount_num\":\"8\"");
        backend.answer("Store/MyStoreGoods/updateGoods", tea);
        MyShopOnOfferGoodsDetailActivity detail = openShelfGoods(tea);
        detail.findViewById(R.id.check_discount).performClick();
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("Store/MyStoreGoods/updateGoods").body);
        assertEquals("g1", sent.getString("goods_id"));
        assertEquals("0", sent.getString("discount"));
    }

    @Test
    public void aLonePointIsNoDiscount() throws Exception {
        MyShopOnOfferGoodsDetailActivity detail = openShelfGoods(tea(",\"discount\":\"1\",\"discount_num\":\"8\""));
        detail.findViewById(R.id.isdiscountgoods_tv).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.discount_et)).setText(".");
        dialog.findViewById(R.id.login_dialog_login).performClick();
        assertEquals("请输入折扣数值", ShopTesting.lastToast());
        assertNull(backend.last("Store/MyStoreGoods/updateGoods"));
    }

    @Test
    public void sellerRepliesToAReview() throws Exception {
        backend.answer("Store/MyStoreComment/commentList", "[{\"order_id\":\"o9\",\"comment_id\":\"c1\","
                + "\"nickname\":\"Li\",\"comment\":\"Good tea\",\"appraise\":\"1\",\"reply\":[]}]");
        backend.answer("Store/MyStoreComment/commentReply", "\"\"");
        MyShopEvaluateActivity reviews = follow(openMyShop(1), R.id.evaluation_tv, MyShopEvaluateActivity.class);
        MyShopAllEvaluationFragment all = null;
        for (Fragment f : reviews.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyShopAllEvaluationFragment) {
                all = (MyShopAllEvaluationFragment) f;
            }
        }
        View root = all.getView();
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.pull_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.reply_btn).performClick();
        ((EditText) root.findViewById(R.id.reply_et)).setText("Thanks");
        root.findViewById(R.id.sent_btn).performClick();
        Replies.settle();
        JSONObject body = new JSONObject(backend.last("Store/MyStoreComment/commentReply").body);
        assertEquals("o9", body.getString("order_id"));
        assertEquals("Thanks", body.getString("comment"));
    }

    @Test
    public void newShopNameIsCheckedAndTheFormIsRequired() throws Exception {
        backend.answer("Store/MyStore/checkStoreName", "{\"flag\":0}");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        places.findViewById(R.id.select_type_ibtn).performClick();
        ListView menu = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        MyShopInitActivity form = start(places, MyShopInitActivity.class);
        EditText name = (EditText) form.findViewById(R.id.shop_name_et);
        name.setText("Tea shop");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        Replies.settle();
        assertEquals("Tea shop", new JSONObject(backend.last("Store/MyStore/checkStoreName").body).getString("store_name"));
        assertEquals("店铺名称已存在，请重新填写", ShopTesting.lastToast());
        form.findViewById(R.id.commit_tv).performClick();
        assertEquals("您尚未填写搜索关键字！", ShopTesting.lastToast());
        assertEquals(null, backend.last("Store/MyStore/createStore"));
    }

    @Test
    public void aShopIsCreatedOnceTheFormIsComplete() throws Exception {
        backend.answer("Store/MyStore/checkStoreName", "{\"flag\":1}");
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"9\",\"img\":\"up/p.png\"}]");
        backend.answer("Store/MyStore/createStore", "\"\"");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        places.findViewById(R.id.select_type_ibtn).performClick();
        ListView menu = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        MyShopInitActivity form = start(places, MyShopInitActivity.class);
        ((EditText) form.findViewById(R.id.shop_name_et)).setText("Tea shop");
        ((EditText) form.findViewById(R.id.search_key_et)).setText("tea");
        ((EditText) form.findViewById(R.id.telephone_et)).setText("555-1");
        ((EditText) form.findViewById(R.id.intr_et)).setText("Fresh tea");
        ((EditText) form.findViewById(R.id.address_detail_et)).setText("No. 2");
        // A change of mind: the shop type is the one picked last.
        form.findViewById(R.id.person_rb).performClick();
        form.findViewById(R.id.household_rb).performClick();

        form.findViewById(R.id.banner_layout).performClick();
        AlbumInfo banner = new AlbumInfo();
        banner.id = "b1";
        ArrayList<AlbumInfo> chosen = new ArrayList<>();
        chosen.add(banner);
        answer(form, MyShopUploadBannerActivity.class, new Intent().putParcelableArrayListExtra("extra:img_list", chosen));
        form.findViewById(R.id.check_type_tv).performClick();
        BussinessType tea = new BussinessType();
        tea.class_id = "7";
        tea.class_name = "Tea";
        answer(form, MyShopGetBusCategActivity.class, new Intent().putExtra("extra:bussinessItem", tea));
        form.findViewById(R.id.location_iv).performClick();
        answer(form, MapLocationSearchActivity.class, new Intent().putExtra("extra:location_lat", 31.2)
                .putExtra("extra:location_lon", 121.5).putExtra("extra:location_address", "1 Bund Road"));

        form.findViewById(R.id.commit_tv).performClick();
        assertEquals("您尚未上传店铺LOGO！", ShopTesting.lastToast());
        assertEquals(null, backend.last("Store/MyStore/createStore"));

        ShopTesting.pickPicture(form, R.id.logo_iv);
        form.findViewById(R.id.commit_tv).performClick();
        Replies.until(form::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Store/MyStore/createStore").body);
        assertEquals("Tea shop", sent.getString("store_name"));
        assertEquals("7", sent.getString("class_id"));
        assertEquals("9", sent.getString("logo"));
        assertEquals("1 Bund RoadNo. 2", sent.getString("address"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));
        assertEquals(2, sent.getInt("store_type"));
        assertEquals("创建成功~", ShopTesting.lastToast());
    }

    /** Hands back the result of the screen form last asked for, which must be of class asked. */
    private static void answer(android.app.Activity form, Class<?> asked, Intent data) {
        ShadowActivity.IntentForResult next = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult();
        assertEquals(asked.getName(), next.intent.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(form).receiveResult(next.intent, android.app.Activity.RESULT_OK, data);
    }
}
