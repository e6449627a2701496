package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CItyPromotionActivity;
import com.app.dpw.city.activity.CityMessageBoxActivity;
import com.app.dpw.city.activity.CityMessageBoxSettingActivity;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notification switches, clearing the history, and my referral promotion. */
@RunWith(RobolectricTestRunner.class)
public class CityMineTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void turningOrderNoticesOffSendsOnlyThatSwitch() throws Exception {
        backend.answer("Communication/Message/getMessageSet", "{\"order\":1,\"oa\":1,\"news\":1,\"store\":1}");
        backend.answer("Communication/Message/messageSet", "\"\"");
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.msg_layout);
        CityMessageBoxActivity box = next(main, CityMessageBoxActivity.class);
        click(box, R.id.setting_iv);
        CityMessageBoxSettingActivity settings = next(box, CityMessageBoxSettingActivity.class);
        CheckBox order = settings.findViewById(R.id.order_message_remind_cb);
        Replies.until(order::isChecked);

        long now = SystemClock.uptimeMillis();
        order.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        order.performClick();
        Replies.until(() -> backend.last("Communication/Message/messageSet") != null);
        JSONObject sent = new JSONObject(backend.last("Communication/Message/messageSet").body);
        assertFalse(order.isChecked());
        assertEquals("0", sent.getString("order"));
        assertFalse(sent.has("oa"));
    }

    @Test
    public void clearingTheHistoryClosesSettingsAndReloadsTheMessageCentre() throws Exception {
        backend.answer("Communication/Message/getMessageSet", "{\"order\":1,\"oa\":1,\"news\":1,\"store\":1}");
        backend.answer("Communication/Message/clearMsgBox", "1");
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.msg_layout);
        CityMessageBoxActivity box = next(main, CityMessageBoxActivity.class);
        click(box, R.id.setting_iv);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(box).peekNextStartedActivityForResult().intent;
        CityMessageBoxSettingActivity settings = next(box, CityMessageBoxSettingActivity.class);
        click(settings, R.id.clear_message_history_rela);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.clear_message).performClick();
        Replies.until(settings::isFinishing);
        assertEquals("k7", new JSONObject(backend.last("Communication/Message/clearMsgBox").body).getString("key"));
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(settings).getResultCode());

        int loads = count("Communication/Message/index");
        org.robolectric.Shadows.shadowOf(box).receiveResult(opened, android.app.Activity.RESULT_OK, null);
        Replies.until(() -> count("Communication/Message/index") > loads);
    }

    private int count(String path) {
        int n = 0;
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void thePromotionScreenListsTheReferredMembers() {
        backend.answer("Member/Spread/spRec", "[{\"member_id\":\"12\",\"phone\":\"13900000012\",\"regtime\":\"1700000000\"},"
                + "{\"member_id\":\"13\",\"phone\":\"13900000013\",\"regtime\":\"1700000100\"}]");
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.main_tab_mine);
        click(main, R.id.promotion_layout);
        CItyPromotionActivity promotion = next(main, CItyPromotionActivity.class);
        Replies.until(() -> backend.last("Member/Spread/spRec") != null);
        Replies.settle();

        ListView records = null;
        for (android.support.v4.app.Fragment f : promotion.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.dpw.city.fragment.CityPromotionRecordFragment) {
                records = f.getView().findViewById(R.id.list_view);
            }
        }
        assertEquals(2, records.getAdapter().getCount());
        assertTrue(backend.last("Member/Spread/index") != null);
    }
}
