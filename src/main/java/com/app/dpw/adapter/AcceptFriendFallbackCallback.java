/*
 * Handles the accept-friend reply for applications whose apply_type is not 2. It updates the same
 * button and bean, and shows the same toasts, as AcceptFriendCallback.
 */
package com.app.dpw.adapter;

import com.app.dpw.R;
import com.app.dpw.api.AcceptFriend;
import com.app.library.utils.ToastUtils;

class AcceptFriendFallbackCallback implements AcceptFriend.AcceptFriendListener {

	final ApplyFriendClickListener parent;

	AcceptFriendFallbackCallback(ApplyFriendClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess() {
		parent.txt_add.setTextColor(parent.adapter.context.getResources().getColor(R.color.black1));
		parent.txt_add.setBackgroundResource(R.drawable.white_bg);
		parent.txt_add.setText("已添加");
		// The bean is updated as well as the view because getView rereads apply_status when the
		// row is recycled and redrawn.
		parent.friend.apply_status = 1;
		ToastUtils.show(this.parent.adapter.context, "已接受好友申请");
	}

	@Override
	public void onError(String content, int statusCode) {
		ToastUtils.show(this.parent.adapter.context, content);
	}
}
