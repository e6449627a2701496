package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OASignSetActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in (job 9) and its reminders (job 10), which set the sign-in alarms (core B3). */
@RunWith(RobolectricTestRunner.class)
public class OAAttendanceTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private OASignInActivity openSignIn() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1034", "{\"member_name\":\"Li\",\"times\":\"2\"}");
        OASignInActivity signIn = OATesting.openModule(home, 3, OASignInActivity.class);
        assertEquals("Li", ((TextView) signIn.findViewById(R.id.sign_in_username)).getText().toString());
        assertEquals("2", ((TextView) signIn.findViewById(R.id.sign_in_count)).getText().toString());
        return signIn;
    }

    /** Opens the sign-in screen's menu. */
    private static ListView menu(OASignInActivity signIn) {
        signIn.findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
    }

    @Test
    public void remindersSavedAndAlarmsSet() {
        OASignInActivity signIn = openSignIn();
        backend.answer("oa/v1.0/1037", "{\"sign_start\":\"09:00\",\"sign_end\":\"18:00\",\"notice_start\":\"08:30\","
                + "\"notice_end\":\"18:10\",\"shake\":\"1\",\"ring\":\"0\"}");
        shadowOf(menu(signIn)).performItemClick(1);
        OASignSetActivity settings = OATesting.follow(signIn, OASignSetActivity.class);
        assertEquals("08:30", ((TextView) settings.findViewById(R.id.sign_tv_check_in_remind)).getText().toString());

        backend.answer("oa/v1.0/1033", "null");
        settings.findViewById(R.id.right_tv).performClick();
        Replies.until(settings::isFinishing);
        assertTrue(backend.last("oa/v1.0/1033").body.contains("08:30"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void signInManagementOnlyWithPermission() {
        OASignInActivity signIn = openSignIn();
        assertEquals("list and settings only, no management", 2, menu(signIn).getAdapter().getCount());
    }
}
