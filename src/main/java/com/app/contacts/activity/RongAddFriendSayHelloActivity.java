/*
 * Screen where the user writes a greeting before sending a friend request. The target member, the
 * request type and a check flag come from the intent, and the send button passes them with the
 * typed text to FriendApply, whose result goes to RongAddFriendSayHelloCallback.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.dpw.R;
import com.app.dpw.api.FriendApply;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;

/**
 * 加好友验证
 */
public class RongAddFriendSayHelloActivity extends BaseActivity implements
		OnClickListener {

	private ClearEditText contentEt;
	private String memberId;
	private FriendApply helloPresenter;
	private int addNewFriend;
	private boolean isCheck = false;

	@Override
	protected void initContent(Bundle savedInstanceState, String from) {
		setContentView(R.layout.rong_add_friend_say_hello_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.send_tv).setOnClickListener(this);
		contentEt = (ClearEditText) findViewById(R.id.content_cet);
	}

	@Override
	protected void initData() {
		// Stays null if the intent carries no member id.
		memberId = getIntent().getStringExtra("extra:member_id");
		// Defaults to 1 when the intent has no such extra.
		addNewFriend = getIntent().getIntExtra("extra:add_new_friend", 1);
		isCheck = getIntent().getBooleanExtra("extra:is_check",
				false);
		helloPresenter = new FriendApply(
				new RongAddFriendSayHelloCallback(RongAddFriendSayHelloActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_tv:
			// The check flag is sent as 1 when true and 0 when false.
			helloPresenter.applyFriend(memberId, contentEt.getText()
					.toString(), isCheck ? 1 : 0, addNewFriend);
			break;
		}
	}
}
