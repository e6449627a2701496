/*
 * Asks replyListener to delete the moment whose mid is in the view tag, which getView sets only
 * for the user's own posts; an empty or null mid is ignored.
 */
package com.app.dpw.adapter;

import android.text.TextUtils;
import android.view.View;

class DeleteMomentClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;

	DeleteMomentClickListener(MomentsAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		String mid = (String) v.getTag();
		if (!TextUtils.isEmpty(mid)) {
			adapter.replyListener.onDeleteMoment(mid);
		}
	}
}
