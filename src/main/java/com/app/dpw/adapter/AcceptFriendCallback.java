/*
 * Handles the reply to an accept-friend request sent for another member's type 2 application. On
 * success it restyles the row's button as added and marks the bean; on failure it toasts the
 * server message.
 */
package com.app.dpw.adapter;

import com.app.dpw.R;
import com.app.dpw.api.AcceptFriend;
import com.app.library.utils.ToastUtils;

class AcceptFriendCallback implements AcceptFriend.AcceptFriendListener {

	final ApplyFriendClickListener parent;

	AcceptFriendCallback(ApplyFriendClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess() {
		parent.txt_add.setTextColor(parent.adapter.context.getResources().getColor(R.color.black1));
		parent.txt_add.setBackgroundResource(R.drawable.white_bg);
		parent.txt_add.setText("已添加");
		// Status 1 makes getView draw this row as added, and makes later taps only show a toast.
		parent.friend.apply_status = 1;
		ToastUtils.show(this.parent.adapter.context, "已接受好友申请");
	}

	@Override
	public void onError(String content, int statusCode) {
		ToastUtils.show(this.parent.adapter.context, content);
	}
}
