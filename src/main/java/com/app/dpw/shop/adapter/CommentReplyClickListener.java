/*
 * Handles a reply-button tap by reading the MyShopComment that CommentListAdapter stored in the
 * button tag and passing it to the adapter's reply listener when one is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.shop.bean.MyShopComment;

class CommentReplyClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;

	CommentReplyClickListener(CommentListAdapter commentListAdapter) {
		adapter = commentListAdapter;
	}

	@Override
	public void onClick(View v) {
		MyShopComment commentItem = (MyShopComment) v.getTag();
		if (adapter.replyListener != null)
			adapter.replyListener.onReply(commentItem);
	}

}
