package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.fragment.MineFragment;
import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.text.TextUtils;

/** The mine tab and the settings hub it opens: log out, share the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingHomeTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theMineTabShowsTheProfile() {
        MainActivity main = SignedIn.mainScreen();
        main.findViewById(R.id.main_tab_mine).performClick();
        View mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        assertEquals("Lin", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("普通用户", ((TextView) mine.findViewById(R.id.vip_btn)).getText().toString());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToSignIn() {
        SettingHomeActivity home = SignedIn.settingsHome();
        backend.answer("Member/Member/logout", "\"\"");

        home.findViewById(R.id.exit_rela).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenCode()));
        assertTrue(TextUtils.isEmpty(ConfigPrefs.getInstance().getUserPwd()));
        assertTrue(home.isFinishing());
        assertNotNull(backend.last("Member/Member/logout"));
    }

    @Test
    public void sharingTheAppOpensTheShareScreenWithTheDownloadLink() {
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.share_oin_rela).performClick();
        assertEquals("http://download.example/Home/Paper/AppDownload",
                shadowOf(home).peekNextStartedActivity().getStringExtra("extra:share_url"));
        ShareGoodsDetailActivity share = SignedIn.open(home, ShareGoodsDetailActivity.class);

        assertEquals(View.GONE, share.findViewById(R.id.share_first_ll).getVisibility());
        share.findViewById(R.id.share_wechat_friend_tv).performClick();
        Replies.settle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
