package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.RongAlbumActivity;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal data (S2) and what it opens: business card (S3), real-name (S4), albums (S11). */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingPersonalDataActivity personalData() {
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.personal_data_rela).performClick();
        return SignedIn.open(home, SettingPersonalDataActivity.class);
    }

    @Test
    public void theNicknameIsShownAndChanged() {
        SettingPersonalDataActivity data = personalData();
        assertEquals("Lin", ((TextView) data.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("男", ((TextView) data.findViewById(R.id.sex_tv)).getText().toString());

        data.findViewById(R.id.change_nickname_rela).performClick();
        SettingModifyNickNameActivity nickname = SignedIn.open(data, SettingModifyNickNameActivity.class);
        backend.answer("Member/Account/updateNickname", "\"\"");
        ((EditText) nickname.findViewById(R.id.edit_nickname)).setText(" Lin Mu ");
        nickname.findViewById(R.id.right_tv).performClick();
        Replies.settle();

        assertTrue(backend.last("Member/Account/updateNickname").body.contains("\"nickname\":\"Lin Mu\""));
        assertEquals(Activity.RESULT_OK, shadowOf(nickname).getResultCode());
        assertTrue(nickname.isFinishing());
    }

    @Test
    public void theBusinessCardShowsTheUsersCard() {
        backend.answer("Member/Member/memcardInfo", "{\"id\":3,\"flag\":1,\"name\":\"Lin Mu\","
                + "\"company_name\":\"Harbour Ltd\",\"phone\":\"13800000000\",\"qrcode\":\"\"}");
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.business_card_rela).performClick();
        SettingBusinessCardActivity card = SignedIn.open(data, SettingBusinessCardActivity.class);

        assertEquals(View.VISIBLE, card.findViewById(R.id.card_rela).getVisibility());
        assertEquals("Harbour Ltd", ((TextView) card.findViewById(R.id.company_tv)).getText().toString());
        assertEquals("未填写", ((TextView) card.findViewById(R.id.email_tv)).getText().toString());
    }

    @Test
    public void aRejectedVerificationShowsTheFailurePanel() {
        backend.answer("Member/My/index", SignedIn.PROFILE.replace("\"auth\":\"0\"", "\"auth\":\"3\""));
        SettingPersonalDataActivity data = personalData();
        assertEquals("审核未通过", ((TextView) data.findViewById(R.id.auth_tv)).getText().toString());

        data.findViewById(R.id.real_name_rela).performClick();
        SettingRealNameActivity realName = SignedIn.open(data, SettingRealNameActivity.class);
        assertEquals(View.VISIBLE, realName.findViewById(R.id.check_fail_ll).getVisibility());
        assertEquals(View.GONE, realName.findViewById(R.id.checked_success_ll).getVisibility());
    }

    @Test
    public void myAlbumsOpenTheAlbumScreen() {
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.my_album_rela).performClick();
        Intent next = shadowOf(data).getNextStartedActivity();
        assertEquals(RongAlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
