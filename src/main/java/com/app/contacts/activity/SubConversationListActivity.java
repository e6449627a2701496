package com.app.contacts.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.app.dpw.R;
import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseFragmentActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The conversations of one aggregated type, opened by rong://&lt;package&gt;/subconversationlist?type=.
 * The current user's and, when given, the group's profile are loaded into the chat caches first.
 */
public class SubConversationListActivity extends BaseFragmentActivity {

	String groupName;
	/** The group's image path. */
	String privateName;
	String userNickname;
	String userPortraitUri;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.conversation_list_activity);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		Uri data = getIntent().getData();
		String type = data == null ? null : data.getQueryParameter("type");
		new UserInfoRequest(new RongUserInfoCallback(this)).loadUserInfo(ConfigPrefs.getInstance().getUserId());
		String groupId = data == null ? null : data.getQueryParameter("targetId");
		if (!TextUtils.isEmpty(groupId)) {
			new GroupDetailRequest(new SubConversationGroupCallback(this)).loadGroupDetail(groupId);
		}
		ConversationListFragment fragment = new ConversationListFragment();
		Uri.Builder uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
				.appendPath("conversationlist");
		if (!TextUtils.isEmpty(type)) {
			uri.appendQueryParameter(type, "true");
		}
		fragment.setUri(uri.build());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.rong_content, fragment);
		transaction.commit();
	}
}
