/*
 * Handles taps on a friend-application row's button, using the same conditions as
 * ApplyFriendAdapter.getView so the action matches the label. Rows already at status 1 only show a
 * toast. Type 2 applications from another member, and all applications of other types, are
 * accepted through AcceptFriend by the bean's id. Type 2 applications the user sent themselves
 * open RongAddFriendSayHelloActivity for the bean's member_id.
 */
package com.app.dpw.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.contacts.activity.RongAddFriendSayHelloActivity;
import com.app.dpw.api.AcceptFriend;
import com.app.dpw.bean.ApplyFriend;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class ApplyFriendClickListener implements android.view.View.OnClickListener {

	final ApplyFriendAdapter adapter;
	final ApplyFriend friend;
	final TextView txt_add;

	ApplyFriendClickListener(ApplyFriendAdapter adapter, ApplyFriend friend, TextView txt_add) {
		this.adapter = adapter;
		this.friend = friend;
		this.txt_add = txt_add;
	}

	@Override
	public void onClick(View v) {
		if (friend.apply_type == 2) {
			String userId = ConfigPrefs.getInstance().getUserId();
			if (!TextUtils.isEmpty(friend.apply_member_id)
					&& (TextUtils.isEmpty(friend.apply_member_id) || !friend.apply_member_id
							.equals(userId))) {
				if (friend.apply_status == 1) {
					// 已添加
					ToastUtils.show(this.adapter.context, "已添加");
				} else {
					new AcceptFriend(new AcceptFriendCallback(this)).acceptFriend(friend.id);
				}
			} else {
				if (friend.apply_status == 1) {
					// 已添加
					ToastUtils.show(this.adapter.context, "已添加");
				} else {
					// The extras carry member_id, is_check set to true and add_new_friend set to
					// 2; their meaning is defined by the receiving activity.
					Intent intent = new Intent(this.adapter.context, RongAddFriendSayHelloActivity.class);
					intent.putExtra("extra:member_id", friend.member_id);
					intent.putExtra("extra:is_check", true);
					intent.putExtra("extra:add_new_friend", 2);
					this.adapter.context.startActivity(intent);
				}
			}
		} else {
			if (friend.apply_status == 1) {
				// 已添加
				ToastUtils.show(this.adapter.context, "已添加");
			} else {
				new AcceptFriend(new AcceptFriendFallbackCallback(this)).acceptFriend(friend.id);
			}
		}
	}
}
