/*
 * Starts a comment on a moment from the like popup: it reads the row position from the tag set in
 * showLikePopup, toggles the soft keyboard, calls onReply with a null reply to mean a comment on
 * the moment itself, then closes the popup.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentSendClickListener implements View.OnClickListener {
	final MomentsAdapter adapter;
	CommentSendClickListener(MomentsAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		InputMethodManager imm =  (InputMethodManager)adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		adapter.replyListener.onReply(adapter.items.get(position), null);
		adapter.popupWindow.dismiss();
	}
}
