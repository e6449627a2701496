package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.RongAlbumActivity;
import com.app.dpw.R;
import com.app.testing.Replies;
import com.app.testing.ShownTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;

/** Personal data and what it opens: business card, real-name, albums. */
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

    /** Answers the camera and then the crop, which gives its file's plain path (an image view decodes that itself). */
    private static void photograph(Activity screen) throws Exception {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        String cropped = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.parse(cropped)));
        Replies.settle();
    }

    @Test
    public void aNewAvatarIsPhotographedAndUploaded() throws Exception {
        backend.answer("Member/Account/updateAvatar", "{\"avatar\":\"http://img.example/7.png\"}");
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.head_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.take_photo).performClick();
        photograph(data);

        String sent = backend.last("Member/Account/updateAvatar").body;
        assertTrue(sent, sent.contains("name=\"avatar\"") && sent.contains("member-key"));
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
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

    /** The real-name screen of a user whose verification was rejected. */
    private SettingRealNameActivity rejectedRealName() {
        backend.answer("Member/My/index", SignedIn.PROFILE.replace("\"auth\":\"0\"", "\"auth\":\"3\""));
        SettingPersonalDataActivity data = personalData();
        assertEquals("审核未通过", ((TextView) data.findViewById(R.id.auth_tv)).getText().toString());

        data.findViewById(R.id.real_name_rela).performClick();
        return SignedIn.open(data, SettingRealNameActivity.class);
    }

    @Test
    public void aRejectedVerificationShowsTheFailurePanel() {
        SettingRealNameActivity realName = rejectedRealName();
        assertEquals(View.VISIBLE, realName.findViewById(R.id.check_fail_ll).getVisibility());
        assertEquals(View.GONE, realName.findViewById(R.id.checked_success_ll).getVisibility());
    }

    @Test
    public void aRejectedUserConfirmsVerifyingAgainAndGetsTheForm() {
        SettingRealNameActivity realName = rejectedRealName();
        realName.findViewById(R.id.verify_again).performClick();
        realName.verifyAgainPopup.getContentView().findViewById(R.id.verify_sure).performClick();

        assertEquals(View.VISIBLE, realName.findViewById(R.id.to_real_name_ll).getVisibility());
        assertEquals(View.GONE, realName.findViewById(R.id.check_fail_ll).getVisibility());
    }

    @Test
    public void aNewBusinessCardIsCreatedAndShown() {
        backend.answer("Member/Member/memcardInfo", "{\"flag\":0,\"qrcode\":\"\"}");
        backend.answer("Member/Member/getEDU", "{\"1\":\"Bachelor\",\"2\":\"Master\"}");
        backend.answer("Member/Member/createMemcard", "\"ok\"");
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.business_card_rela).performClick();
        SettingBusinessCardActivity card = SignedIn.open(data, SettingBusinessCardActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.nodata_rela).getVisibility());

        card.findViewById(R.id.create_new_tv).performClick();
        Intent toCreate = shadowOf(card).peekNextStartedActivity();
        SettingCreateBusinessCardActivity create = SignedIn.open(card, SettingCreateBusinessCardActivity.class);
        ((EditText) create.findViewById(R.id.name_et)).setText("Lin Mu");
        ((EditText) create.findViewById(R.id.phone_et)).setText("13800000000");
        create.findViewById(R.id.edu_rela).performClick();
        Intent toEdu = shadowOf(create).peekNextStartedActivity();
        SettingSelectEduActivity edu = SignedIn.open(create, SettingSelectEduActivity.class);
        ((ListView) edu.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        shadowOf(create).receiveResult(toEdu, shadowOf(edu).getResultCode(), shadowOf(edu).getResultIntent());
        create.findViewById(R.id.save_tv).performClick();
        Replies.settle();

        String sent = backend.last("Member/Member/createMemcard").body;
        assertTrue(sent, sent.contains("\"name\":\"Lin Mu\"") && sent.contains("\"edu_background\":\"Master\""));
        assertTrue(create.isFinishing());
        backend.answer("Member/Member/memcardInfo", "{\"id\":3,\"flag\":1,\"name\":\"Lin Mu\","
                + "\"phone\":\"13800000000\",\"edu_background\":\"Master\",\"qrcode\":\"\"}");
        shadowOf(card).receiveResult(toCreate, shadowOf(create).getResultCode(), null);
        Replies.settle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_rela).getVisibility());
        assertEquals("Master", ((TextView) card.findViewById(R.id.edu_tv)).getText().toString());
    }

    @Test
    public void anUnverifiedUserSubmitsTheirIdCard() throws Exception {
        backend.answer("Member/Account/memberAuth", "\"\"");
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.real_name_rela).performClick();
        Intent toRealName = shadowOf(data).peekNextStartedActivity();
        SettingRealNameActivity realName = SignedIn.open(data, SettingRealNameActivity.class);
        realName.findViewById(R.id.verify_btn).performClick();
        assertEquals(View.VISIBLE, realName.findViewById(R.id.to_real_name_ll).getVisibility());
        ((EditText) realName.findViewById(R.id.input_name)).setText("Lin Mu");
        ((EditText) realName.findViewById(R.id.input_idcard_number)).setText("110101199001011234");
        assertEquals("男", ((TextView) realName.findViewById(R.id.input_sex)).getText().toString());

        realName.findViewById(R.id.identity_card_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_phone).performClick();
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"21\"}]");
        photograph(realName);

        realName.findViewById(R.id.submit_verify).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();
        String sent = backend.last("Member/Account/memberAuth").body;
        assertTrue(sent, sent.contains("\"id_card\":\"110101199001011234\"") && sent.contains("\"gender\":\"1\"")
                && sent.contains("\"img\":\"21\""));
        assertTrue(realName.isFinishing());

        backend.answer("Member/My/index", SignedIn.PROFILE.replace("\"auth\":\"0\"", "\"auth\":\"2\""));
        shadowOf(data).receiveResult(toRealName, shadowOf(realName).getResultCode(), null);
        Replies.settle();
        assertEquals("等待审核", ((TextView) data.findViewById(R.id.auth_tv)).getText().toString());
    }

    /** The photo dialog of the ID card (person_photo_dialog) shows its own choices. */
    @Test
    public void theIdCardPhotoDialogShowsItsOwnChoices() {
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.real_name_rela).performClick();
        SettingRealNameActivity realName = SignedIn.open(data, SettingRealNameActivity.class);
        realName.findViewById(R.id.verify_btn).performClick();
        realName.findViewById(R.id.identity_card_photo).performClick();
        Replies.settle();

        // take, pick and cancel, and nothing of a pull list
        assertEquals(Arrays.asList(realName.getString(R.string.core_word_take_photo),
                realName.getString(R.string.core_word_pick_photo), realName.getString(R.string.cancel)),
                ShownTexts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void myAlbumsOpenTheAlbumScreen() {
        SettingPersonalDataActivity data = personalData();
        data.findViewById(R.id.my_album_rela).performClick();
        Intent next = shadowOf(data).getNextStartedActivity();
        assertEquals(RongAlbumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAlbumScreenOpensANewAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingMyAlbumActivity albums = Robolectric.buildActivity(SettingMyAlbumActivity.class).setup().get();
        albums.findViewById(R.id.create_new_tv).performClick();
        assertEquals(SettingCreateNewAlbumActivity.class.getName(),
                shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
    }
}
