/*
 * Turns an alarm broadcast into the alarm screen: copies the flag extra, defaulting to 0, into an
 * intent that starts OAAlarmActivity.
 */
package com.app.dpw.group.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收到闹钟事件后，启动OAAlarmActivity
 */
public class OAAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int flag = intent.getIntExtra("flag", 0);
        Intent alarmIntent = new Intent(context, OAAlarmActivity.class);
        alarmIntent.putExtra("flag", flag);
        // NEW_TASK is needed because a receiver context has no activity task to start into.
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alarmIntent);
    }
}
