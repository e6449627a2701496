/*
 * Click handler that shows a toast saying the feature is not available yet; the adapter only
 * supplies the context.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.library.utils.ToastUtils;

class ComingSoonClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;
	ComingSoonClickListener(MomentsAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		ToastUtils.show(adapter.context, "该功能暂未开放，敬请期待");
		
	}
}
