package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 28/29: my profile from the mine tab, where the login password is changed, and its
 * real-name verification entry, which asks
 * an unverified member to verify: name, ID number, address and four uploaded ID photos are sent
 * for review.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonIdentifyTest extends AppStart {

    private MyPersonInfoActivity openProfile(int auth) {
        backend.answer("index.php?act=member_account&op=index",
                "{\"member_id\":\"100\",\"name\":\"Wang\",\"mobile\":\"13800000000\",\"auth\":" + auth + "}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.person_tv).performClick();
        MyPersonInfoActivity info = AppStart.follow(main, MyPersonInfoActivity.class);
        Replies.until(() -> info.identifyStatus == auth);
        return info;
    }

    @Test
    public void unverifiedMemberSubmitsIdAndPhotos() throws Exception {
        backend.answer("Communication/Moments/uploadPhotos", "{\"name\":\"up/id.png\"}");
        backend.answer("index.php?act=member_auth&op=memberAuth", "{}");
        MyPersonInfoActivity info = openProfile(0);
        assertEquals("未认证", ((TextView) info.findViewById(R.id.auth_tv)).getText().toString());

        info.findViewById(R.id.identify_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyPersonIdentifyActivity identify = AppStart.follow(info, MyPersonIdentifyActivity.class);

        ((EditText) identify.findViewById(R.id.name_et)).setText("Wang Wu");
        ((EditText) identify.findViewById(R.id.ic_et)).setText("350203199001011234");
        ((EditText) identify.findViewById(R.id.addr_et)).setText("1 Harbour Road");
        identify.findViewById(R.id.commit_btn).performClick();
        assertEquals("请上传身份证正面照！", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.ic_front_tv, R.id.ic_back_tv, R.id.hand_front_tv, R.id.hand_back_tv};
        for (int i = 0; i < slots.length; i++) {
            identify.findViewById(slots[i]).performClick();
            AppStart.pickAndCropPhoto(identify);
            long uploads = i + 1;
            Replies.until(() -> backend.requests().stream()
                    .filter(r -> r.path.equals("Communication/Moments/uploadPhotos")).count() == uploads);
            Replies.settle();
        }

        identify.findViewById(R.id.commit_btn).performClick();
        Replies.until(identify::isFinishing);
        assertEquals("提交审核成功~", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(backend.last("index.php?act=member_auth&op=memberAuth").body);
        assertEquals("Wang Wu", sent.getString("name"));
        assertEquals("350203199001011234", sent.getString("id_card"));
        for (String photo : new String[]{"id_front_pic", "id_back_pic", "hand_front_pic", "hand_back_pic"}) {
            assertEquals("up/id.png", sent.getString(photo));
        }
    }

    @Test
    public void passwordIsChangedOnceTheNewOneIsConfirmed() throws Exception {
        backend.answer("index.php?act=member_account&op=modipwd", "{}");
        MyPersonInfoActivity info = openProfile(1);
        info.findViewById(R.id.modify_pw_layout).performClick();
        MyPersonModifyPasswordActivity password = AppStart.follow(info, MyPersonModifyPasswordActivity.class);

        ((EditText) password.findViewById(R.id.current_pwd_et)).setText("old-secret");
        ((EditText) password.findViewById(R.id.pwd_et)).setText("new-secret");
        ((EditText) password.findViewById(R.id.pwd_again_et)).setText("new-secrets");
        password.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请确认两次输入的密码相同", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("index.php?act=member_account&op=modipwd"));

        ((EditText) password.findViewById(R.id.pwd_again_et)).setText("new-secret");
        password.findViewById(R.id.confirm_tv).performClick();
        Replies.until(password::isFinishing);
        JSONObject sent = new JSONObject(backend.last("index.php?act=member_account&op=modipwd").body);
        assertEquals("old-secret", sent.getString("oldpwd"));
        assertEquals("new-secret", sent.getString("newpwd"));
    }

    @Test
    public void verifiedOrPendingMemberIsNotAskedAgain() {
        MyPersonInfoActivity info = openProfile(1);
        info.findViewById(R.id.identify_layout).performClick();
        assertEquals("已认证，无需重复认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
