package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 28/29: my profile from the mine tab, and its real-name verification entry, which asks
 * an unverified member to verify before anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonIdentifyTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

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
    public void unverifiedMemberIsSentToVerification() {
        MyPersonInfoActivity info = openProfile(0);
        assertEquals("未认证", ((TextView) info.findViewById(R.id.auth_tv)).getText().toString());

        info.findViewById(R.id.identify_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(MyPersonIdentifyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void verifiedOrPendingMemberIsNotAskedAgain() {
        MyPersonInfoActivity info = openProfile(1);
        info.findViewById(R.id.identify_layout).performClick();
        assertEquals("已认证，无需重复认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
