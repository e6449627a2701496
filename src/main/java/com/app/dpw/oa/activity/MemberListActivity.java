/*
 * Shows the staff list page by page, with pull-to-refresh and load-on-scroll, and opens screens to
 * edit a member or add staff. onMembersLoaded keeps two lists in step: the member beans for the
 * adapter, and the ids of members that have a non-empty id, which are handed to the contact
 * picker. Any add or edit that returns RESULT_OK sets hasChanged and reloads from page 1. Leaving
 * through the back text then reports RESULT_OK to the caller.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberListAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		MemberListRequest.MemberListCallback,
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {
	private PullToRefreshListView listView;
	private ArrayList<OAMemberListBean> members;
	/**
	 * Holds ids only for loaded members whose id is non-empty; passed as "extra:list" when adding
	 * staff.
	 */
	private ArrayList<String> memberIds;
	private MemberListAdapter adapter;
	MorePopupWindow popupWindow;
	private ListView popupListView;

	private MemberListRequest memberLoader;
	private int page = 1;
	private boolean loading;
	/**
	 * Becomes true after any successful add or edit and is never reset; it is read only when
	 * leaving through the back text.
	 */
	private boolean hasChanged = false;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_member_list_activity);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.management_staff)
				.setRightIcon(R.drawable.oa_icon_more)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.getRefreshableView()
				.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		this.initPopup();
		this.members = new ArrayList<OAMemberListBean>();
		this.memberIds = new ArrayList<String>();
		memberLoader = new MemberListRequest();
		memberLoader.setCallback(this);
		this.loadMembers(page);
		adapter = new MemberListAdapter(this);
		listView.setAdapter(adapter);
		// The adapter is given the members list itself, and onMembersLoaded hands it over again
		// after each change.
		adapter.setItems(this.members);
	}

	private void loadMembers(int page) {
		// Page size goes as the string "20", matching the 20-row check in onLastItemVisible.
		memberLoader.loadMembers("20", page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			// Only the back text sets a result; a system back press does not pass through here.
			if (hasChanged) {
				this.setResult(RESULT_OK);
			}
			this.onBackPressed();
			break;
		case R.id.right_iv:
			popupWindow.show(v, true, 0, 0);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One listener serves both the popup list and the main list, told apart by the parent
		// view. The popup has a single entry, so any tap there opens the contact picker.
		if (parent == popupListView) {
			popupWindow.dismiss();
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("extra:list", memberIds);
			this.openActivityForResultWithBundle(ContactsListActivity.class, bundle, 263);
		}
		if (parent == listView.getRefreshableView()) {
			OAMemberListBean member = (OAMemberListBean) parent
					.getItemAtPosition(position);
			Bundle bundle = new Bundle();
			bundle.putParcelable("extra:bean", member);
			// Uses the same request code 263 as adding, so both paths share the reload in
			// onActivityResult.
			this.openActivityForResultWithBundle(EditMemberActivity.class, bundle,
					263);
		}
	}

	private void initPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_roster,
				null);
		popupWindow = new MorePopupWindow(this, view);
		popupWindow.setHeight(LayoutParams.FILL_PARENT);
		popupWindow.setWidth(LayoutParams.FILL_PARENT);
		popupListView = (ListView) view.findViewById(R.id.popup_list);
		popupListView.setOnItemClickListener(this);
		view.setOnTouchListener(new MemberListTouchListener(this));
		String[] titles = new String[] { "添加职员" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.oa_item_text2, R.id.text, titles);
		popupListView.setAdapter(adapter);
	}

	@Override
	public void onMembersLoaded(List<OAMemberListBean> members) {
		this.listView.onRefreshComplete();
		loading = false;
		// Page 1 clears both lists together, so memberIds stays in step with members.
		if (page == 1 && this.members.size() > 0) {
			this.members.clear();
			this.memberIds.clear();
		}
		// An empty page leaves page unchanged, so further scrolling can request the same page
		// again.
		if (members == null || members.size() < 1) {
			adapter.setItems(this.members);
			return;
		} else {
			for (OAMemberListBean bean : members) {
				if (!TextUtils.isEmpty(bean.id)) {
					this.memberIds.add(bean.id);
				}
			}
			this.members.addAll(members);
			page++;
			adapter.setItems(this.members);
		}
	}

	@Override
	public void onError(String message, int errorCode) {
		this.listView.onRefreshComplete();
		loading = false;
		ToastUtils.show(this, message);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 1;
		this.loadMembers(page);
	}

	@Override
	public void onLastItemVisible() {
		// Example: 20 loaded members make page 2, and 20 >= (2-1)*20 allows the next load. With 13
		// members, 13 >= 20 fails and no further page is requested.
		if (!loading && members.size() >= (page - 1) * 20) {
			loading = true;
			this.loadMembers(page);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 263:
			if (!hasChanged) {
				hasChanged = true;
			}
			page = 1;
			this.loadMembers(page);
			break;
		}
	}

}
