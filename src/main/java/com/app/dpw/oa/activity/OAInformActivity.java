/*
 * Lets the user pick the people to notify from the member list, grouped by department in an
 * expandable list with a check box for each group and each member. onMembersLoaded builds four
 * parallel structures indexed by group (names, members, group states and member states) and hands
 * them to the adapter. onGroupCheck and onChildClick flip entries and push the state back to the
 * adapter. The complete button collects every checked member and returns them as "extra:list" with
 * RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.FrameLayout;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.InformMemberExpandableAdapter;
import com.app.dpw.oa.adapter.InformMemberExpandableAdapter.OnGroupCheckListener;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.oa.request.MemberListRequest.MemberListCallback;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class OAInformActivity extends BaseActivity implements OnClickListener,
		OnChildClickListener, OnGroupCheckListener, MemberListCallback {
	
	private FrameLayout searchLayout;
	private PullToRefreshExpandableListView memberListView;
	private InformMemberExpandableAdapter memberAdapter;
	
	private MemberListRequest memberRequest;
	
	private ArrayList<String> departmentNames;
	/**
	 * memberGroups.get(i) holds the members of departmentNames.get(i), and the same i keys
	 * groupChecked and childChecked.
	 */
	private ArrayList<ArrayList<OAMemberListBean>> memberGroups;
	
	// 全选-子选择元素
	private SparseBooleanArray groupChecked = null;
	/**
	 * Keyed by group index. Each inner array is keyed by the member's index within its group, with
	 * keys 0..n-1.
	 */
	private SparseArray<SparseBooleanArray> childChecked = null;

	@Override
	protected void initContent(Bundle savedInstanceState, String viewTag) {
		setContentView(R.layout.oa_activity_select_dept_member);
		new TitleBar(this).setTitleRes(R.string.inform_people).setLeftText(R.string.back).setLeftClickListener(this).setRightTextRes(R.string.complete).setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		searchLayout = (FrameLayout) findViewById(R.id.btn_search);
		memberListView = (PullToRefreshExpandableListView) findViewById(R.id.member_list);
		searchLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		departmentNames = new ArrayList<String>();
		memberGroups = new ArrayList<ArrayList<OAMemberListBean>>();
		groupChecked = new SparseBooleanArray();
		childChecked = new SparseArray<SparseBooleanArray>();
		memberAdapter = new InformMemberExpandableAdapter(this);
		memberListView.getRefreshableView()
				.setAdapter(memberAdapter);
		memberListView.getRefreshableView()
				.setOnChildClickListener(this);
		memberAdapter.setOnGroupCheckListener(this);
		memberRequest = new MemberListRequest();
		memberRequest.setCallback(this);
		memberRequest.loadMembers("100000", 1);
	}

	@Override
	public void onMembersLoaded(List<OAMemberListBean> data) {
		// Every load rebuilds all four structures, so indices start again at 0.
		departmentNames.clear();
		memberGroups.clear();
		groupChecked.clear();
		childChecked.clear();
		ArrayList<OAMemberListBean> others = new ArrayList<OAMemberListBean>();
		// Members without a department title are held back for a final extra group.
		for (OAMemberListBean bean : data) {
			if (!TextUtils.isEmpty(bean.department_title)) {
				departmentNames.add(bean.department_title);
			} else {
				others.add(bean);
			}
		}
		// Removes duplicates while keeping first-seen order, so groups appear in the order their
		// department first occurs in data.
		departmentNames = uniqueNames(departmentNames);
		for (int i = 0; i < departmentNames.size(); i++) {
			ArrayList<OAMemberListBean> group = new ArrayList<OAMemberListBean>();
			SparseBooleanArray child = new SparseBooleanArray();
			for (OAMemberListBean bean : data) {
				if (departmentNames.get(i).equals(bean.department_title)) {
					// Appends with key group.size() before adding, so each member's key equals its
					// index in the group.
					child.append(group.size(), false);
					group.add(bean);
				}
			}
			memberGroups.add(group);
			groupChecked.append(i, false);
			childChecked.append(i, child);
		}
		// The extra group takes index departmentNames.size(), the slot right after the last
		// department; with 3 departments it lands at index 3.
		if (others.size() > 0) {
			groupChecked.append(departmentNames.size(), false);
			SparseBooleanArray child = new SparseBooleanArray();
			for (int i = 0; i < others.size(); i++) {
				child.append(i, false);
			}
			childChecked.append(departmentNames.size(), child);
			departmentNames.add("其他");
			memberGroups.add(others);
		}
		memberAdapter.setData(departmentNames, memberGroups);
		memberAdapter.setCheckedState(groupChecked, childChecked);
	}
	
	@Override
    public void onError(String error, int errno) {
        ToastUtils.show(this, error);
    }

	private ArrayList<String> uniqueNames(ArrayList<String> names) {
		// Keeps the first occurrence of each name in its original order, e.g. [A, B, A] gives [A,
		// B].
		ArrayList<String> tempUserIdGroups = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++) {
			String tempUserIdGroup = names.get(i);
			if (!tempUserIdGroups.contains(tempUserIdGroup)) {
				tempUserIdGroups.add(tempUserIdGroup);
			}
		}
		return tempUserIdGroups;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
			ArrayList<OAMemberListBean> temps = new ArrayList<OAMemberListBean>();
			// Reads groups and members by index, which works because the keys run contiguously
			// from 0. Selected members come out in group order.
			for (int i = 0; i < childChecked.size(); i++) {
				for (int j = 0; j < childChecked.get(i).size(); j++) {
					if (childChecked.get(i).get(j)) {
						temps.add(memberGroups.get(i).get(j));
					}
				}
			}
			// With nothing checked, the screen stays open and shows a prompt.
			if(temps.size() < 1){
				ToastUtils.show(this, R.string.please_choose);
			} else {
				Intent intent = getIntent();
				intent.putParcelableArrayListExtra("extra:list", temps);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onGroupCheck(int groupPosition) {
		// Toggles the whole group and copies the new state to every member. A group not marked
		// checked, even if partly checked, becomes all checked; a group marked checked becomes all
		// cleared.
		boolean isChecked = groupChecked.get(groupPosition);
		groupChecked.append(groupPosition, !isChecked);
		SparseBooleanArray child = childChecked.get(groupPosition);
		for (int i = 0; i < child.size(); i++) {
			child.append(i, !isChecked);
		}
		memberAdapter.setCheckedState(groupChecked, childChecked);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// append on an existing key replaces its value, so this flips one member.
		boolean isChecked = childChecked.get(groupPosition).get(childPosition);
		childChecked.get(groupPosition).append(childPosition, !isChecked);
		int checkedNum = 0;
		for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
			if (childChecked.get(groupPosition).get(i)) {
				checkedNum++;
			}
		}
		// The group box is checked only when every member in it is checked; for example, 2 checked
		// out of 3 leaves it clear.
		if (childChecked.get(groupPosition).size() == checkedNum) {
			groupChecked.append(groupPosition, true);
		} else {
			groupChecked.append(groupPosition, false);
		}
		memberAdapter.setCheckedState(groupChecked, childChecked);
		return false;
	}
	
}
