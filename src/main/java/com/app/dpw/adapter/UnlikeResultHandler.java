/*
 * Receives the result of an unlike request started by LikeClickListener. On success it removes the
 * user's entries from the moment's like list in place, closes an open popup and refreshes the
 * list; on error it restores the liked state. Either way it sets likeIdle back so another like
 * request may start.
 */
package com.app.dpw.adapter;

import com.app.dpw.api.RemoveLikes.RemoveLikesCallback;
import com.app.dpw.bean.Likes;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class UnlikeResultHandler implements RemoveLikesCallback {

	final LikeClickListener parent;
	UnlikeResultHandler(LikeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess() {
		parent.adapter.likeIdle = true;
		StringBuffer likeNames = new StringBuffer();
		String memberId = ConfigPrefs.getInstance().getUserInfo().member_id;
		List<Likes> newList = new ArrayList<Likes>();

		// Every entry whose member_id matches the logged-in user is dropped, including duplicates;
		// likes of A, the user and B leave A and B.
		for (Likes likes : parent.adapter.items.get(parent.position).likes) {
			if (!likes.member_id.equals(memberId)) {
				newList.add(likes);
			}
		}
		
		for (int i =0; i < newList.size(); i++) {
			likeNames.append(newList.get(i).name + "、");
		}
		// The list object is cleared and refilled rather than replaced, so the moment keeps the
		// same likes list; an already empty list is left as it is.
		if (!CollectionUtils.isEmpty(parent.adapter.items.get(parent.position).likes)) {
			parent.adapter.items.get(parent.position).likes.clear();
			parent.adapter.items.get(parent.position).likes.addAll(newList);
		}
		
		// popupWindow is null once the list has made a new row since the popup opened.
		if (parent.adapter.popupWindow != null && parent.adapter.popupWindow.isShowing()) {
			parent.adapter.popupWindow.dismiss();
		}
		
		parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String message, int code) {
		// Undoes the optimistic unlike, re-enables liking and shows the server message.
		parent.likeText.setText("取消");
		parent.adapter.items.get(parent.position).liked = "1";
		parent.adapter.likeIdle = true;
		ToastUtils.show(parent.adapter.context, message);
		if (parent.adapter.popupWindow != null && parent.adapter.popupWindow.isShowing()) {
			parent.adapter.popupWindow.dismiss();
		}
	}

}
