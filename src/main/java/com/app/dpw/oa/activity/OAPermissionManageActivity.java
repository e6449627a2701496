/*
 * Edits the member list of one permission, identified by the "extra:id" extra. Members come from
 * PermissionUserListRequest into userList. After each rebuild, userList ends with two placeholder
 * items, add then remove, and the grid shows it through AddAvatarAdapter. Tapping the add
 * placeholder opens a member picker. The picked IDs are merged into userList and held in
 * selectedIds until the save button sends them through AddGroupMembersRequest, after which the
 * list is reloaded from the server. Tapping the remove placeholder hands the real members to
 * OAPermissionListActivity and takes back the list it returns, and both actions are refused while
 * unsaved additions exist.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.adapter.AddAvatarAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.oa.request.AddGroupMembersRequest;
import com.app.dpw.oa.request.PermissionUserListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置
 */
public class OAPermissionManageActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AddGroupMembersRequest.AddGroupMembersCallback,
		PermissionUserListRequest.PermissionUserListCallback {

	/**
	 * 权限描述
	 */
	private TextView descView;
	/**
	 * 成员列表
	 */
	private GridView gridView;

	/**
	 * 权限ID
	 */
	private String targetId;
	/**
	 * 新添加、尚未保存的成员ID
	 */
	private ArrayList<String> selectedIds;
	/**
	 * 成员集合
	 */
	private ArrayList<OAPermissionUserListBean> userList;

	/**
	 * 成员适配器
	 */
	private AddAvatarAdapter userAdapter;

	/**
	 * 占位图片前缀
	 */
	private String placeholderPrefix = "drawable://";
	/**
	 * 是否有修改
	 */
	private boolean changed = false;

	/**
	 * Created in initData and used only when saving; its success callback is onMembersAdded.
	 */
	private AddGroupMembersRequest managePresenter;
	/**
	 * Used for the first load and again after every successful save, so the server list replaces
	 * the locally merged one.
	 */
	private PermissionUserListRequest permissionPresenter;

	@Override
	protected void initContent(Bundle bundle, String title) {
		setContentView(R.layout.oa_activity_permission_manage);
		new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.permission_settings)
				.setRightTextRes(R.string.save).setRightClickListener(this)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		descView = (TextView) findViewById(R.id.permission_desc);
		gridView = (GridView) findViewById(R.id.permission_grid);
		gridView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		// Read before the first request, because every load, save and removal call sends this ID.
		targetId = bundle.getString("extra:id");
		String content = bundle.getString("extra:content");
		descView.setText(TextUtils.isEmpty(content) ? "" : content);


		selectedIds = new ArrayList<String>();
		userList = new ArrayList<OAPermissionUserListBean>();
		userAdapter = new AddAvatarAdapter(OAPermissionManageActivity.this);

		// Until the first load returns, userList holds only the add and remove placeholders; the
		// two placeholder entries are told apart from members by their empty member_id.
		if (userList != null && userList.size() == 0) {
			userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838429"));
			userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838416"));
		}
		gridView.setAdapter(userAdapter);

		permissionPresenter = new PermissionUserListRequest(this);
		permissionPresenter.requestPermissionUsers(targetId, "1000", "1");
		managePresenter = new AddGroupMembersRequest(this);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_tv:
				// changed becomes true on any RESULT_OK from the picker or removal screen, so the
				// caller is told to refresh even if nothing was saved here.
				if (changed) setResult(RESULT_OK);
				finish();
				break;
			case R.id.right_tv:
				// Only unsaved picks are sent; members that came from the server are never resent.
				if (selectedIds != null && selectedIds.size() >= 1) {
					StringBuilder builder = new StringBuilder();
					for (String id : selectedIds) {
						builder.append(id).append(",");
					}
					// The loop leaves one trailing comma, which substring cuts off: selectedIds
					// [7, 9] builds "7,9," and sends "7,9".
					String ids = builder.toString().trim().substring(0, builder.length() - 1);
					managePresenter.addGroupMembers(ids, targetId);
				} else {
					ToastUtils.show(OAPermissionManageActivity.this, "请添加成员");
				}
				break;
		}
	}

	@Override
	public void onPermissionUsersLoaded(List<OAPermissionUserListBean> permissionBeans) {
		// The local list is rebuilt from scratch, so any unsaved merge is dropped; onMembersAdded
		// clears selectedIds before reloading to stay consistent with this.
		if (userList != null && userList.size() > 0) userList.clear();
		if (permissionBeans != null && permissionBeans.size() > 0)
			userList.addAll(permissionBeans);
		// 末尾加上“添加”和“移除”两个占位项
		userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838429"));
		userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838416"));
		userAdapter.setItems(userList);
	}

	@Override
	public void onMembersAdded() {
		ToastUtils.show(this, "保存成功");
		// Clearing before the reload lets the add and remove placeholders work again, since both
		// refuse while selectedIds is non-empty.
		selectedIds.clear();
		permissionPresenter.requestPermissionUsers(targetId, "1000", "1");
	}

	@Override
	public void onError(String result, int resultCode) {
		ToastUtils.show(this, "" + result);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Because the placeholders are always last, the add item is at count - 2 and the remove
		// item at count - 1; with only placeholders loaded these are positions 0 and 1.
		if (position == (userAdapter.getCount() - 2)) {
			//添加
			if (selectedIds != null && selectedIds.size() > 0) {
				ToastUtils.show(OAPermissionManageActivity.this, "请先保存添加的");
			} else {
				// 过滤已选的
				ArrayList<String> list = new ArrayList<String>();
				if (userList != null && userList.size() > 0) {
					for (OAPermissionUserListBean member : userList) {
						// Placeholders have an empty member_id, so only real members go into the
						// list passed to the picker.
						if (!TextUtils.isEmpty(member.member_id)) list.add(member.member_id);
					}
				}
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("extra:list", list);
				// Request code 256 is handled in onActivityResult as the add path.
				openActivityForResultWithBundle(OACompanyMemberListActivity.class, bundle, 256);
			}
		} else if (position == (userAdapter.getCount() - 1) && userList != null && userList.size() >= 2) {
			// 移除
			if (selectedIds != null && selectedIds.size() > 0) {
				ToastUtils.show(OAPermissionManageActivity.this, "请先保存添加的");
			} else {
				// Removal works on a copy with the two placeholders stripped, so the other screen
				// sees only real members; the size >= 2 check guards these two removals.
				ArrayList<OAPermissionUserListBean> members = new ArrayList<OAPermissionUserListBean>(userList);
				members.remove(members.size() - 1);
				members.remove(members.size() - 1);
				Bundle bundle = new Bundle();
				bundle.putString("extra:id", targetId);
				bundle.putParcelableArrayList("extra:list", members);
				openActivityForResultWithBundle(OAPermissionListActivity.class, bundle, 257);
			}
		} else {
			// Any other position is a real member; the friend flag "1" picks the detail screen for
			// friends, and other values pick the stranger screen.
			OAPermissionUserListBean member = (OAPermissionUserListBean) adapterView.getItemAtPosition(position);
			if ("1".equals(member.friend)) {
				Intent intent = new Intent(OAPermissionManageActivity.this, RongPersonDetailActivity.class);
				intent.putExtra("extra:member_id", member.member_id);
				startActivity(intent);
			} else {
				Intent intent = new Intent(OAPermissionManageActivity.this, RongStrangerPersonDetailActivity.class);
				intent.putExtra("extra:member_id", member.member_id);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			// Set before the request code is checked, so any accepted result marks the page as
			// changed.
			changed = true;
			switch (requestCode) {
				// 添加
				case 256:
					//添加成员
					ArrayList<OAMemberListBean> beans = data.getParcelableArrayListExtra("extra:list");
					ArrayList<OAPermissionUserListBean> oldList = new ArrayList<OAPermissionUserListBean>();
					if (beans != null && beans.size() > 0) {
						//全部添加
						oldList.clear();
						// A new pick replaces, not extends, the pending IDs; onItemClick only
						// reaches the picker when selectedIds is already empty.
						selectedIds.clear();
						for (int i = 0; i < beans.size(); i++) {
							OAMemberListBean bean = beans.get(i);
							oldList.add(new OAPermissionUserListBean(bean.id, bean.name, bean.avatar));
							// 保存添加了的成员ID
							selectedIds.add(bean.id);
						}
					}
					// The two placeholders are dropped first so that new members are inserted
					// before them, and beforeSize counts only real members.
					userList.remove(userList.size() - 1);
					userList.remove(userList.size() - 1);
					int beforeSize = userList.size();
					userList.addAll(oldList);
					oldList.clear();
					//去重
					for (int i = 0; i < userList.size() - 1; i++) {
						for (int j = userList.size() - 1; j > i; j--) {
							if (userList.get(j).member_id.equals(userList.get(i).member_id)) {
								userList.remove(j);
							}
						}
					}
					//没有新增成员
					if (beforeSize >= userList.size()) {
						selectedIds.clear();
					}

					// 末尾加上“添加”和“移除”两个占位项
					userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838429"));
					userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838416"));
					userAdapter.setItems(userList);
					break;
				// 移除
				case 257:
					// The removal screen returns the full remaining list, which replaces userList
					// outright; selectedIds is untouched, since removal only opens when it is
					// empty.
					ArrayList<OAPermissionUserListBean> permissionList = data.getExtras().getParcelableArrayList("extra:list");
					userList.clear();
					userList.addAll(permissionList);
					// 末尾加上“添加”和“移除”两个占位项
					userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838429"));
					userList.add(new OAPermissionUserListBean("", "", placeholderPrefix + "2130838416"));
					userAdapter.setItems(userList);
					break;
			}
		}
	}


}
