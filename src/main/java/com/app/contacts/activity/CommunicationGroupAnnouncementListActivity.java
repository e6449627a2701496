/*
 * Shows a group's announcements in a pull-to-refresh list, lets members open a release screen, and
 * opens the detail screen for a tapped announcement. initData reads the group id, member id and
 * membership flag from the launching intent, and every GroupAnnouncementRequest call passes them
 * along with page. When the release screen returns RESULT_OK for request 0x90, the list reloads
 * from page 0 by the same path as pull-to-refresh. A reload clears canReload as it starts, and
 * while the flag is false further reloads do nothing.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.GroupAnnouncementAdapter;
import com.app.dpw.api.GroupAnnouncementRequest;
import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationGroupAnnouncementListActivity extends BaseActivity
		implements OnClickListener, OnItemClickListener,
		OnLastItemVisibleListener, OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	protected List<GroupAnnouncementBean> announcements;
	GroupAnnouncementAdapter adapter;
	boolean canReload = true;
	int page = 0;
	private GroupAnnouncementRequest loader;
	private String groupId;
	private String memberId;
	private boolean isMember;
	private TextView releaseButton;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {

		setContentView(R.layout.group_announcement_list_activity);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.group_broadcast_listview);
		releaseButton = (TextView) findViewById(R.id.release_tv);
		releaseButton.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnLastItemVisibleListener(this);

	}

	@Override
	protected void initData() {

		groupId = getIntent().getStringExtra("extra:group_id");
		memberId = getIntent().getStringExtra("extra:member_id");
		// A missing extra defaults to false, which hides the release button.
		isMember = getIntent().getBooleanExtra("extra:is_member", false);
		if (isMember) {
			releaseButton.setVisibility(View.VISIBLE);
		} else {
			releaseButton.setVisibility(View.GONE);
		}
		// The callback is given only this activity. announcements, adapter, listView, page and
		// canReload are package-visible or protected, so it can reach them through that reference.
		announcements = new ArrayList<GroupAnnouncementBean>();
		adapter = new GroupAnnouncementAdapter(this);
		listView.setAdapter(adapter);

		loader = new GroupAnnouncementRequest(
				new GroupAnnouncementLoadCallback(this));
		loader.loadGroupAnnouncements(groupId, memberId, page);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.release_tv:
			Intent intent = new Intent();
			intent.putExtra("extra:group_id", groupId);
			intent.setClass(this, CommunicationReleaseAnnouActivity.class);
			// onActivityResult matches 0x90 to reload the list when the release screen reports
			// RESULT_OK.
			startActivityForResult(intent, 0x90);
			break;

		default:
			break;
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		reloadAnnouncements();

	}

	@Override
	public void onLastItemVisible() {
		// Requests with the current page value. Within this class, page is only ever set, to 0, by
		// reloadAnnouncements.
		loader.loadGroupAnnouncements(groupId, memberId, page);

	}

	private void reloadAnnouncements() {
		if (canReload) {
			canReload = false;
			page = 0;

			// The list is emptied before page 0 is requested, so the fresh first page replaces the
			// old items instead of being added after them.
			if (!CollectionUtils.isEmpty(announcements)) {
				announcements.clear();

			}
			loader.loadGroupAnnouncements(groupId, memberId, page);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupAnnouncementBean announcementBean = (GroupAnnouncementBean) parent
				.getItemAtPosition(position);
		// Skips null items and announcements without an id, because the detail screen is opened
		// with only extra:announ_id.
		if (announcementBean != null
				&& !TextUtils.isEmpty(announcementBean.id)) {
			Intent intent = new Intent();
			intent.putExtra("extra:announ_id", announcementBean.id);
			intent.setClass(this, CommunicationAnnouDetailActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The outer switch is on resultCode and the inner one on requestCode. Canceled results and
		// any other request code change nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 0x90:
				reloadAnnouncements();
				break;
			}
			break;
		}
	}

}
