/*
 * Opens the reply bar for the comment tapped in the adapter, keeps that comment in the fragment's
 * comment field, and gives the edit box focus and the soft keyboard.
 */
package com.app.dpw.shop.fragment;

import android.view.View;

import com.app.dpw.shop.adapter.CommentListAdapter;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.utils.InputUtils;

class AllEvaluationSelectCallback implements CommentListAdapter.OnCommentReplyListener {
	final MyShopAllEvaluationFragment fragment;

	AllEvaluationSelectCallback(MyShopAllEvaluationFragment myshopallevaluationfragment) {
		super();
		fragment = myshopallevaluationfragment;
	}

	public void onReply(MyShopComment comment) {
		fragment.comment = comment;
		fragment.bottomLayout.setVisibility(View.VISIBLE);
		// Focusability is set before requestFocus, which does nothing on a view that cannot take
		// focus.
		fragment.replyEdit.setFocusable(true);
		fragment.replyEdit.setFocusableInTouchMode(true);
		fragment.replyEdit.requestFocus();
		fragment.replyEdit.findFocus();
		InputUtils.showSoftInput(fragment.replyEdit, fragment.getActivity());
	}
}
