/*
 * Runs when the update dialog is cancelled. If the AppUpdater reports a forced update, it calls
 * ActivityUtils.sendPackageBroadcast with the activity; for an optional update, cancelling does
 * nothing more.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.app.dpw.utils.AppUpdater;
import com.app.library.activity.ActivityUtils;

final class DialogCancelFinishListener implements android.content.DialogInterface.OnCancelListener {
	final AppUpdater callback;
	final Activity activity;
	
	DialogCancelFinishListener(AppUpdater callback,Activity activity){
		this.callback = callback;
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if(callback.isForceUpdate()){
			ActivityUtils.sendPackageBroadcast(activity);
		}
	}
}
