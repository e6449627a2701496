package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.fragment.MyOrderToPayFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.payment.PayBase;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 25: paying for goods ordered earlier, from my orders' "to pay" list. The payment
 * service answers unpaid, so the page stays; only a payment it reports as made leads on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends AppStart {

    @Before
    public void setUp() {
        PayBase.reset();
    }

    @After
    public void tearDown() {
        PayBase.reset();
    }

    @Test
    public void pendingOrderIsPaidOnlyWhenThePaymentSucceeds() throws Exception {
        backend.answer("index.php?act=member_order&op=order_list", "[{\"order_id\":\"31\",\"order_sn\":\"2016001\","
                + "\"pay_id\":\"p31\",\"store_name\":\"Corner Shop\",\"order_amount\":\"12.50\",\"buyer_status\":1,"
                + "\"goods\":[{\"goods_id\":\"g1\",\"goods_name\":\"Tea\",\"store_name\":\"Corner Shop\",\"goods_num\":2,\"goods_price\":6.25}]}]");
        backend.answer("index.php?act=member_pay&op=index", "{\"notify_url\":\"notify/p31\"}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.pay_tv).performClick();
        MyOrderActivity orders = AppStart.follow(main, MyOrderActivity.class);
        View toPay = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderToPayFragment) {
                toPay = f.getView();
            }
        }
        ListView list = ((PullToRefreshListView) toPay.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.to_pay_btn).performClick();

        NearbyPayConfirmActivity pay = AppStart.follow(orders, NearbyPayConfirmActivity.class);
        assertEquals("¥12.50", ((TextView) pay.findViewById(R.id.real_pay_tv)).getText().toString());
        pay.findViewById(R.id.sure_pay_tv).performClick();
        Replies.until(() -> PayBase.payments().size() == 1);
        Replies.settle();
        JSONObject sent = new JSONObject(backend.last("index.php?act=member_pay&op=index").body);
        assertEquals("p31", sent.getString("pay_id"));
        assertEquals("alipay", sent.getString("api_pay"));
        assertEquals("12.50", PayBase.payments().get(0).amount);
        assertEquals("notify/p31", PayBase.payments().get(0).notifyUrl);
        assertEquals("payment service not available", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        PayBase.answerNextPaymentPaid();
        pay.findViewById(R.id.sure_pay_tv).performClick();
        Replies.until(pay::isFinishing);
        OrderStateActivity state = AppStart.follow(pay, OrderStateActivity.class);
        assertTrue(state.getIntent().getBooleanExtra("extra:pay_state", false));
    }
}
