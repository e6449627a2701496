package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityServicePayActivity;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checking out a cart and paying for the order (wallet balance, pay password). */
@RunWith(RobolectricTestRunner.class)
public class CityBuyTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        backend.answer("Store/MemberBuy/buy", "{\"pay_id\":\"p9\",\"total_pay_amount\":\"31.00\",\"store_order_list\":"
                + "[{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"total_pay_amount\":\"31.00\","
                + "\"goods_list\":[{\"goods_id\":\"g1\",\"goods_name\":\"Oolong\",\"goods_num\":2}]}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Two of the shop's goods checked out to the default address; the pay screen opened. */
    private CityServicePayActivity checkOut() throws Exception {
        CityShopConfirmActivity confirm = CityTestKit.checkoutScreen(backend);
        click(confirm, R.id.submit_order);
        Replies.until(() -> backend.last("Store/MemberBuy/buy") != null);
        Replies.settle();
        JSONObject buy = new JSONObject(backend.last("Store/MemberBuy/buy").body);
        assertEquals("a1", buy.getString("address_id"));
        assertEquals(2, buy.getJSONArray("goods").getJSONObject(0).getInt("goods_num"));
        CityServicePayActivity pay = next(confirm, CityServicePayActivity.class);
        Replies.until(() -> backend.last("Member/MemberWallet/index") != null);
        Replies.settle();
        return pay;
    }

    @Test
    public void aWalletShortOfTheTotalCannotBeChosen() throws Exception {
        backend.answer("Member/MemberWallet/index", "{\"cash\":10.00}");
        CityServicePayActivity pay = checkOut();

        click(pay, R.id.oin_rela);
        assertFalse(((CheckBox) pay.findViewById(R.id.o_in_rb)).isChecked());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lack_balance_tv).getVisibility());
        click(pay, R.id.confirm_tv);
        Replies.settle();
        assertNull(backend.last("Store/MemberBuy/cashPay"));
    }

    @Test
    public void walletPaymentGoesOutOnlyWithThePayPassword() throws Exception {
        backend.answer("Member/MemberWallet/index", "{\"cash\":100.00}");
        CityServicePayActivity pay = checkOut();
        backend.answer("Member/My/index", "{\"has_paypwd\":\"1\"}");
        backend.answer("Store/MemberBuy/cashPay", "{\"notify_url\":\"\"}");

        click(pay, R.id.oin_rela);
        assertTrue(((CheckBox) pay.findViewById(R.id.o_in_rb)).isChecked());
        click(pay, R.id.confirm_tv);
        Replies.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Replies.settle();
        assertNull(backend.last("Store/MemberBuy/cashPay"));

        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pay_keyboard_one);
        for (int i = 0; i < 6; i++) {
            dialog.performClick();
        }
        Replies.until(() -> backend.last("Store/MemberBuy/cashPay") != null);
        JSONObject sent = new JSONObject(backend.last("Store/MemberBuy/cashPay").body);
        assertEquals("111111", sent.getString("pay_password"));
        assertEquals("0", sent.getString("payment"));
        assertEquals("p9", sent.getString("pay_id"));
        Replies.until(pay::isFinishing);
    }
}
