/*
 * Settings screen for one group chat, identified by the group id, name and member id in the
 * launching intent. initData reads those, asks RongIM for the group's top and notification states,
 * and starts loading the member list. Each answer comes back through a callback that holds this
 * activity. The member grid comes from MemberAdapter, which adds an "add" cell after the members
 * and, when isMember is true, a "remove" cell after that. isMember also selects the dismiss-group
 * or quit-group prompt. The current groupName is returned to the caller with RESULT_OK from both
 * the back key and the title bar's left icon, so a rename made through request code 4 reaches it.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.api.DismissGroup;
import com.app.dpw.api.GroupQuit;
import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.api.RemoveGroupMembers;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Compared with the member count in MemberAdapter's constructor.
	 */
	private final static int MAX_DISPLAY_MEMBERS = 10;

	TitleBar titleBar;
	private TextView groupNameText;
	private UnScrollGridView memberGrid;
	TextView allPeopleText;
	private RelativeLayout changeNameLayout, switchTopLayout, switchMuteLayout, clearRecordLayout;
	private RelativeLayout changeNumLayout;		
	CheckBox topCheckBox, muteCheckBox;
	Button exitButton;

	/**
	 * Starts from the intent, is replaced after a successful rename, and is sent back to the
	 * caller on exit.
	 */
	private String groupName;
	private String memberId;
	String groupId;
	String groupNotice;
	MemberAdapter memberAdapter;
	private GroupUserListRequest conversationLoader;
	RemoveGroupMembers groupInfoLoader;
	DismissGroup groupOpPresenter;
	GroupQuit noticePresenter;

	private ImageLoader imageLoader;
	int selectedPosition = 0;
	/**
	 * Selects the dismiss-or-quit wording and whether the grid has its extra last cell.
	 */
	boolean isMember = false;

	ArrayList<CommunicationUser> members = new ArrayList<CommunicationUser>();
	String selectedUserId = null;
	/**
	 * Local copy of the top state; check_top flips it after each request.
	 */
	boolean isTop = false;
	boolean isNotifyOn = false;
	/**
	 * Shared by the clear-history prompt and the quit prompt; each click builds a new dialog into
	 * it.
	 */
	private Dialog dialog = null;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.activity_groupsetting);
		
		imageLoader = new ImageLoader(this);
		
		titleBar = new TitleBar(this);
		// The left icon's click goes to onClick, where it is handled as the left_iv case.
		titleBar.setTitle("聊天信息").setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		groupNameText = (TextView) findViewById(R.id.txt_groupname);
		memberGrid = (UnScrollGridView) findViewById(R.id.gridview);
		allPeopleText = (TextView) findViewById(R.id.tv_group_allpeople);
		allPeopleText.setText("全部群成员");
		changeNameLayout = (RelativeLayout) findViewById(R.id.re_change_groupname);
		switchTopLayout = (RelativeLayout) findViewById(R.id.rl_switch_chattotop);
		switchMuteLayout = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		clearRecordLayout = (RelativeLayout) findViewById(R.id.re_clear);
		topCheckBox = (CheckBox) findViewById(R.id.check_top);
		muteCheckBox = (CheckBox) findViewById(R.id.check_closetip);
		exitButton = (Button) findViewById(R.id.btn_exit_grp);
		changeNumLayout = (RelativeLayout) findViewById(R.id.re_change_groupnum);
	}

	@Override
	protected void initData() {
		// Runs first, so it needs the views that initViews has found.
		setClickListeners();
		groupId = getIntent().getStringExtra("extra:group_id");
		groupName = getIntent().getStringExtra("extra:group_name");
		memberId = getIntent().getStringExtra("extra:member_id");
		groupNameText.setText(groupName);

		// Both RongIM queries are asynchronous; their callbacks get this activity to report the
		// current states.
		RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.GROUP, groupId,
				new GroupTopStateCallback(this));

		RongIM.getInstance().getRongIMClient().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
				new GroupSettingNotifyCallback(this));

		conversationLoader = new GroupUserListRequest(new GroupMembersCallback(this));
		// The list request goes out before the three presenters below are created.
		conversationLoader.loadGroupUsers(groupId);
		groupOpPresenter = new DismissGroup(new GroupDissolveCallback(this));
		noticePresenter = new GroupQuit(new GroupQuitCallback(this));
		groupInfoLoader = new RemoveGroupMembers(new GroupRemoveMembersCallback(this));
	}

	/**
	 * Builds a new adapter around the given list on each call, replacing any earlier one.
	 */
	void setupMemberGrid(List<CommunicationUser> members) {
		memberAdapter = new MemberAdapter(GroupSettingActivity.this, members);
		memberGrid.setAdapter(memberAdapter);
		memberGrid.setOnTouchListener(new GroupSettingTouchListener(this));
	}

	protected void setClickListeners() {
		changeNameLayout.setOnClickListener(this);

		switchMuteLayout.setOnClickListener(this);
		clearRecordLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		topCheckBox.setOnClickListener(this);
		muteCheckBox.setOnClickListener(this);
		changeNumLayout.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the same result as the title bar's left icon, then still passes the key on to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("extra:group_name", groupName);
			setResult(RESULT_OK, intent);
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			Intent intent = new Intent();
			intent.putExtra("extra:group_name", groupName);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.re_change_groupname: {
			// Request code 4 is what onActivityResult matches to pick up the new name.
			intent = new Intent(this, CommunicationModifyGroupNameActivity.class);
			intent.putExtra("extra:group_name", groupName);
			intent.putExtra("extra:group_id", groupId);
			startActivityForResult(intent, 4);
		}
			break;
		case R.id.re_change_groupnum:
			// Started without a result, so nothing here reloads after it returns.
			intent = new Intent(this, CommunicationMyGroupAllPeopleAcitvity.class);
			intent.putExtra("extra:group_id", groupId);
			startActivity(intent);
			break;
		case R.id.rl_release_group:
			intent = new Intent(this, CommunicationGroupAnnouncementListActivity.class);
			intent.putExtra("extra:group_id", groupId);
			intent.putExtra("extra:member_id", memberId);
			intent.putExtra("extra:is_member", isMember);
			startActivity(intent);
			break;
		case R.id.re_clear:
			// the dialog field is shared with the quit prompt, so it is rebuilt each time
			dialog = new DialogUtils.AlertDialogBuilder(this).setMessage("确定要清空聊天记录？").setPositiveButton(R.string.yes, new GroupClearMessagesListener(this))
					.setNegativeButton(R.string.cancel, new GroupSettingCloseListener(this)).create();
			dialog.show();
			break;
		case R.id.check_top:
			// Asks for the opposite of isTop with no callback, then flips the local flag and the
			// checkbox at once, without waiting for the outcome.
			RongIM.getInstance().getRongIMClient().setConversationToTop(Conversation.ConversationType.GROUP, groupId, !isTop, null);
			isTop = !isTop;
			topCheckBox.setChecked(isTop);
			break;
		case R.id.check_closetip: {
			// NOTIFY is chosen when isNotifyOn is true, DO_NOT_DISTURB otherwise. isNotifyOn is
			// not changed here; the outcome goes to GroupSettingNotifyLogCallback.
			final Conversation.ConversationNotificationStatus status = isNotifyOn ? Conversation.ConversationNotificationStatus.NOTIFY
					: Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
			RongIM.getInstance().getRongIMClient().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, status,
					new GroupSettingNotifyLogCallback(this));
		}
			break;
		case R.id.btn_exit_grp:
			showQuitDialog();
			break;
		default:
			break;
		}
	}

	private void showQuitDialog() {
		// The dismiss prompt when isMember is true, the quit prompt otherwise; the yes button's
		// listener gets this activity.
		String s = isMember ? "确认要解散群吗？" : "确认要退出群吗？";
		dialog = new DialogUtils.AlertDialogBuilder(this).setMessage(s).setPositiveButton(R.string.yes, new GroupSettingConfirmListener(this))
				.setNegativeButton(R.string.cancel, new GroupSettingDismissListener(this)).create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 4:
				// On RESULT_OK for code 4, data must carry the new name, or this throws.
				groupName = data.getStringExtra("extra:group_name");
				groupNameText.setText(groupName);

				break;
			case 0x100:
				// Code 0x100 reloads the member list so the grid can be rebuilt from fresh data.
				conversationLoader.loadGroupUsers(groupId);
				break;
			}
		}
	}

	void closeActivity(Class<?> cls) {
		// Only acts when App has an instance of that class registered. That instance is finished
		// and then removed from App's registry.
		if (App.getInstance().hasActivity(cls)) {
			App.getInstance().findActivity(cls).finish();
			App.getInstance().removeActivity(App.getInstance().findActivity(cls));
		}

	}

	/**
	 * Grid cells run in this order: members, the add cell, then the remove cell when isMember is
	 * true. Example: with 5 members and isMember true, getCount is 7, positions 0 to 4 are
	 * members, 5 is add and 6 is remove. With isMember false, getCount is 6 and position 5 is add.
	 */
	class MemberAdapter extends BaseAdapter {
		final GroupSettingActivity activity = GroupSettingActivity.this;
		Context context;
		/**
		 * When true, the add and remove cells are hidden and every member cell shows its delete
		 * badge.
		 */
		public boolean isEditMode;
		private List<CommunicationUser> members;

		public MemberAdapter(Context context, List<CommunicationUser> members) {
			if (!members.isEmpty() && members.size() > MAX_DISPLAY_MEMBERS) {
				members.subList(0, MAX_DISPLAY_MEMBERS);
			}
			// Keeps the list it was given rather than a copy.
			this.members = members;
			this.context = context;
			this.isEditMode = false;
		}

		@Override
		public int getCount() {
			return isMember ? members.size() + 2 : members.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return members.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are reused, so each branch below sets the text, badge and click listener
			// again.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_chatsetting_gridview, null);
			}

			ImageView avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
			TextView nameView = (TextView) convertView.findViewById(R.id.tv_username);
			ImageView deleteView = (ImageView) convertView.findViewById(R.id.badge_delete);

			// The remove cell exists only when isMember is true and is always the last position.
			if (position == getCount() - 1 && isMember) {
				nameView.setText("");
				deleteView.setVisibility(View.GONE);
				avatarView.setImageResource(R.drawable.icon_btn_deleteperson);
				if (isEditMode) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
				}
				avatarView.setOnClickListener(new MemberAdapterEditListener(this));
			} else if (isMember && position == getCount() - 2 || !isMember && position == getCount() - 1) {
				nameView.setText("");
				deleteView.setVisibility(View.GONE);
				avatarView.setImageResource(R.drawable.jy_drltsz_btn_addperson);
				if (isEditMode) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
				}
				avatarView.setOnClickListener(new MemberAdapterAddListener(this));
			} else {
				final CommunicationUser member = members.get(position);
				String name = NameUtils.getDisplayName(member.getUserName(),
						member.getNickname());
				final String id = member.getId();
				String avatar = member.getHeadUrl();
				nameView.setText(name);
				// Set before display so a failed load for this member falls back to the default
				// head image.
				imageLoader.setErrorResId(R.drawable.com_default_head_ic);
				imageLoader.display(avatar, avatarView, null, false, true);

				// Stores the avatar URL on the view for whoever reads the view's tag.
				avatarView.setTag(avatar);
				if (isEditMode) {
					convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
				} else {
					convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
				}
				// The listener gets this adapter, the member's id and the member itself.
				avatarView.setOnClickListener(new MemberAdapterRemoveListener(this, id, member));
			}
			return convertView;
		}
	}
}
