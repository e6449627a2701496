/*
 * Handles the avatar upload result for SetPersonalDataActivity. On success it shows a toast and
 * stores the returned URL as the avatar in the ConfigPrefs user info; on failure it only toasts
 * the message.
 */
package com.app.dpw.city.activity;

import com.app.dpw.api.AvatarBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class AvatarUploadCallback implements AvatarBiz.AvatarListener {
	private final SetPersonalDataActivity activity;

	AvatarUploadCallback(SetPersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAvatar(String url) {
		ToastUtils.show(activity, "头像设置成功");
		ConfigPrefs.getInstance().getUserInfo().avatar = url;
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(activity, msg);
	}
}
