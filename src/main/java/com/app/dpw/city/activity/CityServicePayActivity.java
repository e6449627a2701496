/*
 * Pay screen for either a CreateOrder or an immediate-payment CityOrderBean taken from the intent.
 * An immediate order is turned into a CreateOrder with one StoreOrderList. From the store orders,
 * initData builds a store name and a goods summary of at most 20 characters, fills the list
 * adapter, and configures the PayFragment declared in the layout. After a successful payment,
 * comeFrom decides which earlier screen is reopened before this one finishes.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.bean.CreateOrder;
import com.app.dpw.city.bean.StoreOrderList;
import com.app.dpw.fragment.PayFragment;
import com.app.dpw.shop.activity.CartActivity;
import com.app.dpw.shop.adapter.StoreOrderListAdapter;
import com.app.dpw.shop.bean.Goods;
import com.app.library.activity.BaseFragmentActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Pay activity.
 */
public class CityServicePayActivity extends BaseFragmentActivity implements PayFragment.PayCallback {

    private ListView orderList;
    private CreateOrder order;
    private StoreOrderListAdapter goodsAdapter;
    private PayFragment payFragment;
    /**
     * Starts as an empty string so that each goods name, followed by a space, can be appended
     * directly.
     */
    private String goodsSummary = "";
    private String storeName;
    private String comeFrom;
    private CityOrderBean immediateOrder;

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.city_service_pay_activity);
    }

    @Override
    protected void initViews() {
        orderList = (ListView) findViewById(R.id.pay_order_listView);
    }

    @Override
    protected void initData() {
        comeFrom = getIntent().getStringExtra("extra:comefrom");
        order = getIntent().getParcelableExtra("extra:orderItem");
        immediateOrder = getIntent().getParcelableExtra("extra:city_immediate_payment_order_info");

        // When neither extra is present, initData returns early, so the adapter and the pay
        // fragment are never set up.
        if (order != null || immediateOrder != null) {
            if (order == null && immediateOrder != null) {
                // The immediate order's total is converted to a String with + "", because
                // setupPayFragment later parses order.total_pay_amount with new BigDecimal.
                order = new CreateOrder();
                order.total_pay_amount = immediateOrder.total_pay_amount + "";
                order.pay_id = immediateOrder.pay_id;

                List<StoreOrderList> orders = new ArrayList<>();
                StoreOrderList storeOrderList = new StoreOrderList();
                storeOrderList.total_pay_amount = immediateOrder.total_pay_amount + "";
                storeOrderList.store_id = immediateOrder.store_id;
                storeOrderList.store_name = immediateOrder.store_name;
                storeOrderList.goods_list = immediateOrder.goods;

                orders.add(storeOrderList);
                order.store_order_list = orders;
            }

            for (StoreOrderList storeOrderList : order.store_order_list) {
                // Keeps the first store name that is not empty; stores that come later never
                // overwrite it.
                if (TextUtils.isEmpty(storeName)) {
                    storeName = storeOrderList.store_name;
                }

                for (Goods goods : storeOrderList.goods_list) {
                    goodsSummary += (goods.goods_name + " ");
                }
            }

            // Example: the names Apple, Banana, Cherry and Durian give "Apple Banana Cherry Durian
            // " (27 chars), which becomes "Apple Banana Cherry " plus "...".
            if (goodsSummary.length() > 20) {
                goodsSummary = goodsSummary.substring(0, 20) + "...";
            }

        } else {

            return;
        }

        if (goodsAdapter == null) {
            goodsAdapter = new StoreOrderListAdapter(this);
            orderList.setAdapter(goodsAdapter);
            goodsAdapter.setItems(order.store_order_list);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }

        setupPayFragment();
    }

    private void setupPayFragment() {

        // The fragment is looked up by its layout id rather than created here, so the layout must
        // declare R.id.pay_fragment as a PayFragment.
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.pay_fragment);
        payFragment.setPayCallback(this);

        // The store name is passed as the order number, and the truncated goods summary is passed
        // as the subject.
        payFragment.setOrderNo(storeName);
        payFragment.setSubject(goodsSummary);
        payFragment.setTitle("确认支付");
        payFragment.setRemark("buy_goods");
        payFragment.setShop(null);
        payFragment.setOrderId(order.pay_id);
        // new BigDecimal throws NumberFormatException if total_pay_amount is not a plain decimal
        // string.
        payFragment.setTotalAmount(new BigDecimal(order.total_pay_amount));
    }

    @Override
    public void onPaySuccess() {

        // applyStyle(50) runs on every success; applyStyle(51) is also called when the order or
        // the comeFrom value is missing, and the screen then closes without any further
        // navigation.
        applyStyle(50);

        if (order == null || comeFrom == null) {
            applyStyle(51);

            finish();
            return;
        }

        // For the search and cart screens, it opens that class and then asks App to finish and
        // drop the instance registered for it. For the two service fragments, nothing happens
        // beyond finishing this screen.
        if (comeFrom.equals("SearchGoodsActivity")) {
            openActivity(SearchGoodsActivity.class);
            finishActivityOfClass(SearchGoodsActivity.class);
        } else if (comeFrom.equals("CityCompanyServerFragment") ||
                comeFrom.equals("CityShopServerFragment")) {

        } else if (comeFrom.equals("CartActivity")) {
            openActivity(CartActivity.class);
            finishActivityOfClass(CartActivity.class);
        }

        finish();
    }

    @Override
    public void onPayFailed(String code) {

    }

    // 关闭其他页面
    private void finishActivityOfClass(Class<?> clazz) {
        // The App registry is checked first; the instance found is finished and then removed by
        // looking it up a second time.
        if (App.getInstance().hasActivity(clazz)) {
            App.getInstance().findActivity(clazz).finish();
            App.getInstance().removeActivity(
                    App.getInstance().findActivity(clazz));
        }
    }
}
