/*
 * Toggles the current user's like on one moment from the popup: it flips liked and the popup label
 * at once, then sends an add or remove request whose result handler confirms the change or rolls
 * it back.
 */
package com.app.dpw.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.dpw.api.RemoveLikes;
import com.app.dpw.api.MomentLikeApi;

class LikeClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;
	final int position;
	final TextView likeText;

	LikeClickListener(MomentsAdapter adapter, int position, TextView likeText) {
		this.adapter = adapter;
		this.position = position;
		this.likeText = likeText;
	}
	@Override
	public void onClick(View v) {
		// likeIdle is cleared here and set back only by the result handlers, so taps made while a
		// request is pending do nothing.
		if (adapter.likeIdle) {
			adapter.likeIdle = false;
			if (adapter.items.get(position).liked.equals("1")) {
				likeText.setText("赞");
				adapter.items.get(position).liked = "0";
				new RemoveLikes(new UnlikeResultHandler(this))
						.removeLikes(adapter.items.get(position).mid);
			} else {
				likeText.setText("取消");
				adapter.items.get(position).liked = "1";
				new MomentLikeApi(new LikeResultHandler(this)).addLike(adapter.items.get(position).mid);
			}
		}
	}
}
