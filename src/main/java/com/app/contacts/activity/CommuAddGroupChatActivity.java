/*
 * Lets the user tick contacts from the friend list, then either start a chat or add the picks to
 * an existing group. initContent sets the layout and image loader, and initViews wires the title
 * bar, search box, list header and letter side bar, whose floating letter view is added straight
 * to the WindowManager. initData runs loadContacts, which reads the intent extras, builds the
 * three request objects and starts the friend load. The picks live in selectedUsers and
 * selectedCount, and addSelectedAvatar and removeSelectedAvatar keep them in step with the avatar
 * strip and the confirm label. onConfirm chooses private chat, group creation or adding members
 * from the pick count and isNewGroup.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AddGroupMember;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.api.GroupCreate;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.widget.CommunicationContactsSideBar;
import com.app.dpw.widget.FriendNameComparator;
import com.app.dpw.utils.PinyinUtils;
import com.app.dpw.widget.ViewHolderHelper;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommuAddGroupChatActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ListView listView;
	ContactAdapter adapter;
	List<CommunicationUser> contacts;
	private TextView titleTv;
	private TextView headerTv;
	private TextView rightTv;
	private ImageView backIv;
	private ImageView searchIv;
	EditText searchEt;

	private CommunicationContactsSideBar sideBar;

	private TextView overlayTv;
	private WindowManager windowManager;

	private LinearLayout menuLayout;
	private FriendListRequest contactListRequest;
	private GroupCreate groupCreateRequest;
	private AddGroupMember addMemberRequest;
	/**
	 * Number of avatars in the strip; it is shown in the confirm label as "确定(n)" and rises and
	 * falls with selectedUsers.
	 */
	int selectedCount = 0;
	private String draftText = null;
	private String draftHint = null;
	/**
	 * Each bind of a row checks its box by selectedUsers.contains, so the row's state follows this
	 * list and not the recycled view.
	 */
	private List<CommunicationUser> selectedUsers = new ArrayList<CommunicationUser>();
	/**
	 * Read from the "extra:group_id" extra and used only when members are added to an existing
	 * group.
	 */
	private String groupId = null;
	ArrayList<CommunicationUser> listData;
	/**
	 * getView reads this to pick the fourth argument it passes to imageLoader.display.
	 */
	boolean isScrolling;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Read from "extra:is_new_group" and false when the extra is absent, in which case confirming
	 * adds members to groupId.
	 */
	protected boolean isNewGroup;
	@Override
	protected void initContent(Bundle savedInstanceState, String initSign) {
		setContentView(R.layout.commu_add_group_activity);

		imageLoader = new ImageLoader(this);
		// Rows and strip avatars show this drawable when the load fails or the URL is empty.
		displayOptions = new DisplayImageOptions.Builder().showImageOnFail(
				R.drawable.icon_exppicture).showImageForEmptyUri(R.drawable.icon_exppicture)
				.build();
	}

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.txt_title);
		titleTv.setText("新建群组");
		rightTv = (TextView) findViewById(R.id.txt_right);
		rightTv.setText("确定");
		rightTv.setTextColor(0xFF45C01A);
		backIv = (ImageView) findViewById(R.id.img_back);
		backIv.setVisibility(View.VISIBLE);

		menuLayout = (LinearLayout) findViewById(R.id.linearLayoutMenu);

		searchEt = (EditText) findViewById(R.id.et_search);
		listView = (ListView) findViewById(R.id.list);
		searchIv = (ImageView) findViewById(R.id.iv_search);
		// floating letter shown while touching the side bar
		overlayTv = (TextView) LayoutInflater.from(this).inflate(
				R.layout.list_position, null);
		overlayTv.setVisibility(View.INVISIBLE);
		sideBar = (CommunicationContactsSideBar) findViewById(R.id.sideBar);

		sideBar.setListView(listView);

		// The letter overlay sits in its own window that is neither focusable nor touchable, so
		// touches go through to the list and side bar below it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// Because the view is added to the WindowManager, it outlives the activity's layout and
		// has to be removed by hand in onDestroy.
		windowManager.addView(overlayTv, lp);
		sideBar.setTextView(overlayTv);

		View itemView = LayoutInflater.from(this).inflate(
				R.layout.item_chatroom_header, null);
		headerTv = (TextView) itemView.findViewById(R.id.tv_header);
		// The header row ("my groups" entry) is added before any adapter is set on the list.
		listView.addHeaderView(itemView);

		listView.setOnItemClickListener(this);
		backIv.setOnClickListener(this);
		headerTv.setOnClickListener(this);
		rightTv.setOnClickListener(this);

		searchEt.addTextChangedListener(new GroupChatSearchWatcher(this));
		listView.setOnScrollListener(scrollListener);
	}

	@Override
	protected void initData() {
		loadContacts();
	}

	protected void loadContacts() {

		// Null when the caller put no "extra:list_data" extra.
		listData = getIntent().getParcelableArrayListExtra(
				"extra:list_data");
		isNewGroup = getIntent().getBooleanExtra(
				"extra:is_new_group", false);
		groupId = getIntent()
				.getStringExtra("extra:group_id");
		contacts = new ArrayList<CommunicationUser>();
		contactListRequest = new FriendListRequest(
				new CommuContactsListener(this));
		// The friend list comes back asynchronously through CommuContactsListener.
		contactListRequest.loadFriends(false);
		groupCreateRequest = new GroupCreate(new GroupChatCreateListener(
				this));
		addMemberRequest = new AddGroupMember(new GroupChatAddListener(
				this));

	}

	/**
	 * Alphabetical contact list with a letter header on the first row of each letter group and a
	 * checkbox on every row.
	 */
	class ContactAdapter extends BaseAdapter implements SectionIndexer {
		final CommuAddGroupChatActivity activity = CommuAddGroupChatActivity.this;
		List<CommunicationUser> contacts = new ArrayList<CommunicationUser>();
		private Context context;
		private Bitmap[] avatars;
		boolean[] checked;

		public ContactAdapter(Context context, List<CommunicationUser> objects) {
			this.context = context;
			this.contacts = objects;
			// Both arrays are sized once from the list given here, so they match only that list's
			// length.
			this.avatars = new Bitmap[contacts.size()];
			this.checked = new boolean[contacts.size()];
			// Sorts the caller's list in place; the letter headers in getView depend on rows
			// sharing a letter being next to each other.
			Collections.sort(contacts, new FriendNameComparator());
		}

		@Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return contacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CommunicationUser user = contacts.get(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.communication_contact_item, null);
			}

			ImageView avatarIv = (ImageView) ViewHolderHelper.get(convertView,
					R.id.contactitem_avatar_iv);
			TextView catalogTv = (TextView) ViewHolderHelper.get(convertView,
					R.id.contactitem_catalog);
			TextView nickTv = (TextView) ViewHolderHelper.get(convertView,
					R.id.contactitem_nick);
			CheckBox checkBox = (CheckBox) ViewHolderHelper.get(convertView,
					R.id.checkbox);

			checkBox.setVisibility(View.VISIBLE);

			// Takes the first character of PinyinUtils.getFirstLetter for the name, or "#" when
			// the name is empty.
			String catalog = TextUtils.isEmpty(user.getUserName()) ? "#"
					: PinyinUtils.getFirstLetter(user.getUserName()).substring(0, 1);

			// A header shows on row 0 and wherever the letter differs from the row above: for
			// letters A, A, B it shows on rows 0 and 2 only.
			if (position == 0) {
				catalogTv.setVisibility(View.VISIBLE);
				catalogTv.setText(catalog);
			} else {
				CommunicationUser preUser = contacts.get(position - 1);
				String lastCatalog = TextUtils.isEmpty(preUser.getUserName()) ? "#"
						: PinyinUtils.getFirstLetter(preUser.getUserName()).substring(0, 1);
				if (catalog.equals(lastCatalog)) {
					catalogTv.setVisibility(View.GONE);
				} else {
					catalogTv.setVisibility(View.VISIBLE);
					catalogTv.setText(catalog);
				}
			}

			// The placeholder is set first because convertView may be a recycled row still showing
			// another user's avatar.
			avatarIv.setImageResource(R.drawable.icon_exppicture);
			if (isScrolling) {
				imageLoader.display(contacts.get(position).getHeadUrl(),
						avatarIv, null, true, true);
			} else {
				imageLoader.display(contacts.get(position).getHeadUrl(),
						avatarIv, null, false, true);
			}
			nickTv.setText(user.getUserName());

			// setChecked runs on every bind so a recycled checkbox does not keep the previous
			// row's tick.
			if (selectedUsers != null && selectedUsers.contains(user)) {
				checkBox.setChecked(true);
				checked[position] = true;
			} else {
				checkBox.setChecked(false);
				checked[position] = false;
			}
			// The row position rides on the checkbox as its tag, and each bind attaches a fresh
			// GroupMemberCheckListener.
			checkBox.setTag(position);
			if (checkBox != null) {
				checkBox.setOnCheckedChangeListener(new GroupMemberCheckListener(this));
			}
			return convertView;
		}

		@Override
		public int getPositionForSection(int section) {
			// Linear scan for the first row whose uppercased letter equals the section as a char
			// code. For example, section 66 ('B') returns the first B row, and 0 is returned when
			// no row matches.
			for (int i = 0; i < contacts.size(); i++) {
				CommunicationUser user = contacts.get(i);
				String l = TextUtils.isEmpty(user.getUserName()) ? "#"
						: PinyinUtils.getFirstLetter(user.getUserName()).substring(0, 1);
				char firstChar = l.toUpperCase().charAt(0);
				if (firstChar == section) {
					return i;
				}
			}
			return 0;
		}

		@Override
		public int getSectionForPosition(int position) {
			return 0;
		}

		@Override
		public Object[] getSections() {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The list header opens the user's group list.
		case R.id.tv_header:
			openActivity(CommunicationMyGroupActivity.class);
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_right:
			onConfirm();
			break;
		}
	}

	public void onConfirm() {
		if (selectedUsers.size() == 0) {
			ToastUtils.show(this, "请选择用户");
		} else { // 新群或者群聊
			// With a new group, a single pick opens a private RongIM chat instead of a group. Two
			// or more picks create a group, and an existing group gets any number of picks added.
			if (selectedUsers.size() == 1 && isNewGroup) {
				String id = selectedUsers.get(0).getId();
				RongIM.getInstance().startPrivateChat(this, id,
						selectedUsers.get(0).getUserName());

			} else if (isNewGroup) {
				ToastUtils.show(this, "正在创建群聊...");
				createGroup(selectedUsers);
			} else {
				ToastUtils.show(this, "正在加人...");
				addMembers(selectedUsers);
			}
		}
	}

	private void addMembers(List<CommunicationUser> users) {
		addMemberRequest.addGroupMembers(groupId, users);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		// Toggling the row's checkbox leaves its change listener to update the selection.
		checkBox.toggle();
	}

	final void addSelectedAvatar(Bitmap avatar, List<CommunicationUser> users,
			CommunicationUser user, int position) {
		// A user already picked is skipped, so the count and strip never get a duplicate.
		if (!selectedUsers.contains(user)) {
			selectedCount++;
			ImageView iv = new ImageView(CommuAddGroupChatActivity.this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(this, 40),
					dpToPx(this, 40));
			lp.setMargins(0, 0, dpToPx(this, 5), 0);
			iv.setLayoutParams(lp);
			iv.setTag(user);
			// Without a bitmap, the avatar URL is read from users at position, so position must
			// index that list.
			if (avatar == null) {
				imageLoader.display(users.get(position).getHeadUrl(), iv, null,
						true, true);
			} else {
				iv.setImageBitmap(avatar);
			}

			menuLayout.addView(iv);
			rightTv.setText("确定(" + selectedCount + ")");

			// The search icon hides as soon as one avatar is in the strip.
			if (selectedCount > 0 && searchIv.getVisibility() == View.VISIBLE) {
				searchIv.setVisibility(View.GONE);
			}

			selectedUsers.add(user);
		}
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 gives 7.5 +
	 * 0.5 = 8.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		int pixels = (int) (dp * density + 0.5f);
		return pixels;
	}

	/**
	 * Finds the strip avatar by its user tag. Callers must pass a user that is currently selected,
	 * because the count drops on every call.
	 */
	void removeSelectedAvatar(CommunicationUser user) {
		View view = menuLayout.findViewWithTag(user);
		menuLayout.removeView(view);
		selectedCount--;
		rightTv.setText("确定(" + selectedCount + ")");
		selectedUsers.remove(user);
		// The search icon comes back once the strip is empty.
		if (selectedCount < 1 && searchIv.getVisibility() == View.GONE) {
			searchIv.setVisibility(View.VISIBLE);
		}
	}

	private void createGroup(List<CommunicationUser> users) {
		groupCreateRequest.createGroup(users);
	}

	/**
	 * Created when the activity object is built, so it exists before initViews sets it on the
	 * list.
	 */
	AbsListView.OnScrollListener scrollListener = new GroupChatScrollListener(this);

	String searchKey = "";

	@Override
	protected void onDestroy() {
		// The overlay is removed only while it is still attached, and synchronously, before the
		// window goes away.
		if (windowManager != null && overlayTv != null && overlayTv.getParent() != null) {
			windowManager.removeViewImmediate(overlayTv);
		}
		super.onDestroy();
	}

}
