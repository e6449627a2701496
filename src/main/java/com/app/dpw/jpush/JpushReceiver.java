/*
 * Handles push broadcasts: every intent is logged with its extras, and only a tapped notification
 * triggers any action. For that case the JSON extra is parsed for its integer "type". When an app
 * task is found in front, JpushHelper opens the matching message-box screen directly. Otherwise
 * the app's launcher activity is started with the code attached as an extra.
 */
package com.app.dpw.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
	private static final String TAG = "JpushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + bundleToString(bundle));

		// Registration, custom-message, notification-arrival, rich-push and connection-change
		// actions are only logged.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

			Log.d(TAG,
					"[MyReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			// An extra without a usable type yields -1, which openMessageCenter ignores.
			launchForPushCode(context, parseMessageType(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK
				.equals(intent.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE
				.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Notification id and connection flag are read with their real types; the push extra is
		// expanded into one line per JSON field, and all other keys are read as strings.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {// 推送消息id
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {// 是否连接上
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {// 推送扩展字段
				// An empty extra adds nothing to the output; a malformed one is logged and also
				// adds nothing.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "
								+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {// 其他字段
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns -1 for null or empty input, unparsable JSON, or a "type" that is missing or not a
	 * number; for example {"type":300} yields 300.
	 */
	private int parseMessageType(String message){
		int type=-1;
		if(null==message||"".equals(message)){
			return type;
		}
		try {
			JSONObject jsonBody=new JSONObject(message);
			type=jsonBody.getInt("type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return type;
	}
	
	private void launchForPushCode(Context context,int typeCode){
		// In the foreground case the screen opens directly; otherwise the app is brought up
		// through its launch intent.
		if(isAppInForeground(context)){
			JpushHelper.openMessageCenter(context, typeCode);
		}else{
			final Intent mainLauch=context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName());
			// NEW_TASK is required to start an activity from a receiver context.
			mainLauch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The launcher activity receives the type code under "extra:jpush_code", including -1
            // when parsing failed.
            mainLauch.putExtra("extra:jpush_code", typeCode);
            context.startActivity(mainLauch);
		}
	}


	/**
	 * 判断App是否在前台运行.
	 */
	private boolean isAppInForeground(Context context) {
		// Scans at most 200 running tasks and answers true as soon as one has both its top and
		// base activity in this package, whatever its position in the list.
		boolean isForeground = false;

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> appProcesses = activityManager
				.getRunningTasks(200);

		for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
			if (appProcess.topActivity.getPackageName().equals(
					context.getPackageName())
					&& appProcess.baseActivity.getPackageName().equals(
							context.getPackageName())) {
				isForeground = true;
				break;
			}
		}
		return isForeground;
	}
}
