/*
 * Shows the user's friend list with a letter sidebar and, on a tap, asks whether to send a name
 * card into the current chat. initViews builds the list, the title and a letter overlay attached
 * to the window. initData reads the intent and starts the friend load, and onDestroy detaches the
 * overlay again. Whether a target id extra was passed decides both the id the friend list is
 * loaded for and which card the dialog offers: the passed user's card or the tapped friend's.
 * openPrivateChat builds a conversation URI and starts it as a view intent.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.CommunicationContactsSideBar;
import com.app.library.activity.BaseActivity;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CommunicationCheckFriendActivity extends BaseActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener {

	/** listview */
	ListView listView;
	private WindowManager windowManager;
	/** sidebar */
	private TextView letterOverlay;
	private CommunicationContactsSideBar sideBar;

	private FriendListRequest friendsLoader;

	List<CommunicationUser> users;
	ContactAdapter adapter;

	private TextView titleView;
	private ImageView backView;

	UserInfo userInfo;
	private String targetId;
	private Dialog dialog;

	@Override
	protected void initContent(Bundle savedState, String title) {
		setContentView(R.layout.commuication_contacts_activity);
	}

	@Override
	protected void initViews() {
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		listView = (ListView) this.findViewById(R.id.lvContact);
		View SystemHeaderView = getLayoutInflater().inflate(R.layout.listview_headerview_hidden_layout, null);
		// The header sits at list position 0 and carries no data item, so getItemAtPosition
		// returns null for it, which the null check in onItemClick relies on.
		listView.addHeaderView(SystemHeaderView);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("选择朋友");
		backView = (ImageView) findViewById(R.id.left_iv);
		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.back_btn);
		backView.setOnClickListener(this);

		letterOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.list_position, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		sideBar = (CommunicationContactsSideBar) findViewById(R.id.sideBar);
		sideBar.setListView(listView);

		// The overlay floats outside the layout, so it is added through the WindowManager; the
		// not-focusable and not-touchable flags keep it from taking key input or touches meant for
		// the list beneath it.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(letterOverlay, params);
		sideBar.setTextView(letterOverlay);
		setListeners();
	}
	
	@Override
	protected void initData() {
		userInfo = getIntent().getParcelableExtra("extra:user_info");
		targetId = getIntent().getStringExtra("extra:target_id");
		// Without a target id extra the list is loaded for userInfo.member_id, so the user info
		// extra has to be present in that case.
		String loadTargetId = targetId == null ? userInfo.member_id : targetId;
		users = new ArrayList<>();
		friendsLoader = new FriendListRequest(new CheckFriendLoadCallback(this, loadTargetId));
		friendsLoader.loadFriends(false);
	}

	private void setListeners() {
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// The overlay is removed only while it still has a parent, meaning initViews got as far as
		// attaching it, and this happens before super.onDestroy runs.
		if (windowManager != null && letterOverlay != null && letterOverlay.getParent() != null) {
			windowManager.removeView(letterOverlay);
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommunicationUser clickFriend = (CommunicationUser) parent.getItemAtPosition(position);
		if (clickFriend != null) {
			// No target id means the card on offer is the one for userInfo from the intent; with a
			// target id the tapped friend's own card is offered, and each branch wires its own
			// pair of button listeners.
			if (targetId == null) {
				dialog = new DialogUtils.AlertDialogBuilder(this)
					.setMessage("发送" + NameUtils.getDisplayName(userInfo.name, userInfo.nickname) + "的名片到当前聊天？")
					.setPositiveButton("发送", new CheckFriendRecommendListener(this, clickFriend))
					.setNegativeButton(R.string.cancel, new CheckFriendDismissListener(this))
					.create();
				
			} else {
				dialog = new DialogUtils.AlertDialogBuilder(this)
				.setMessage("发送" + NameUtils.getDisplayName(clickFriend.getUserName(), clickFriend.getUserName()) + "的名片到当前聊天？")
				.setPositiveButton("发送", new CheckFriendSelectListener(this, clickFriend))
				.setNegativeButton(R.string.cancel, new CheckFriendCancelListener(this))
				.create();
			}
			dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		}
	}

	/** 私聊 */
	public void openPrivateChat(Context context, String targetId, String title, String previous_id,String previous_nickname,String previous_update_time,String purpose) {
		// Rejects a null context or an empty target id with IllegalArgumentException, and an
		// uninitialised RongCloud context with ExceptionInInitializerError, before any URI is
		// built.
		if (context == null || TextUtils.isEmpty(targetId)) {
			throw new IllegalArgumentException();
		}
		if (RongContext.getInstance() == null) {
			throw new ExceptionInInitializerError("RongCloud SDK not init");
		}
		Uri uri = Uri
				.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
				.appendPath("conversation")
				.appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
				.appendQueryParameter("targetId", targetId)
				.appendQueryParameter("title", title)
				.appendQueryParameter("recommended_id", previous_id)
				.appendQueryParameter("recommended_nickname", previous_nickname)
				.appendQueryParameter("recommended_avatar", previous_update_time)
				.appendQueryParameter("purpose", purpose).build();
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
