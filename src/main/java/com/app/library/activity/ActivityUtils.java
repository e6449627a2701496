/*
 * Static helpers that broadcast an int code on an action built from the app's package name, and
 * start or clear a looping frame animation on an ImageView.
 */
package com.app.library.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.app.library.R;

public class ActivityUtils {

	/**
	 * 发送广播信息
	 * 
	 * @param context
	 */
	public static final void sendPackageBroadcast(Context context) {
		PackageManager manager = context.getPackageManager();
		try {
			// The action is this app's package name plus ".broadcast", e.g. com.app.demo gives
			// com.app.demo.broadcast, and the code rides in the int extra "intent".
			PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
			Intent intent = new Intent();
			intent.setAction(packageInfo.packageName + ".broadcast");
			intent.putExtra("intent", 36866);
			context.sendBroadcast(intent);
		} catch (PackageManager.NameNotFoundException e) {
			// A lookup failure is only logged under tag BaseUtils, and nothing is sent.
			Log.e("BaseUtils", e.getMessage());
		}
	}

	/**
	 * 发送广播信息
	 * 
	 * @param context
	 * @param code
	 */
	public static final void sendPackageBroadcastWithCode(Context context, int code) {
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
			Intent intent = new Intent();
			intent.setAction(packageInfo.packageName + ".broadcast");
			// Same action and extra key as above, carrying the caller's code instead of the fixed
			// one.
			intent.putExtra("intent", code);
			context.sendBroadcast(intent);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("BaseUtils", e.getMessage());
		}
	}
	
	/**
	 * 开启动画
	 * @param context
	 * @param loadView
	 */
	public static void startAnimation(Context context, ImageView loadView) {
		if(loadView != null) {
			loadView.setBackgroundResource(R.drawable.load_anima);
			// The cast needs load_anima to be an animation-list drawable, else it throws
			// ClassCastException; setOneShot(false) makes it loop.
			AnimationDrawable ad = (AnimationDrawable) loadView.getBackground();
			ad.setOneShot(false);
			ad.start();
		}
	}
	
	/**
	 * 停止动画
	 * @param loadView
	 */
	public static void stopAnimation(ImageView loadView) {
		if(loadView != null) {
			loadView.clearAnimation();
		}
	}
}
