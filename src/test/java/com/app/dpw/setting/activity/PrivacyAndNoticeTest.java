package com.app.dpw.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Privacy switches and new-message notifications. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndNoticeTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void tap(CheckBox box) {
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.performClick();
    }

    @Test
    public void privacySwitchesShowTheServersValuesAndSendOnlyWhatTheUserChanges() {
        backend.answer("Member/Account/detailPrivate", "{\"nearby\":1,\"meminfo_to_stranger\":0,"
                + "\"receive_msg_from_stranger\":1,\"is_friend_phone\":0,\"chat_with_true_name\":0}");
        backend.answer("Member/Account/memPrivate", "\"ok\"");
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.privacy_rela).performClick();
        SettingPrivacyActivity privacy = SignedIn.open(home, SettingPrivacyActivity.class);

        CheckBox nearby = privacy.findViewById(R.id.show_nearby_cb);
        assertTrue(nearby.isChecked());
        assertFalse(((CheckBox) privacy.findViewById(R.id.show_detail_to_stranger_cb)).isChecked());
        assertNull(backend.last("Member/Account/memPrivate"));

        tap(nearby);
        Replies.settle();
        String sent = backend.last("Member/Account/memPrivate").body;
        assertTrue(sent, sent.contains("\"nearby\":\"0\""));
        assertFalse(sent, sent.contains("meminfo_to_stranger"));
    }

    @Test
    public void turningNewMessageRemindersOffMutesTheWholeDay() {
        SettingHomeActivity home = SignedIn.settingsHome();
        home.findViewById(R.id.new_message_rela).performClick();
        SettingNewMessageRemindActivity notices = SignedIn.open(home, SettingNewMessageRemindActivity.class);
        CheckBox remind = notices.findViewById(R.id.accept_new_message_remind_cb);

        remind.setChecked(true);
        assertEquals(0, RongIM.getInstance().getRongIMClient().getQuietSpanMinutes());
        remind.setChecked(false);
        assertEquals(23 * 60 + 59, RongIM.getInstance().getRongIMClient().getQuietSpanMinutes());
    }
}
