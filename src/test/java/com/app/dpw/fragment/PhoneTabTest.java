package com.app.dpw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CallTempActivity;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.widget.SignedIn;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone tab: dial a number on the pad and place a callback call through the backend. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTabTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dialledNumberIsCalledBackAndAFailureIsShown() throws Exception {
        MainActivity main = SignedIn.main();

        main.findViewById(R.id.main_tab_phone).performClick();
        Replies.settle();
        TextView number = (TextView) main.findViewById(R.id.phone_number_et);
        assertTrue(number.isShown());
        assertEquals(main.getString(R.string.call), number.getText().toString());
        for (int key : new int[]{R.id.phone_key_1, R.id.phone_key_3, R.id.phone_key_8, R.id.phone_key_0}) {
            main.findViewById(key).performClick();
        }
        main.findViewById(R.id.phone_delete_iv).performClick();
        assertEquals("138", number.getText().toString());

        backend.fail("Communication/Voip/index", 400, "余额不足");
        main.findViewById(R.id.phone_call_btn).performClick();
        Replies.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        backend.answer("Communication/Voip/index", "{}");
        main.findViewById(R.id.phone_call_btn).performClick();
        Replies.until(() -> backend.requests().size() > 0 && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("138", new org.json.JSONObject(backend.last("Communication/Voip/index").body).getString("callee"));
        Intent calling = shadowOf(main).getNextStartedActivity();
        assertEquals(CallTempActivity.class.getName(), calling.getComponent().getClassName());

        // Deleting every digit brings back the call log.
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.phone_delete_iv).performClick();
        }
        assertEquals(main.getString(R.string.call), number.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.phone_bottom_menu).getVisibility());
    }
}
