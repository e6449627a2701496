/*
 * Opens the moments screen of a reply's author, reading the member id from the view tag
 * MomentReplyAdapter sets to the reply's member_id, and marks them as a friend.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.CommunicationOtherMomentsActivity;

class ReplyUserClickListener implements View.OnClickListener {
	final MomentReplyAdapter adapter;

	ReplyUserClickListener(MomentReplyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CommunicationOtherMomentsActivity.class);
		intent.putExtra("extra:member_id", (String) v.getTag());
		intent.putExtra("extra:is_friend", true);
		adapter.context.startActivity(intent);
	}
}
