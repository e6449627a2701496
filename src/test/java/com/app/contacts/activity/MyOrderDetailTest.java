package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.fragment.MyOrderToPayFragment;
import com.app.dpw.shop.bean.Goods;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * Contacts 26: an order picked from my orders shows its detail: address, goods and totals; a goods
 * item's detail opens with its price and its struck-through market price.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailTest extends AppStart {

    @Test
    public void pickedOrderShowsItsDetail() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list",
                "[{\"order_id\":\"31\",\"order_sn\":\"2016001\",\"store_name\":\"Corner Shop\",\"order_amount\":\"12.50\",\"buyer_status\":1}]");
        backend.answer("Store/MyStoreOrder/orderDetail", "{\"order_id\":\"31\",\"order_sn\":\"2016001\",\"order_amount\":\"12.50\","
                + "\"pay_type\":\"wallet\",\"add_time\":\"2026-12-01\",\"spec_value\":\"\","
                + "\"address\":[{\"address_id\":\"a1\",\"name\":\"Wang\",\"phone\":\"13800000000\",\"address\":\"1 Harbour Road\"}],"
                + "\"goods\":[{\"goods_id\":\"g1\",\"goods_name\":\"Tea\",\"goods_num\":2,\"goods_price\":6.25}]}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.pay_tv).performClick();
        MyOrderActivity orders = AppStart.follow(main, MyOrderActivity.class);
        MyOrderToPayFragment toPay = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToPayFragment) {
                toPay = (MyOrderToPayFragment) f;
            }
        }
        ListView list = ((PullToRefreshListView) toPay.getView().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);

        MyOrderDetailActivity detail = AppStart.follow(orders, MyOrderDetailActivity.class);
        Replies.until(() -> detail.listView.getFooterViewsCount() == 1);
        assertEquals("31", new JSONObject(backend.last("Store/MyStoreOrder/orderDetail").body).getString("order_id"));
        assertEquals("1 Harbour Road", detail.addrTextView.getText().toString());
        assertEquals("12.50", detail.totalTextView.getText().toString());
        assertEquals("2016001", detail.orderNumTextView.getText().toString());
        assertEquals(1, detail.orderAdapter.getCount());
        // No spec: its row is hidden.
        View specRow = (View) detail.atTimeTextView.getParent();
        assertEquals(View.GONE, specRow.getVisibility());
    }

    @Test
    public void goodsDetailStrikesThroughItsMarketPrice() {
        backend.answer("index.php?act=store&op=goods_detail",
                "{\"goods_id\":\"g1\",\"goods_price\":12.5,\"market_price\":20,\"goods_salenum\":3}");
        AppStart.signedIn();
        Goods goods = new Goods();
        goods.goods_id = "g1";
        goods.goods_price = new BigDecimal("12.5");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("extra:goods_item", goods)).setup().get();

        Replies.until(() -> detail.goodsDetail != null);
        assertEquals("12.5", detail.realPriceText.getText().toString());
        assertEquals("¥20.0", detail.orgPriceText.getText().toString());
    }
}
