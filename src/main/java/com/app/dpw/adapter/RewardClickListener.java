/*
 * Reward action in the like popup; it only shows a toast that the feature is not available yet.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.library.utils.ToastUtils;

class RewardClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;
	RewardClickListener(MomentsAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		ToastUtils.show(adapter.context, "功能尚未开放，敬请期待");
	}
}
