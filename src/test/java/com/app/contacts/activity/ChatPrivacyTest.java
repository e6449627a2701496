package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 23: chat privacy settings from the chat tab's "more" menu. Turning one switch off
 * sends all three settings, the other two as the server last reported them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPrivacyTest extends AppStart {

    @Test
    public void switchingNearbyOffSendsAllThreeSettings() throws Exception {
        backend.answer("Index/memberSetInfo",
                "{\"nearby\":\"1\",\"meminfo_to_stranger\":\"0\",\"receive_msg_from_stranger\":\"1\"}");
        backend.answer("Index/memberSet", "{}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.more_iv).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.setting_tv).performClick();
        CommunicationSettingActivity settings = AppStart.follow(main, CommunicationSettingActivity.class);
        Replies.until(() -> ConfigPrefs.getInstance().getShowNearby());

        settings.findViewById(R.id.switch1_tv).performClick();
        Replies.until(() -> backend.last("Index/memberSet") != null);
        JSONObject sent = new JSONObject(backend.last("Index/memberSet").body);
        assertEquals(0, sent.getInt("nearby"));
        assertEquals(0, sent.getInt("meminfo_to_stranger"));
        assertEquals(1, sent.getInt("receive_msg_from_stranger"));
        assertFalse(ConfigPrefs.getInstance().getShowNearby());
    }
}
