/*
 * Handles a tap on a comment row's reply area: it toggles the soft keyboard, then passes the row's
 * nested comment to the adapter's ReplyListener.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.app.dpw.city.bean.MessageBoxCommentMessageBean;

class MessageBoxReplyClickListener implements OnClickListener{

	final MessageBoxReplyAdapter owner;
	/**
	 * The row's item captured at bind time; onClick reads its nested comment, so it must be
	 * non-null by the time the tap comes.
	 */
	final MessageBoxCommentMessageBean comment;

	MessageBoxReplyClickListener(MessageBoxReplyAdapter messageBoxReplyAdapter, MessageBoxCommentMessageBean comment){
		this.owner = messageBoxReplyAdapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		//打开软键盘
		InputMethodManager inputMethodManager = (InputMethodManager)owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput switches the keyboard's state, so it shows when hidden; HIDE_NOT_ALWAYS
		// controls how a later toggle may hide it.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		owner.replyListener.onReply(comment.comment);
	}

}
