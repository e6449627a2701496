/*
 * Handles a tap on a reply row: the user's own reply is offered for deletion, and any other reply
 * starts a reply to it.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.dpw.app.App;
import com.app.dpw.bean.Replay;

class ReplyItemClickListener implements View.OnClickListener {
	final MomentReplyAdapter adapter;
	final Replay reply;

	ReplyItemClickListener(MomentReplyAdapter adapter, Replay reply) {
		this.adapter = adapter;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		// Compares the logged-in member id with the reply author's; before replying,
		// toggleSoftInput brings up the keyboard if it is hidden.
		if (App.getInstance().getUserInfo().member_id.equals(reply.member_id)) {
			adapter.listener.onDeleteReply(reply);
		} else {
			InputMethodManager imm =  (InputMethodManager)adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			adapter.listener.onReply(adapter.moments, reply);
		}
	}
}
