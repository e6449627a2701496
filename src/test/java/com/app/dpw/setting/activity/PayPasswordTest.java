package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting the 6-digit pay password behind an SMS code, and changing it behind the old one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
        ConfigPrefs.getInstance().setHasPassWord("0");
        backend.answer("Member/My/index", SignedIn.PROFILE.replace("\"has_paypwd\":\"1\"", "\"has_paypwd\":\"0\""));
        backend.answer("Member/Account/vcApply", "\"\"");
        backend.answer("Member/Account/vccode", "\"\"");
        backend.answer("Member/Account/vcCheck", "\"\"");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingSetPayPasswordActivity newPasswordScreen() {
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.account_security_rela).performClick();
        SettingAccountSecurityActivity security = SignedIn.open(home, SettingAccountSecurityActivity.class);
        security.findViewById(R.id.change_pay_password_rela).performClick();
        SettingPayPasswordActivity verify = SignedIn.open(security, SettingPayPasswordActivity.class);
        verify.findViewById(R.id.get_auth_code).performClick();
        Replies.settle();
        verify.findViewById(R.id.input_auth_code).performClick();
        SignedIn.type(verify.popup.getContentView(), "246810");
        verify.findViewById(R.id.password_set).performClick();
        Replies.settle();
        return SignedIn.open(verify, SettingSetPayPasswordActivity.class);
    }

    @Test
    public void aNewPayPasswordIsSetWithTheSmsCode() {
        SettingSetPayPasswordActivity set = newPasswordScreen();
        SignedIn.type(set.getWindow().getDecorView(), "135790");
        SignedIn.type(set.getWindow().getDecorView(), "135790");
        set.findViewById(R.id.complete_tv).performClick();
        Replies.settle();

        String sent = backend.last("Member/Account/vcCheck").body;
        assertTrue(sent, sent.contains("\"vc\":\"246810\"") && sent.contains("\"newpaypwd\":\"135790\""));
        assertEquals("1", ConfigPrefs.getInstance().getHasPassWord());
        assertTrue(set.isFinishing());
    }

    @Test
    public void deletingARepeatedDigitKeepsTheOthersInOrder() {
        SettingSetPayPasswordActivity set = newPasswordScreen();
        SignedIn.type(set.getWindow().getDecorView(), "1351");
        set.findViewById(R.id.pay_keyboard_del).performClick();
        SignedIn.type(set.getWindow().getDecorView(), "790");
        SignedIn.type(set.getWindow().getDecorView(), "135790");
        set.findViewById(R.id.complete_tv).performClick();
        Replies.settle();

        String sent = backend.last("Member/Account/vcCheck").body;
        assertTrue(sent, sent.contains("\"newpaypwd\":\"135790\""));
    }

    @Test
    public void aConfirmationThatDiffersStartsOver() {
        SettingSetPayPasswordActivity set = newPasswordScreen();
        SignedIn.type(set.getWindow().getDecorView(), "135790");
        SignedIn.type(set.getWindow().getDecorView(), "135791");
        set.findViewById(R.id.complete_tv).performClick();
        Replies.settle();

        assertEquals(View.VISIBLE, set.findViewById(R.id.error_notice).getVisibility());
        assertEquals("0", ConfigPrefs.getInstance().getHasPassWord());
        assertNull(backend.last("Member/Account/vcCheck"));
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOneIsChecked() {
        backend.answer("Member/My/index", SignedIn.PROFILE);
        backend.answer("Member/Account/vcOldpaypwd", "\"\"");
        backend.answer("Member/Account/updatePayPwd", "\"\"");
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.account_security_rela).performClick();
        SettingAccountSecurityActivity security = SignedIn.open(home, SettingAccountSecurityActivity.class);
        security.findViewById(R.id.change_pay_password_rela).performClick();
        SettingModifyPayPasswordActivity modify = SignedIn.open(security, SettingModifyPayPasswordActivity.class);
        modify.findViewById(R.id.modify_password).performClick();
        modify.payPasswordEt.setText("135790");
        modify.payPasswordEt.getRootView().findViewById(R.id.sure).performClick();
        Replies.settle();
        assertTrue(backend.last("Member/Account/vcOldpaypwd").body.contains("\"paypwd\":\"135790\""));

        SettingSetPayPasswordActivity set = SignedIn.open(modify, SettingSetPayPasswordActivity.class);
        SignedIn.type(set.getWindow().getDecorView(), "246810");
        SignedIn.type(set.getWindow().getDecorView(), "246810");
        set.findViewById(R.id.complete_tv).performClick();
        Replies.settle();

        String sent = backend.last("Member/Account/updatePayPwd").body;
        assertTrue(sent, sent.contains("\"oldpaypwd\":\"135790\"") && sent.contains("\"newpaypwd\":\"246810\""));
        assertTrue(set.isFinishing());
        SignedIn.open(set, SettingAccountSecurityActivity.class);
    }
}
