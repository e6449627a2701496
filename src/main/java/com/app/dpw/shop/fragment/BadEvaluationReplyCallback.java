/*
 * Handles the result of posting a reply for MyShopBadEvaluationFragment: success shows a toast,
 * clears the edit box, hides the keyboard and reply bar, then broadcasts code 53 to the package;
 * an error only shows its message.
 */
package com.app.dpw.shop.fragment;

import android.view.View;

import com.app.dpw.shop.request.CommentReplyApi;
import com.app.dpw.utils.InputUtils;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class BadEvaluationReplyCallback implements CommentReplyApi.CommentReplyListener {
	final MyShopBadEvaluationFragment fragment;

	BadEvaluationReplyCallback(MyShopBadEvaluationFragment myshopbadevaluationfragment) {
		super();
		fragment = myshopbadevaluationfragment;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(fragment.getActivity(), "评论成功");
		fragment.replyEdit.setText("");
		InputUtils.hideSoftInput(fragment.replyEdit, fragment.getActivity());
		fragment.bottomLayout.setVisibility(View.GONE);
		ActivityUtils.sendPackageBroadcastWithCode(fragment.getActivity(), 53);
	}

	@Override
	public void onError(String error, int httpCode) {
		// The typed text and the reply bar stay as they are, so the reply can be sent again.
		ToastUtils.show(fragment.getActivity(), error);
	}
}
