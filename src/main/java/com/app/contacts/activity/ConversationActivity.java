/*
 * Shows one RongIM chat whose peer, type and title come from the launch Uri, and keeps the
 * embedded ConversationFragment pointed at that chat. initData runs initConversation, then
 * handlePushIntent, then initInputListener. initConversation needs titleView from initViews, and
 * it points the fragment through setupConversation, which also registers this activity as
 * user-info, group-info and message listener. When the Uri carries purpose=extra:recommend_friend,
 * a name-card message for the recommended user is sent to targetId straight away. Opening from a
 * push notification, or with no RongIM client, leads to reconnect, which either connects with the
 * stored token or sends the user to LoginActivity.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.ConversationHelper;
import com.app.dpw.widget.RongNameCardMessage;
import com.app.library.activity.BaseFragmentActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;

import java.util.Locale;

/**
 * 融云的会话
 *
 */
public class ConversationActivity extends BaseFragmentActivity implements
		View.OnClickListener, RongIM.GroupInfoProvider, RongIM.UserInfoProvider,
		RongIMClient.OnReceiveMessageListener {
	/**
	 * 用户userId，群组userId...
	 */
	String targetId;

	private String targetIds;

	/**
	 * 会话类型
	 */
	Conversation.ConversationType conversationType;

	private TextView titleView;

	String unusedText = "";

	// 回复前缀
	String replyPrefix;

	/** 用途 */
	private String purpose;

	/** 群头像 */
	private String groupHead = "";

	private String groupName;

	/** 点对点用户信息 */
	UserInfo userInfo;

	private String recommendedId;

	String recommendedNickname = "";

	private String recommendedAvatar;

	com.app.dpw.api.RongTokenRequest conversationRequest;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.conversation);
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		findViewById(R.id.person_iv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		initConversation(intent);
		handlePushIntent(intent);
		initInputListener();
	}

	/**
	 * 初始化
	 * 
	 * @param intent
	 */
	private void initConversation(Intent intent) {
		targetId = intent.getData().getQueryParameter("targetId");
		System.out.println("targetId==" + targetId);
		targetIds = intent.getData().getQueryParameter("targetIds");
		// Every read here assumes getIntent().getData() is non-null. The type comes from the last
		// path segment upper-cased, so .../conversation/group gives GROUP, and valueOf throws
		// IllegalArgumentException for a segment that names no type.
		conversationType = Conversation.ConversationType.valueOf(intent.getData()
				.getLastPathSegment().toUpperCase(Locale.getDefault()));
		// The target is stored on the shared ConversationHelper instance as well as in targetId.
		ConversationHelper.getInstance().setTargetId(targetId);
		titleView.setText(intent.getData().getQueryParameter("title"));
		setupConversation(conversationType, targetId);
		// 推荐好友
		purpose = intent.getData().getQueryParameter("purpose");
		recommendedId = intent.getData().getQueryParameter("recommended_id");
		recommendedAvatar = intent.getData().getQueryParameter(
				"recommended_avatar");
		recommendedNickname = intent.getData().getQueryParameter(
				"recommended_nickname");

		// Only the exact purpose extra:recommend_friend sends a card, and a missing purpose is
		// null and skips it. The card always goes to a PRIVATE conversation with targetId,
		// whatever conversationType the Uri named.
		if (purpose != null && purpose.equals("extra:recommend_friend")) {
			// 发布名片消息
			RongNameCardMessage recommendedMessage = RongNameCardMessage
					.obtain("0", recommendedId, recommendedNickname,
							recommendedNickname, recommendedAvatar,
							ConfigPrefs.getInstance().getUserId());
			RongIM.getInstance().getRongIMClient()
					.sendMessage(Conversation.ConversationType.PRIVATE, targetId, recommendedMessage, null,null,
							new SendMessageLogCallback(this));
		}
	}

	/**
	 * 初始化参数
	 * 
	 * @param conversationType
	 * @param targetId
	 */
	private void setupConversation(Conversation.ConversationType conversationType,
			String targetId) {
		ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.conversation);
		Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
				.buildUpon()
				.appendPath("conversation")
				.appendPath(conversationType.getName().toLowerCase())
				.appendQueryParameter("targetId", targetId).build();
		fragment.setUri(uri);
		// Registers this activity as RongIM's user and group info source, so the library calls
		// back getUserInfo and getGroupInfo below.
		RongIM.setUserInfoProvider(this, true);
		RongIM.setGroupInfoProvider(this, true);
		RongIM.getInstance().setOnReceiveMessageListener(this);
		conversationRequest = new com.app.dpw.api.RongTokenRequest(new ConversationTokenCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_iv:// 设置
			// Group chats open GroupSettingActivity with request code 256, whose result
			// onActivityResult uses to retitle the screen. Any other type opens the person
			// settings without expecting a result.
			if (Conversation.ConversationType.GROUP == conversationType) {
				Intent intent = new Intent(this, GroupSettingActivity.class);
				intent.putExtra("extra:group_id", targetId);
				intent.putExtra("extra:member_id", targetId);
				intent.putExtra("extra:group_name", titleView.getText()
						.toString());
				intent.putExtra("extra:group_head", groupHead);
				startActivityForResult(intent, 256);
			} else {
				Intent intent = new Intent(this,
						ComnunicationPersonSettingActivity.class);
				intent.putExtra("extra:member_id", targetId);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public UserInfo getUserInfo(String s) {
		// Only starts loading the user and returns whatever userInfo holds right now, so the
		// answer does not wait for that request. Until something assigns userInfo, it is null.
		new com.app.dpw.api.UserInfoRequest(
				new CurrentUserInfoCallback(this)).loadUserInfo(s);
		Log.e("ImDebug", "大的getUserInfo  s=" + s);
		return userInfo;
	}

	@Override
	public Group getGroupInfo(String groupId) {
		// Always returns null; group details are only requested here, and the result goes to
		// GroupInfoCallback.
		new com.app.dpw.api.GroupDetailRequest(new GroupInfoCallback(
				this)).loadGroupDetail(groupId);
		return null;
	}

	private void handlePushIntent(Intent intent) {
		if (intent != null && intent.getData() != null) {
			// 如果是从通知栏打开，并且是push消息
			if (intent.getData().getScheme().equals("rong")
					&& intent.getData().getQueryParameter("push") != null) {
				// 通过intent.getData().getQueryParameter("push")
				// 为true，判断是否是push消息
				if (intent.getData().getQueryParameter("push").equals("true")) {
					String id = intent.getData().getQueryParameter("pushId");
					// 后台回测客户端收到了融云消息
					RongIM.getInstance().getRongIMClient()
							.recordNotificationEvent(id);
					reconnect();
				}
			} else {
				// 程序切到后台，收到消息后点击进入,会执行这里
				if (RongIM.getInstance() == null
						|| RongIM.getInstance().getRongIMClient() == null) {
					reconnect();
				}
			}
		}
	}

	/**
	 * 获取融云token并连接，没有token时跳转登录
	 */
	private void reconnect() {
		String token = ConfigPrefs.getInstance().getRongToken();
		// An empty or missing token cannot connect, so the user is sent to login and this screen
		// closes.
		if (TextUtils.isEmpty(token)) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			connectRong(token);
		}
	}

	void connectRong(String token) {
		RongIM.connect(token, new ConversationConnectCallback(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null && intent.getData() != null) {
			// Reuses the running activity for another chat: only targetId, type, title, targetIds
			// and the fragment Uri are refreshed. purpose, ConversationHelper and the registered
			// providers stay as initConversation left them.
			targetId = intent.getData().getQueryParameter("targetId");
			conversationType = Conversation.ConversationType.valueOf(intent.getData()
					.getLastPathSegment().toUpperCase(Locale.getDefault()));
			titleView.setText(intent.getData().getQueryParameter("title"));
			targetIds = intent.getData().getQueryParameter("targetIds");
			ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager()
					.findFragmentById(R.id.conversation);
			Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
					.buildUpon().appendPath("conversation")
					.appendPath(conversationType.getName().toLowerCase())
					.appendQueryParameter("targetId", targetId).build();

			fragment.setUri(uri);
		}
	}

	/**
	 * 收到消息
	 */
	@Override
	public boolean onReceived(Message message, int left) {
		MessageContent content = message.getContent();
		// While a SYSTEM conversation is open, only ContactNotificationMessage content is
		// handled here; other content is ignored.
		if (conversationType == Conversation.ConversationType.SYSTEM
				&& content instanceof ContactNotificationMessage) {
			ContactNotificationMessage contactContent = (ContactNotificationMessage) content;
			new com.app.dpw.api.UserInfoRequest(new UserInfoCacheCallback(
					this)).loadUserInfo(contactContent.getSourceUserId());
		}
		return true;
	}

	// 为输入框添加文字变化监听
	private void initInputListener() {
		InputProvider.MainInputProvider provider = RongContext.getInstance()
				.getPrimaryInputProvider();
		// Only a text-type primary input provider gets the MentionTextWatcher; any other provider
		// is left alone.
		if (provider instanceof TextInputProvider) {
			((TextInputProvider) provider)
					.setEditTextChangedListener(new MentionTextWatcher(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Request 29 needs both REPLY_NAME and REPLY_ID. The input becomes replyPrefix, then
			// the name, then a space: prefix "@" and name "Ann" give "@Ann ". The soft keyboard is
			// then toggled.
			if (requestCode == 29) // 选择回复对象返回的结果
			{
				if (data != null && data.hasExtra("REPLY_NAME")
						&& data.hasExtra("REPLY_ID")) {
					String replyId = data.getStringExtra("REPLY_ID");
					String replyName = data.getStringExtra("REPLY_NAME");
					((TextInputProvider) RongContext.getInstance()
							.getPrimaryInputProvider())
							.setEditTextContent(replyPrefix + replyName + " ");
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} else if (requestCode == 256) {
				// Request 256 returns from GroupSettingActivity, and its extra:group_name becomes
				// both groupName and the title.
				groupName = data.getStringExtra("extra:group_name");
				titleView.setText(groupName);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
