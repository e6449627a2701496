package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.group.alarm.OAAlarmActivity;
import com.app.dpw.group.alarm.OABootReceiver;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OASignSetActivity;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sign-in reminders: saving the settings sets daily alarms that ring, and a reboot sets them again. */
@RunWith(RobolectricTestRunner.class)
public class OASignInAlarmTest extends OATesting {

    @Test
    public void savedRemindersRingAndSurviveAReboot() throws Exception {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1034", "{\"name\":\"Li\",\"count\":\"2\"}");
        OASignInActivity signIn = OATesting.openModule(home, 3, OASignInActivity.class);
        backend.answer("oa/v1.0/1037", "{\"sign_start\":\"09:00\",\"sign_end\":\"18:00\","
                + "\"notice_start\":\"08:30\",\"notice_end\":\"18:10\",\"shake\":\"1\",\"ring\":\"1\"}");
        signIn.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(1);
        OASignSetActivity settings = OATesting.follow(signIn, OASignSetActivity.class);

        backend.answer("oa/v1.0/1033", "\"\"");
        settings.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        String body = backend.last("oa/v1.0/1033").body;
        assertTrue(body, body.contains("\"notice_start\":\"08:30\"") && body.contains("\"shake\":\"1\""));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        assertEquals(2, App.getInstance().getDataManager().getAlarms().size());

        // the alarm fires: its broadcast opens the reminder, which rings and vibrates (mode 3)
        alarms.fireAlarm(scheduled.get(0));
        Replies.settle();
        Intent reminder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OAAlarmActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals(3, reminder.getIntExtra("flag", 0));

        // after a reboot the stored reminders are set again
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            manager.cancel(alarm.operation);
        }
        new OABootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(2, alarms.getScheduledAlarms().size());
    }
}
