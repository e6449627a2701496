/*
 * Lists departments and their members as a checkable tree and submits the checked members for one
 * target. initData maps "extra:notice_type" to a pair of request codes and fetches the department
 * members for the type code and "extra:id". onMembersLoaded flattens the nested departments into
 * rosters for the adapter. Ticking a row cascades down to its children and then up through its
 * ancestors. The sure button joins the checked members' ids, sends them through
 * NoticeActionRequest, and on success shows a toast and finishes.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.SelectMemberAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentMembersRequest;
import com.app.dpw.oa.request.NoticeActionRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DepartmentMembersRequest.Callback, NoticeActionRequest.Callback {
	private ListView listView;
	/**
	 * Flat rows in depth-first order: each department, then its members, then its sub-departments.
	 */
	private ArrayList<RosterBean> rosters = new ArrayList<RosterBean>();

	private SelectMemberAdapter adapter;
	/** Member rows numbered so far in the current load. */
	private int memberRowCount;

	/**
	 * Filled from the notice type in initData; these stay null when the type is not 1 to 5.
	 */
	private String typeCode = null;
	private String targetId = null;
	private String typeValue = null;

	private NoticeActionRequest noticeSubmitter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_roster_activity);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.add).setRightTextRes(R.string.sure)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list);
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		if (intent == null) {
			return;
		}
		int type = intent.getIntExtra("extra:notice_type", 0);
		// A missing or zero type stops setup, so no adapter or request is created.
		if (type == 0) {
			return;
		}
		targetId = intent.getStringExtra("extra:id");
		// Each type picks the code used to fetch members and the value sent with the submission.
		switch (type) {
		case 1:
			typeCode = "403";
			typeValue = "1147";
			break;
		case 2:
			typeCode = "404";
			typeValue = "1085";
			break;
		case 3:
			typeCode = "405";
			typeValue = "1064";
			break;
		case 4:
			typeCode = "406";
			typeValue = "1180";
			break;
		case 5:
			typeCode = "407";
			typeValue = "1078";
			break;
		}

		rosters = new ArrayList<RosterBean>();
		adapter = new SelectMemberAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		new DepartmentMembersRequest(this).fetchDepartmentMembers(typeCode,
				targetId);
		noticeSubmitter = new NoticeActionRequest(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			this.finish();
			break;
		case R.id.right_tv:
			StringBuilder noticeIds = new StringBuilder();
			// Collects only checked member rows that are leaves; department rows and unchecked
			// members are skipped.
			for (RosterBean roster : rosters) {
				if (!roster.isLeaf() || roster.isMember != 1
						|| !roster.isChecked) {
					continue;
				}
				noticeIds.append(roster.member_id).append(",");
			}
			if (noticeIds.length() < 1) {
				ToastUtils.show(this, "请选择");
				return;
			}
			// Drops the trailing comma. Example: checked ids 5 and 9 build "5,9," and send "5,9".
			String ids = noticeIds.substring(0, noticeIds.length() - 1);
			noticeSubmitter.deleteNotices(targetId, ids, typeValue);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RosterBean item = (RosterBean) parent.getItemAtPosition(position);
		this.toggleCheck(item);
		// The whole adapter is redrawn because one toggle can change many rows.
		adapter.notifyDataSetChanged();
	}

	private void toggleCheck(RosterBean item) {
		item.isChecked = !item.isChecked;
		// Children are updated first and ancestors recomputed after, so each parent sees the new
		// state of this branch.
		setChildrenChecked(item, item.isChecked);
		updateParentChecked(item);
	}

	private void setChildrenChecked(RosterBean item, boolean isChecked) {
		if (item.isLeaf()) {
			return;
		}
		for (RosterBean child : item.children) {
			child.isChecked = isChecked;
			// Recurses only into children that have children of their own; leaf children are set
			// directly by the line above.
			if (child.children != null && child.children.size() > 0) {
				setChildrenChecked(child, isChecked);
			}
		}
	}

	private void updateParentChecked(RosterBean item) {
		if (item.isRoot()) {
			return;
		}

		RosterBean parent = item.parent;
		// A parent counts as checked only when every child is; one unchecked child clears it, and
		// the check then walks up to the root.
		boolean isParentChecked = true;
		for (RosterBean bean : parent.children) {
			if (!bean.isChecked) {
				isParentChecked = false;
				break;
			}
		}
		parent.isChecked = isParentChecked;
		updateParentChecked(parent);
	}

	@Override
	public void onMembersLoaded(List<DepartmentAndMemberBean> departments) {
		// Clearing the rows and resetting the counter makes member row ids restart with each load.
		if (rosters != null && rosters.size() > 0) {
			rosters.clear();
		}
		memberRowCount = 0;
		if (departments != null) {
			flattenDepartments(departments);
			adapter.setMembers(rosters);
		}
	}

	@Override
	public void onSubmitted() {
		ToastUtils.show(this, "操作成功");
		finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		ToastUtils.show(this, message);
	}

	private void flattenDepartments(List<DepartmentAndMemberBean> departments) {
		for (DepartmentAndMemberBean d : departments) {
			RosterBean deptRoster = new RosterBean();
			// Non-positive department ids are shifted by Integer.MAX_VALUE / 128, which is
			// 16777215. Example: id 0 becomes 16777215 and id -2 becomes 16777213.
			if (d.id > 0) {
				deptRoster.id = d.id;
			} else {
				deptRoster.id = d.id + Integer.MAX_VALUE / 128;
			}
			deptRoster.parent_id = d.parent_id;
			deptRoster.charger_id = d.charger_id;
			deptRoster.title = d.title;
			deptRoster.parent_name = d.parent_name;
			deptRoster.charger = d.charger;
			// Department rows carry member_id -1 and isMember 0, and the submit loop uses isMember
			// to skip them.
			deptRoster.member_id = -1;
			deptRoster.member_name = null;
			deptRoster.member_phone = null;
			deptRoster.member_avatar = null;
			deptRoster.isMember = 0;
			deptRoster.isCharger = 0;
			deptRoster.isChecked = false;
			rosters.add(deptRoster);
			if (d.members != null && d.members.size() > 0) {
				for (DepartmentAndMemberBean.Members m : d.members) {
					RosterBean memberRoster = new RosterBean();
					if (d.id > 0) {
						// Example: the first member row of this load gets 16777215 + 1 = 16777216.
						// parent_id always equals the department row's id: as is when positive,
						// shifted otherwise.
						memberRoster.id = Integer.MAX_VALUE / 128 + (++memberRowCount);
						memberRoster.parent_id = d.id;
					} else {
						memberRoster.id = Integer.MAX_VALUE / 128 + (++memberRowCount);
						memberRoster.parent_id = d.id + Integer.MAX_VALUE / 128;
					}
					memberRoster.charger_id = -1;
					memberRoster.title = null;
					memberRoster.parent_name = null;
					memberRoster.charger = null;
					memberRoster.member_id = m.id;
					memberRoster.member_name = m.name;
					memberRoster.member_phone = m.phone;
					memberRoster.member_avatar = m.avatar;
					memberRoster.member_friend = m.friend;
					memberRoster.isMember = 1;
					// A member whose id equals the department's charger_id is flagged as its
					// charger.
					if (m.id == d.charger_id) {
						memberRoster.isCharger = 1;
					} else {
						memberRoster.isCharger = 0;
					}
					memberRoster.isChecked = false;
					rosters.add(memberRoster);
				}
			}
			if (d.sub != null && d.sub.size() > 0) {
				// Sub-departments are flattened after this department's members, keeping the
				// depth-first order; memberRowCount carries on across the recursion.
				flattenDepartments(d.sub);
			}
		}
	}
}
