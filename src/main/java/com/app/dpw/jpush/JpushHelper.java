/*
 * Wraps the push library in three jobs. It registers the user id as the push alias. It configures
 * push notification sound and vibration and saves that choice. It maps a numeric message type to
 * the message-box screen that should open. The receiver calls openMessageCenter with the type it
 * parsed from a tapped notification.
 */
package com.app.dpw.jpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityMessageBoxNewsMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxOrderMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxShopMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxUserMessageActivity;
import com.app.dpw.city.activity.CityMessageboxOAIndexActivity;

/**
 * Jpush帮助
 */
public class JpushHelper {
	public static void setPushAlias(Context context, String userId) {
		// Does nothing unless both arguments are non-null; no tags are set, and the callback
		// retries on its failure code.
		if (null != userId && null != context) {
			JPushInterface.init(context);
			JPushInterface.setAliasAndTags(context, userId, null, new TagAliasCallback(context));
			JPushInterface.resumePush(context);
		}
	}

	/**
	 * 设置声音提醒,震动提醒
	 */
	public static void configureNotification(Context context, boolean isSound,
			boolean isVibrate) {
		saveSoundVibrateState(context, isSound, isVibrate);

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				context);

		builder.statusBarDrawable = R.drawable.ic_launcher;

		// Each of the four sound/vibrate combinations picks its own defaults value: both on gives
		// 7, sound only 5, vibrate only 6, neither 4.
		if (isSound && isVibrate) {
			builder.notificationDefaults = 7;
		} else if (isSound) {
			builder.notificationDefaults = 5;
		} else if (isVibrate) {
			builder.notificationDefaults = 6;
		} else {
			builder.notificationDefaults = 4;
		}

		// The builder takes effect under builder id 1.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	/**
	 * 设置声音，震动状态
	 */
	private static void saveSoundVibrateState(Context context, Boolean isSound,
			Boolean isVibrate) {

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("jpush_state",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();

		editor.putBoolean("isSound", isSound);
		editor.putBoolean("isVibrate", isVibrate);
		// commit writes synchronously and returns only once the values are stored.
		editor.commit();
	}

	public static void openMessageCenter(Context context, int type) {
		Intent intent = null;
		// Codes not listed, including the -1 the receiver uses for an unparsable message, open
		// nothing.
		switch (type) {

		// //订单类
		case 100:
		case 101:
		case 130:
		case 140:
		case 160:
		case 161:
		case 200:
		case 220:
		case 240:
		case 250:
		case 251:
		case 260:
		case 270: {
			intent = new Intent(context,
					CityMessageBoxOrderMessageActivity.class);
			// NEW_TASK is required because the context may be a non-activity one, such as the
			// receiver's; the same holds for every branch below.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;
		// 店铺
		case 300:
		case 310: {
			intent = new Intent(context,
					CityMessageBoxShopMessageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;
		// 资讯
		case 600:
		case 601: {
			intent = new Intent(context,
					CityMessageBoxNewsMessageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;
		// 用户
		case 411:
		case 602:
		case 603:
		case 604:
		case 605:
		case 606: {
			intent = new Intent(context,
					CityMessageBoxUserMessageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;
			
		//审批
		case 400:
		case 401:
		case 402:
		case 403:
		case 404:
		case 405:
		case 406:
		case 407:
		case 408:
		case 409:
		case 410:
		case 412:
		case 413:
		case 414:
		{
			intent = new Intent(context,
					CityMessageboxOAIndexActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		break;
		
		default:
			break;
		}
	}

}
