/*
 * Lists approval requests in a pull-to-refresh list, in one of two modes taken from "extra:index",
 * with the title from "extra:title". Mode 0 calls requestApproveList and mode 1 calls
 * requestMyApproveList, in both cases for page 1; any other mode requests nothing. Tapping a row
 * in either mode opens ApproveDetailsActivity with that row's id and title.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.LaunchApproveListAdapter;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.request.LaunchApproveListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OALaunchApproveListActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private FrameLayout searchLayout;
	PullToRefreshListView approveListView;
	LaunchApproveListAdapter adapter;
	private TitleBar titleBar;
	/**
	 * Chooses which list is requested and is also handed to the adapter. Values other than 0 and 1
	 * leave the list unrequested and taps ignored.
	 */
	private int type;

	private LaunchApproveListRequest presenter;
	List<OAApproveListBean> approves;
	/**
	 * Page number sent with the request; it starts at 1 and is not advanced in this class.
	 */
	int pageNo = 1;

	@Override
	protected void initContent(Bundle savedInstanceState, String viewTag) {
		setContentView(R.layout.oa_activity_launch_approve_list);
	}

	@Override
	protected void initViews() {
		searchLayout = (FrameLayout) findViewById(R.id.btn_search);
		approveListView = (PullToRefreshListView) findViewById(R.id.approve_list);
		searchLayout.setOnClickListener(this);
		approveListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		initApproveList();
	}

	private void initApproveList() {
		Bundle bundle = getIntent().getExtras();
		// getExtras() must not be null here; a missing index reads as 0, the first mode.
		type = bundle.getInt("extra:index");
		String title = bundle.getString("extra:title");
		titleBar = new TitleBar(this);
		titleBar.setTitle(title).setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
		adapter = new LaunchApproveListAdapter(this, type);
		approveListView.setAdapter(adapter);
		approves = new ArrayList<OAApproveListBean>();
		// The presenter must exist before the switch below uses it.
		createPresenter();
		switch (type) {
		case 0:
			presenter.requestApproveList(String.valueOf(pageNo));
			break;
		case 1:
			presenter.requestMyApproveList(String.valueOf(pageNo));
			break;
		default:
			break;
		}
	}

	private void createPresenter() {
		presenter = new LaunchApproveListRequest(new LaunchApproveListListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			ToastUtils.show(this, "搜索");
			break;
		case R.id.left_tv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (type) {
		case 0:
			openApproveDetail(position);
			break;
		case 1:
			openApproveDetail(position);
			break;
		default:
			break;
		}
	}

	private void openApproveDetail(int position) {
		Bundle bundle = new Bundle();
		// position counts the list's header row, so approves.get(position - 1) is the tapped row;
		// approves must stay in the same order as the adapter rows.
		bundle.putString("extra:id", approves.get(position - 1).id);
		bundle.putString("extra:title", approves.get(position - 1).title);
		openActivityWithBundle(ApproveDetailsActivity.class, bundle);
	}
	
}
