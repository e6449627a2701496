package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentMarginActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentPayActivity;
import com.app.dpw.shop.activity.MyShopAdvancePaymentWithDrawActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.payment.PayBase;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs shop 15, 17 and 26: my workplaces, the shop dashboard and paying the shop deposit. */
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
    public void paidDepositLeadsToWithdrawal() {
        MyShopIndexActivity shop = openMyShop(1);
        follow(shop, R.id.pay_before_tv, MyShopAdvancePaymentWithDrawActivity.class);
    }
}
