package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account security: login password and bound phone; both end signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
        backend.answer("Member/Member/logout", "\"\"");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingAccountSecurityActivity accountSecurity() {
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.account_security_rela).performClick();
        return SignedIn.open(home, SettingAccountSecurityActivity.class);
    }

    private static void assertSignedOut(android.app.Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingTheLoginPasswordSignsOut() {
        SettingAccountSecurityActivity security = accountSecurity();
        security.findViewById(R.id.change_login_password_rela).performClick();
        security.loginPasswordEt.setText("secret1");
        backend.answer("Member/Account/vcOldlogin", "\"\"");
        security.loginPasswordEt.getRootView().findViewById(R.id.sure).performClick();
        Replies.settle();
        SettingModifyPasswordActivity modify = SignedIn.open(security, SettingModifyPasswordActivity.class);

        // vcOldlogin now answers that the new password differs from the old one.
        backend.fail("Member/Account/vcOldlogin", 400, "different");
        backend.answer("Member/Account/updatePwd", "\"\"");
        ((EditText) modify.findViewById(R.id.input_password)).setText("newpass1");
        ((EditText) modify.findViewById(R.id.input_password_again)).setText("newpass1");
        modify.findViewById(R.id.sure_submit).performClick();
        Replies.settle();

        assertTrue(backend.last("Member/Account/updatePwd").body.contains("\"newpwd\":\"newpass1\""));
        assertSignedOut(modify);
    }

    @Test
    public void aNewPasswordEqualToTheOldOneIsNotSent() {
        SettingAccountSecurityActivity security = accountSecurity();
        security.findViewById(R.id.change_login_password_rela).performClick();
        security.loginPasswordEt.setText("secret1");
        backend.answer("Member/Account/vcOldlogin", "\"\"");
        security.loginPasswordEt.getRootView().findViewById(R.id.sure).performClick();
        Replies.settle();
        SettingModifyPasswordActivity modify = SignedIn.open(security, SettingModifyPasswordActivity.class);

        ((EditText) modify.findViewById(R.id.input_password)).setText("secret1");
        ((EditText) modify.findViewById(R.id.input_password_again)).setText("secret1");
        modify.findViewById(R.id.sure_submit).performClick();
        Replies.settle();

        assertNull(backend.last("Member/Account/updatePwd"));
        assertEquals("member-key", ConfigPrefs.getInstance().getCurrentTokenCode());
    }

    @Test
    public void changingTheBoundPhoneSignsOut() {
        SettingAccountSecurityActivity security = accountSecurity();
        security.findViewById(R.id.change_bind_phone_rela).performClick();
        SettingPayPasswordActivity verify = SignedIn.open(security, SettingPayPasswordActivity.class);
        backend.answer("Member/Account/vcApply", "\"\"");
        backend.answer("Member/Account/vcCheck", "\"\"");
        verify.findViewById(R.id.get_auth_code).performClick();
        Replies.settle();
        verify.findViewById(R.id.input_auth_code).performClick();
        SignedIn.type(verify.popup.getContentView(), "123456");
        verify.findViewById(R.id.password_set).performClick();
        Replies.settle();
        assertTrue(backend.last("Member/Account/vcCheck").body.contains("oldPhone"));

        SettingModifyBindPhoneActivity rebind = SignedIn.open(verify, SettingModifyBindPhoneActivity.class);
        rebind.findViewById(R.id.input_phone_number).performClick();
        SignedIn.type(rebind.keyboardPopup.getContentView(), "13900000000");
        rebind.findViewById(R.id.get_auth_code).performClick();
        Replies.settle();
        assertTrue(backend.last("Member/Account/vcApply").body.contains("13900000000"));
        rebind.findViewById(R.id.input_auth_code).performClick();
        SignedIn.type(rebind.keyboardPopup.getContentView(), "654321");
        rebind.findViewById(R.id.next_tv).performClick();
        Replies.settle();
        assertTrue(backend.last("Member/Account/vcCheck").body.contains("13900000000"));

        rebind.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        assertSignedOut(rebind);
    }
}
