/*
 * Schedules every stored alarm again through AlarmScheduler when a broadcast arrives; a null or
 * empty list schedules nothing and null entries are skipped.
 */
package com.app.dpw.group.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.dpw.app.App;

import java.util.ArrayList;

/**
 * 开机启动后，重置闹钟
 */
public class OABootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Beans come from the app's data manager, so only alarms saved there are restored.
        ArrayList<OAAlarmBean> list = App.getInstance().getDataManager().getAlarms();
        if (list != null && list.size() > 0) {
            for (OAAlarmBean bean : list) {
                if (bean != null) {
                    AlarmScheduler.scheduleAlarm(context, bean);
                }
            }
        }
    }
}
