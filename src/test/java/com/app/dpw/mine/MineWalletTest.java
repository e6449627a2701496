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
import android.widget.EditText;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.mine.activity.MineWalletActivity;
import com.app.dpw.mine.activity.MineWalletWithdrawalActivity;
import com.app.dpw.mine.activity.MineWalletWithdrawalDetailActivity;
import com.app.dpw.setting.activity.SettingPayPasswordActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet overview and withdrawing to Alipay behind the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletTest {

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

    private MineWalletActivity openWallet(String hasPayPassword) {
        backend.answer("Member/MemberWallet/index", "{\"cash\":\"88.50\",\"balance\":\"100.00\","
                + "\"alipay\":\"buyer@example.com\",\"has_paypwd\":\"" + hasPayPassword + "\"}");
        MineWalletActivity wallet = follow(mineTab(), R.id.wallet_tv, MineWalletActivity.class);
        Replies.until(() -> text(wallet, R.id.available_balance_tv).equals("¥88.50"));
        return wallet;
    }

    private MineWalletWithdrawalActivity withdraw(MineWalletActivity wallet, String amount) {
        MineWalletWithdrawalActivity screen = follow(wallet, R.id.withdrawal_rela, MineWalletWithdrawalActivity.class);
        ((EditText) screen.findViewById(R.id.withdrawl_amound_et)).setText(amount);
        screen.findViewById(R.id.withdrawal_rela).performClick();
        return screen;
    }

    private static void typePassword(String digits) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two,
                R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five,
                R.id.pay_keyboard_six, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight,
                R.id.pay_keyboard_nine};
        for (char c : digits.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
    }

    @Test
    public void walletShowsBalancesFromServer() {
        MineWalletActivity wallet = openWallet("1");
        assertEquals("¥100.00", text(wallet, R.id.account_balance_tv));
        assertEquals("token-info-1", backend.last("Member/MemberWallet/index").header("key"));
    }

    @Test
    public void withdrawalWithPayPasswordPostsAndShowsResult() throws Exception {
        backend.answer("Member/MemberWallet/withdraw", "\"\"");
        MineWalletWithdrawalActivity screen = withdraw(openWallet("1"), "20.5");
        typePassword("123456");
        Replies.settle();
        JSONObject body = new JSONObject(backend.last("Member/MemberWallet/withdraw").body);
        assertEquals("123456", body.getString("pay_password"));
        assertEquals("20.5", body.getString("amount"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MineWalletWithdrawalDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withdrawalChecksBalanceAndPayPassword() {
        MineWalletWithdrawalActivity over = withdraw(openWallet("1"), "88.51");
        assertEquals("输入金额超过可用余额", text(over, R.id.available_balance_tv));
        assertNull(ShadowDialog.getLatestDialog());

        MineWalletWithdrawalActivity noPassword = withdraw(openWallet("0"), "10");
        Intent next = shadowOf(noPassword).getNextStartedActivity();
        assertEquals(SettingPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertNull(backend.last("Member/MemberWallet/withdraw"));
    }

    @Test
    public void wrongPayPasswordOffersRetry() {
        backend.fail("Member/MemberWallet/withdraw", 400, "支付密码错误");
        withdraw(openWallet("1"), "10");
        typePassword("000000");
        Replies.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
