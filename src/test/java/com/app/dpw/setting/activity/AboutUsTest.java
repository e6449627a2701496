package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About and version check; a forced update cannot be put off; an accepted one is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingAboutUsActivity about(String version) {
        backend.answer("Home/Index/version", version);
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.about_us_rela).performClick();
        return SignedIn.open(home, SettingAboutUsActivity.class);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndCancelExits() {
        SettingAboutUsActivity about = about("{\"lastVersion\":9,\"minVersion\":5,\"updateUrl\":\"\","
                + "\"lastVersionName\":\"2.0\",\"updateContext\":\"new\"}");
        assertEquals("版本号2.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        TextView cancel = update.findViewById(R.id.cancel_btn);
        assertEquals(about.getString(R.string.update_exit), cancel.getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void anOptionalUpdateCanBePutOff() {
        SettingAboutUsActivity about = about("{\"lastVersion\":9,\"minVersion\":1,\"updateUrl\":\"\","
                + "\"lastVersionName\":\"2.0\",\"updateContext\":\"new\"}");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(update).isCancelable());
        update.findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isFinishing());
    }

    @Test
    public void anAcceptedOptionalUpdateDownloadsInTheBackground() {
        SettingAboutUsActivity about = about("{\"lastVersion\":9,\"minVersion\":1,"
                + "\"updateUrl\":\"http://download.example/dpw-2.0.apk\",\"lastVersionName\":\"2.0\",\"updateContext\":\"new\"}");
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.confirm_btn).performClick();

        assertFalse(update.isShowing());
        assertEquals(about.getString(R.string.background_wait), ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://download.example/dpw-2.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
