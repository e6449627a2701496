/*
 * Company roster shown as an expandable list, with departments as groups and their members as
 * children. initData wires the adapter and click listeners and asks DepartmentListRequest for
 * departments through a callback object. A department's members are fetched lazily the first time
 * its group is tapped, each fetch with its own MemberListRequest, and stored in
 * membersByDepartment under that group position. Tapping a member opens OARosterDetailsActivity
 * with the member id and a department label; the title bar also leads to search and to
 * OARosterModifyActivity.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.DepartmentRosterAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;

public class OARosterActivity extends BaseActivity implements View.OnClickListener,
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener
{

	private FrameLayout searchButton;
	private PullToRefreshExpandableListView rosterList;

	private DepartmentListRequest rosterPresenter;
	private MemberListRequest departmentPresenter;

	/**
	 * Starts empty; the click handlers read it by group position, so its order must match the
	 * adapter's groups.
	 */
	ArrayList<OADepartmentListBean> departments;
	/**
	 * Keyed by group position, not department id; a group with no entry or an empty list triggers
	 * a fetch on its next tap.
	 */
	SparseArray<ArrayList<OAMemberListBean>> membersByDepartment;
	DepartmentRosterAdapter rosterAdapter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.oa_activity_select_dept_member);
		new TitleBar(this).setTitleRes(R.string.company_roster).setLeftText(R.string.back)
				.setLeftClickListener(this).setRightTextRes(R.string.information)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews()
	{
		searchButton = (FrameLayout) findViewById(R.id.btn_search);
		rosterList = (PullToRefreshExpandableListView) findViewById(R.id.member_list);
		searchButton.setOnClickListener(this);
		// Pull-to-refresh is turned off, so the list only scrolls and expands.
		rosterList.setMode(PullToRefreshBase.Mode.DISABLED);

	}

	@Override
	protected void initData()
	{
		rosterAdapter = new DepartmentRosterAdapter(this);
		rosterList.getRefreshableView()
				.setAdapter(rosterAdapter);
		departments = new ArrayList<OADepartmentListBean>();
		rosterPresenter = new DepartmentListRequest(
				new OARosterDepartmentCallback(this));
		rosterPresenter.getClient();
		// This first instance has no callback; onGroupClick replaces it before any member fetch.
		departmentPresenter = new MemberListRequest();
		membersByDepartment = new SparseArray<ArrayList<OAMemberListBean>>();

		rosterList.getRefreshableView()
				.setOnGroupClickListener(this);
		rosterList.getRefreshableView()
				.setOnChildClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Bundle bundle = new Bundle();
		switch (v.getId())
		{
			case R.id.btn_search :
				bundle.putString("extra:title", "\u516c\u53f8\u82b1\u540d\u518c");
				openActivityWithBundle(OASearchActivity.class, bundle);
				break;
			case R.id.left_tv :
				finish();
				break;
			case R.id.right_tv :
				openActivity(OARosterModifyActivity.class);
				break;
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id)
	{
		// Only fetches when nothing is cached for this group, so reopening a loaded department
		// does not hit the network again.
		if (membersByDepartment.get(groupPosition) == null
				|| membersByDepartment.get(groupPosition).size() < 1)
		{
			// Each fetch uses its own MemberListRequest, so its reply reaches the group that was
			// tapped for it.
			departmentPresenter = new MemberListRequest();
			departmentPresenter
					.setCallback(new OARosterMemberCallback(this, groupPosition));
			departmentPresenter.loadMembersByDepartment(
					departments.get(groupPosition).id, "1000", "1");
		}
		// Returning false leaves the tap unhandled, so the list still expands or collapses the
		// group as usual.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id)
	{
		// 显示人员详情
		OAMemberListBean bean = membersByDepartment.get(groupPosition).get(
				childPosition);
		// The label is the group title, with the member's own department appended after a comma
		// when it differs, e.g. group "Sales" and member "Support" gives "Sales,Support".
		String department = departments.get(groupPosition).title;
		if (!department.equals(bean.department_title))
		{
			department = department + "," + bean.department_title;
		}
		Bundle bundle = new Bundle();
		bundle.putString("extra:id", bean.id);
		bundle.putString("extra:department", department);
		openActivityWithBundle(OARosterDetailsActivity.class, bundle);
		// Returning false leaves default child-click handling in place.
		return false;
	}

}
