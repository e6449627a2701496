package com.app.dpw.adapter;

import com.app.dpw.api.MomentLikeApi.MomentLikeCallback;
import com.app.dpw.bean.Likes;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

/**
 * Handles the like result for the item at the listener's position.
 */
class LikeResultHandler implements MomentLikeCallback {
	
	final LikeClickListener parent;
	LikeResultHandler(LikeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLikeSuccess() {
		parent.adapter.likeIdle = true;
		StringBuffer likeNames = new StringBuffer();
		String nickname = ConfigPrefs.getInstance().getUserInfo().nickname;
		for (int i =0; i < parent.adapter.items.get(parent.position).likes.size(); i++) {
			likeNames.append(parent.adapter.items.get(parent.position).likes.get(i).name + "、");
		}
		likeNames.append(nickname);
		
		// Adds a like entry for the current user (member ID and nickname), then refreshes so
		// getView rebuilds the like names.
		Likes likes = new Likes();
		likes.member_id = ConfigPrefs.getInstance().getUserInfo().member_id;
		likes.name = nickname;
		parent.adapter.items.get(parent.position).likes.add(likes);
		
		// popupWindow is null once the list has made a new row since the popup opened.
		if (parent.adapter.popupWindow != null && parent.adapter.popupWindow.isShowing()) {
			parent.adapter.popupWindow.dismiss();
		}
		
		parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void onLikeFailed(String message, int code) {
		// Undoes the optimistic like, re-enables liking, shows the server message and closes the
		// popup if it is open.
		parent.likeText.setText("赞");
		parent.adapter.items.get(parent.position).liked = "0";
		parent.adapter.likeIdle = true;
		ToastUtils.show(parent.adapter.context, message);
		if (parent.adapter.popupWindow != null && parent.adapter.popupWindow.isShowing()) {
			parent.adapter.popupWindow.dismiss();
		}
	}

}
