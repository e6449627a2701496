package com.app.dpw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's version check; an update below minVersion can only be taken or exits. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MainActivity startMain(String version) {
        backend.answer("Home/Index/version", version);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Replies.until(() -> backend.last("Home/Index/version") != null);
        Replies.settle();
        return main;
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndItsCancelExits() {
        MainActivity main = startMain("{\"lastVersion\":999,\"minVersion\":999,\"updateContext\":\"new\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel_btn);
        assertEquals(main.getString(R.string.update_exit), cancel.getText().toString());

        cancel.performClick();
        Replies.settle();
        assertTrue(main.isFinishing());
    }

    /** Taking a forced update downloads the APK behind a dialog that stays; a failed download exits. */
    @Test
    public void forcedUpdateDownloadsAndAFailedDownloadExits() {
        MainActivity main = startMain("{\"lastVersion\":999,\"minVersion\":999,\"updateUrl\":\"http://download.example/dpw.apk\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());

        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://download.example/dpw.apk", shadowOf(request).getUri().toString());
        assertFalse(main.isFinishing());

        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        main.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        Replies.settle();
        assertFalse(progress.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionalUpdateShowsItsTextAndCancelKeepsTheApp() {
        MainActivity main = startMain("{\"lastVersion\":999,\"minVersion\":0,\"updateContext\":\"faster maps\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("faster maps", ((TextView) dialog.findViewById(R.id.topic_tv)).getText().toString());
        dialog.findViewById(R.id.cancel_btn).performClick();
        Replies.settle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
