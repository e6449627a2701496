/*
 * Shows a paged, pull-to-refresh list of meetings. initData builds the title bar, adds the more
 * icon only when "extra:permission" is true, and requests page 1. onMeetingsLoaded merges each
 * page into the meetings list and advances the page counter. onRefresh and any RESULT_OK return
 * from the release or detail screens restart at page 1. The page counter, the loading flag and the
 * meetings list are shared between the scroll, refresh and load callbacks.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaMeetingListAdapter;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.oa.request.MeetingListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, MeetingListRequest.MeetingListCallback,
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {
	private PullToRefreshListView listView;
	private ArrayList<OAMeetingListBean> meetings;
	MorePopupWindow popupWindow;
	MeetingListRequest meetingLoader;

	private OaMeetingListAdapter adapter;
	private LoadMoreFooter loadMoreFooter;
	/**
	 * Next page to request; it starts at 1 and goes up only after a non-empty page arrives.
	 */
	int page = 1;
	/**
	 * Set while a scroll-triggered load is in flight, so reaching the end again does not fire a
	 * second request; both load callbacks clear it.
	 */
	private boolean loading;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_announcement_activity);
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
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.meeting).getTitleBar();
		Intent intent = this.getIntent();
		if (intent != null) {
			boolean hasPermission = intent.getBooleanExtra("extra:permission",
					false);
			if (hasPermission) {
				titleBar.setRightIcon(R.drawable.oa_icon_more)
						.setRightClickListener(this).getTitleBar();
			}
		}
		this.meetings = new ArrayList<OAMeetingListBean>();
		adapter = new OaMeetingListAdapter(this);
		listView.setAdapter(adapter);
		this.meetingLoader = new MeetingListRequest(this);
		meetingLoader.loadMeetingPage(page);
		this.initPopup();
		loadMoreFooter = new LoadMoreFooter(this);
	}

	private void initPopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.oa_popup_announcement, null);
		popupWindow = new MorePopupWindow(this, view);
		// The popup covers the whole window.
		popupWindow.setHeight(LayoutParams.FILL_PARENT);
		popupWindow.setWidth(LayoutParams.FILL_PARENT);
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setOnClickListener(this);
		text.setText("发布会议");
		// Touches on the popup's root view go to MeetingTouchListener, which is given this
		// activity.
		view.setOnTouchListener(new MeetingTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text:
			popupWindow.dismiss();
			// Request code 256 is shared with the detail screen, so either one returning RESULT_OK
			// reloads the list.
			this.openActivityForResult(OAMeetingReleaseActivity.class, 256);
			break;
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_iv:
			popupWindow.show(v, true, 0, 0);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		OAMeetingListBean meeting = (OAMeetingListBean) parent
				.getItemAtPosition(position);
		bundle.putParcelable("extra:bean", meeting);
		this.openActivityForResultWithBundle(OAMeetingDetailsActivity.class, bundle, 256);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh does not set the loading flag; the old rows are cleared only when the page 1
		// response arrives.
		page = 1;
		meetingLoader.loadMeetingPage(page);
	}

	@Override
	public void onLastItemVisible() {
		// Loads the next page only if the pages so far looked full at 20 rows each. Example: after
		// one page of 20 rows, page is 2 and 20 >= 20, so page 2 is requested. Had that page held
		// 15 rows, 15 >= 20 fails and scrolling stops loading.
		if (!loading && meetings.size() >= (page - 1) * 20) {
			loading = true;
			meetingLoader.loadMeetingPage(page);
		}
	}

	@Override
	public void onMeetingsLoaded(List<OAMeetingListBean> meetings) {
		this.listView.onRefreshComplete();
		loading = false;
		// On page 1 the old rows are dropped before the new ones are added, so a refresh or reload
		// replaces the list instead of appending to it.
		if (page == 1 && this.meetings != null && this.meetings.size() > 0) {
			this.meetings.clear();
		}
		// An empty page shows the end-of-data footer and leaves page unchanged, so a later scroll
		// may ask for the same page again.
		if (meetings == null || meetings.size() <= 0) {
			loadMoreFooter.showFooter(true).setFooterText("没有数据了");
		} else {
			this.meetings.addAll(meetings);
			loadMoreFooter.showFooter(false);
			page++;
		}
		adapter.setItems(this.meetings);
	}

	@Override
	public void onError(String message, int errorCode) {
		this.listView.onRefreshComplete();
		loading = false;
		// The error footer offers a retry through MeetingClickListener.
		this.loadMoreFooter.showFooter(true).setFooterText("加载异常,请重新加载")
				.setRetryListener(new MeetingClickListener(this));
		ToastUtils.show(this, message);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 256:
			page = 1;
			meetingLoader.loadMeetingPage(page);
			break;
		}
	}

}
