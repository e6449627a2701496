/*
 * Hosts a RongIM ConversationListFragment added in code and registers this activity as RongIM's
 * user-info, group-info and received-message source. The fragment's Uri lists four conversation
 * types, with SYSTEM set to true and the other three set to false. Both provider methods only
 * start a background request and return null at once, and onReceived likewise requests the sender
 * of each contact notification. The contact_tv view opens CommunicationContactsActivity.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseFragmentActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;

/**
 * 融云会话列表
 *
 */
public class ConversationListDynamicActivtiy extends BaseFragmentActivity
		implements View.OnClickListener, RongIM.GroupInfoProvider, RongIM.UserInfoProvider,
		RongIMClient.OnReceiveMessageListener {

	UserInfo currentUser;

	String userName = "";

	String portraitUri = "";

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.conversation_list_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.contact_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		ConversationListFragment fragment = new ConversationListFragment();
		Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
				.buildUpon().appendPath("conversationlist")
				.appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true").build();
		fragment.setUri(uri);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.add(R.id.rong_content, fragment);
		transaction.commit();
		RongIM.setUserInfoProvider(this, true);
		RongIM.setGroupInfoProvider(this, true);
		RongIM.setOnReceiveMessageListener(this);
		RongIM.setGroupInfoProvider(this, true);
	}

	@Override
	public UserInfo getUserInfo(String s) {
		new com.app.dpw.api.UserInfoRequest(
				new ConversationListUserCallback(this)).loadUserInfo(s);
		Log.e("ImDebug", "大的getUserInfo  s=" + s);
		// Returns null. User details arrive only through ConversationListUserCallback.
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_tv:
			// 通信录
			startActivity(new Intent(getBaseContext(), CommunicationContactsActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onReceived(Message message, int left) {
		MessageContent content = message.getContent();
		// Unlike ConversationActivity, this reacts to contact notifications in every conversation
		// type by loading the source user's info. True is returned for all messages.
		if (content instanceof ContactNotificationMessage) {
			ContactNotificationMessage contactContent = (ContactNotificationMessage) content;
			new com.app.dpw.api.UserInfoRequest(
					new ConversationListCurrentUserCallback(this))
					.loadUserInfo(contactContent.getSourceUserId());
		}
		return true;
	}

	@Override
	public Group getGroupInfo(String groupId) {
		// Always returns null; the group detail request reports to ConversationListGroupCallback.
		new com.app.dpw.api.GroupDetailRequest(
				new ConversationListGroupCallback(this))
				.loadGroupDetail(groupId);
		return null;
	}

}
