package com.app.dpw.mine;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.mine.activity.MineWalletActivity;
import com.app.dpw.mine.activity.MineWalletRechargeActivity;
import com.app.payment.PayBase;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recharging the wallet by Alipay or WeChat; only the payment SDK's callback decides the outcome. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletRechargeTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        PayBase.reset();
        signIn();
        backend.answer("Member/MemberWallet/index", "{\"cash\":\"10.00\",\"balance\":\"10.00\",\"has_paypwd\":\"1\"}");
        backend.answer("Store/MemberBuy/recharge", "{\"pay_id\":77,\"subject\":\"recharge\",\"order_amount\":\"50\"}");
        backend.answer("Store/MemberBuy/cashPay", "{\"notify_url\":\"notify\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
        PayBase.reset();
    }

    private MineWalletRechargeActivity recharge(String amount, int channel) {
        MineWalletActivity wallet = follow(mineTab(), R.id.wallet_tv, MineWalletActivity.class);
        Replies.until(() -> text(wallet, R.id.available_balance_tv).equals("¥10.00"));
        MineWalletRechargeActivity screen = follow(wallet, R.id.recharge_rela, MineWalletRechargeActivity.class);
        screen.findViewById(channel).performClick();
        ((EditText) screen.findViewById(R.id.recharge_amound_et)).setText(amount);
        screen.findViewById(R.id.recharge_rela).performClick();
        Replies.settle();
        return screen;
    }

    @Test
    public void alipayRechargeStaysUnpaidWithoutTheSdk() throws Exception {
        MineWalletRechargeActivity screen = recharge("50", R.id.alipay_edit_rela);
        JSONObject cashPay = new JSONObject(backend.last("Store/MemberBuy/cashPay").body);
        assertEquals("77", cashPay.getString("pay_id"));
        assertEquals("1", cashPay.getString("payment"));
        assertEquals("50", PayBase.payments().get(0).amount);
        assertFalse(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void wechatRechargeStartsWechatPayAndEndsUnpaid() {
        MineWalletRechargeActivity screen = recharge("50", R.id.wechat_edit_rela);
        PayBase.Payment wechat = PayBase.payments().get(0);
        assertEquals("wechat/77/50", wechat.channel + "/" + wechat.outTradeNo + "/" + wechat.amount);
        assertEquals("payment service not available", lastToast());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.base_progress_bar).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidCallbackFinishesWithResult() {
        PayBase.answerNextPaymentPaid();
        MineWalletRechargeActivity screen = recharge("50", R.id.alipay_edit_rela);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void zeroAmountIsRefused() {
        recharge("0.00", R.id.alipay_edit_rela);
        assertEquals("充值金额不能为0", lastToast());
        assertEquals(null, backend.last("Store/MemberBuy/recharge"));
    }
}
