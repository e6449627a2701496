package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.FastLoginActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.activity.RegisterActivity;
import com.app.dpw.city.activity.SetPersonalDataActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingRealNameActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing in with a password, quick sign-in with an SMS code, registering, setting up the profile (avatar, real name). */
@RunWith(RobolectricTestRunner.class)
public class CitySignInTest {
    private static final String USER = CityTestKit.USER;
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void passwordSignInStoresTheSessionConnectsChatAndOpensTheMainScreen() throws Exception {
        backend.answer("Home/Member/login", USER);
        io.rong.imlib.RongIMClient.resetAll();
        io.rong.imlib.RongIMClient.registerToken("rong7", "7");
        LoginActivity login = CityTestKit.signInScreen();
        type(login, R.id.phone_et, "13800000007");
        type(login, R.id.pwd_et, "secret");
        click(login, R.id.login_tv);
        Replies.until(() -> App.getInstance().isLoggedIn());

        JSONObject sent = new JSONObject(backend.last("Home/Member/login").body);
        assertEquals("13800000007", sent.getString("member_name"));
        assertEquals("secret", sent.getString("password"));
        assertEquals("7", ConfigPrefs.getInstance().getUserId());
        Replies.until(() -> "7".equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()));
        CityTestKit.opened(login, MainActivity.class);
    }

    @Test
    public void aMalformedNumberIsRefusedBeforeAnythingIsSent() {
        LoginActivity login = CityTestKit.signInScreen();
        type(login, R.id.phone_et, "12345");
        type(login, R.id.pwd_et, "secret");
        click(login, R.id.login_tv);
        Replies.settle();

        TextView hint = login.findViewById(R.id.hint_msg_tv);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(login.getString(R.string.zjz_phone_wrong_format_warn), hint.getText().toString());
        assertNull(backend.last("Home/Member/login"));
    }

    @Test
    public void smsSignInNeedsTheAgreementThenChecksTheCode() throws Exception {
        backend.answer("Home/Member/vcCheck", USER);
        LoginActivity login = CityTestKit.signInScreen();
        click(login, R.id.fast_login_tv);
        FastLoginActivity fast = next(login, FastLoginActivity.class);
        type(fast, R.id.phone_et, "13800000007");
        click(fast, R.id.get_random_pwd_tv);
        Replies.until(() -> backend.last("Home/Member/vcApply") != null);
        assertEquals("13800000007", new JSONObject(backend.last("Home/Member/vcApply").body).getString("member_name"));
        type(fast, R.id.sms_pwd_et, "123456");

        ((CheckBox) fast.findViewById(R.id.register_checkbox)).setChecked(false);
        click(fast, R.id.verify_login_tv);
        Replies.settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(backend.last("Home/Member/vcCheck"));

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((CheckBox) fast.findViewById(R.id.register_checkbox)).setChecked(true);
        click(fast, R.id.verify_login_tv);
        Replies.until(() -> App.getInstance().isLoggedIn());
        JSONObject sent = new JSONObject(backend.last("Home/Member/vcCheck").body);
        assertEquals("123456", sent.getString("vc"));
        assertEquals(ConfigPrefs.getInstance().getUuid(), sent.getString("huid"));
        CityTestKit.opened(fast, MainActivity.class);
    }

    private SetPersonalDataActivity register() throws Exception {
        backend.answer("Home/Member/vcRegCheck", USER);
        backend.answer("Home/Member/login", USER);
        LoginActivity login = CityTestKit.signInScreen();
        click(login, R.id.register_tv);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phone_et, "13800000007");
        type(register, R.id.sms_pwd_et, "654321");
        click(register, R.id.register_tv);
        Replies.until(() -> App.getInstance().isLoggedIn());

        assertEquals("654321", new JSONObject(backend.last("Home/Member/vcRegCheck").body).getString("vc"));
        assertEquals("13800000007", new JSONObject(backend.last("Home/Member/login").body).getString("member_name"));
        return next(register, SetPersonalDataActivity.class);
    }

    @Test
    public void aCodeIsSentOnlyForANumberNotYetRegistered() throws Exception {
        backend.answer("Home/Member/phoneStatus", "{\"isReg\":1}");
        backend.answer("Home/Member/vcRegApply", "\"\"");
        LoginActivity login = CityTestKit.signInScreen();
        click(login, R.id.register_tv);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phone_et, "13800000007");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Replies.until(() -> ((TextView) register.findViewById(R.id.phone_available_tv)).getText().length() > 0);
        assertEquals("13800000007", new JSONObject(backend.last("Home/Member/phoneStatus").body).getString("member_name"));
        click(register, R.id.get_random_pwd_tv);
        Replies.settle();
        assertNull(backend.last("Home/Member/vcRegApply"));

        backend.answer("Home/Member/phoneStatus", "{\"isReg\":0}");
        type(register, R.id.phone_et, "13800000008");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Replies.until(() -> register.getString(R.string.zjz_phone_available)
                .equals(((TextView) register.findViewById(R.id.phone_available_tv)).getText().toString()));
        click(register, R.id.get_random_pwd_tv);
        Replies.until(() -> backend.last("Home/Member/vcRegApply") != null);
        JSONObject sent = new JSONObject(backend.last("Home/Member/vcRegApply").body);
        assertEquals("13800000008", sent.getString("member_name"));
        assertEquals(ConfigPrefs.getInstance().getUuid(), sent.getString("huid"));
    }

    @Test
    public void registeringChecksTheCodeSignsInAndOpensProfileSetup() throws Exception {
        register();
    }

    @Test
    public void aNewMembersPhotographedAvatarIsUploaded() throws Exception {
        backend.answer("Member/Account/updateAvatar", "{\"avatar\":\"http://img.example/7.png\"}");
        SetPersonalDataActivity profile = register();
        click(profile, R.id.upload_head_ll);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.take_photo).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        String cropped = ((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(cropped)));
        Replies.until(() -> backend.last("Member/Account/updateAvatar") != null);
        String sent = backend.last("Member/Account/updateAvatar").body;
        assertTrue(sent, sent.contains("name=\"avatar\""));
        Replies.settle();
        assertEquals("头像设置成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileSetupOffersRealNameVerificationBeforeTheMainScreen() throws Exception {
        SetPersonalDataActivity profile = register();
        click(profile, R.id.enter_tv);
        assertNull(shadowOf(profile).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        Intent verify = CityTestKit.opened(profile, SettingRealNameActivity.class);

        shadowOf(profile).receiveResult(verify, Activity.RESULT_OK, new Intent());
        click(profile, R.id.enter_tv);
        CityTestKit.opened(profile, MainActivity.class);
    }
}
