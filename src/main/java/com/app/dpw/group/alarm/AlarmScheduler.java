/*
 * Registers and cancels one-shot alarm broadcasts with AlarmManager, keyed by request code so each
 * alarm bean gets its own PendingIntent; the bean's type travels as the flag extra.
 */
package com.app.dpw.group.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * 设置和取消闹铃
 */
public class AlarmScheduler {

	//取消闹铃
	public static void cancelAlarm(Context context, int index) {
		String action = "com.app.dpw.group.alarm";
		Intent intent = new Intent(action);
		// index must equal the bean id used as request code in scheduleAlarm, because
		// PendingIntents match on request code and intent action, not on extras.
		PendingIntent pendingIntent  = PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

	//按闹铃的小时和分钟设置下一次触发的广播，已过的时间顺延到第二天
	public static void scheduleAlarm(Context context, OAAlarmBean bean) {

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, bean.hour);
		calendar.set(Calendar.MINUTE, bean.minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		long cal = calendar.getTimeInMillis();
		// Example: alarm 08:30, now 09:00, so today's 08:30 has passed and adding 86,400,000 ms
		// moves it to 08:30 tomorrow; a time exactly equal to now is not pushed.
		if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
			cal = cal + 24 * 60 * 60 * 1000;
		}

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		String action = "com.app.dpw.group.alarm";
		Intent intent = new Intent(action);
		intent.putExtra("flag", bean.type);
		//不同的request code产生不同的pending intent，这样，不同的pending intent就可以分别管理了
		PendingIntent sender = PendingIntent.getBroadcast(context, bean.id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// From KitKat on, set may be delivered late, so setExact keeps the trigger on time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal, sender);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, cal, sender);
		}
	}
}
