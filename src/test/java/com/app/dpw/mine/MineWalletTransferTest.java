package com.app.dpw.mine;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.bean.ShopQrResult;
import com.app.dpw.mine.activity.MineWalletActivity;
import com.app.dpw.mine.activity.MineWalletTransferActivity;
import com.app.dpw.mine.activity.MineWalletTransferFriendActivity;
import com.app.testing.Replies;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Transferring to a friend, with the 500 limit, the balance and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletTransferTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        signIn();
        backend.answer("Member/MemberWallet/index", "{\"cash\":\"300.00\",\"balance\":\"300.00\",\"has_paypwd\":\"1\"}");
        backend.answer("Communication/Friends/friendList",
                "[{\"member_id\":\"2002\",\"name\":\"Wang\",\"nickname\":\"Wang\",\"is_friend\":1}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MineWalletTransferActivity toFriend(String amount) {
        MineWalletActivity wallet = follow(mineTab(), R.id.wallet_tv, MineWalletActivity.class);
        Replies.until(() -> text(wallet, R.id.available_balance_tv).equals("¥300.00"));
        MineWalletTransferFriendActivity friends = follow(wallet, R.id.transfer_rela, MineWalletTransferFriendActivity.class);
        ListView list = (ListView) friends.findViewById(R.id.lvContact);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        MineWalletTransferActivity transfer = start(friends, MineWalletTransferActivity.class);
        ((EditText) transfer.findViewById(R.id.transfer_amound_et)).setText(amount);
        transfer.findViewById(R.id.transfer_rela).performClick();
        return transfer;
    }

    @Test
    public void transferToFriendSendsPasswordAndMember() throws Exception {
        backend.answer("Member/MemberWallet/transfer", "\"\"");
        toFriend("20");
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) {
            dialog.findViewById(R.id.pay_keyboard_eight).performClick();
        }
        Replies.settle();
        JSONObject body = new JSONObject(backend.last("Member/MemberWallet/transfer").body);
        assertEquals("888888", body.getString("pay_password"));
        assertEquals("2002", body.getString("to_member_id"));
        assertEquals("20", body.getString("amount"));
    }

    @Test
    public void transferLimitsHold() {
        MineWalletTransferActivity over500 = toFriend("501");
        assertEquals("转账金额不能超过500，请重新输入", lastToast());
        MineWalletTransferActivity overCash = toFriend("300.01");
        assertEquals("输入金额超过可用余额", text(overCash, R.id.available_balance_tv));
        assertNull(backend.last("Member/MemberWallet/transfer"));
    }

    /** A scanned shop code opens the transfer before the wallet is known; "transfer all" must not crash. */
    @Test
    public void transferAllBeforeTheWalletIsKnownDoesNotCrash() {
        backend.fail("Member/MemberWallet/index", 500, "busy");
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), MineWalletTransferActivity.class);
        scanned.putExtra("extra:jump_to_transfer_type", 2);
        scanned.putExtra("extra:shop_pay_bean", new Gson().fromJson(
                "{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"member_id\":\"3003\"}", ShopQrResult.class));
        MineWalletTransferActivity transfer = Robolectric.buildActivity(MineWalletTransferActivity.class, scanned).setup().get();
        Replies.until(() -> backend.last("Member/MemberWallet/index") != null);
        Replies.settle();
        transfer.findViewById(R.id.transfer_all_tv).performClick();
        assertNull(backend.last("Member/MemberWallet/transfer"));
    }
}
