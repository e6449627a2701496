/*
 * Loads the company's department tree, flattens it into a list of department and member rows,
 * hides members whose ids arrived in the "extra:list" extra, and lets the user pick one member.
 * initData reads the excluded ids, wires the adapter and starts the request. onDepartmentsLoaded
 * rebuilds rosterList through the recursive addRosterItems and hands it to the adapter. Tapping a
 * member row returns that member as an OAMemberListBean under "extra:bean" with RESULT_OK and
 * closes the screen.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.RosterTreeAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest.Callback;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OAForwardActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener, Callback {

	/**
	 * Member ids to leave out of the list. They are kept as strings and compared with
	 * String.valueOf(member_id), and the list is empty when the extra is absent or empty.
	 */
	private ArrayList<String> selectedIds;
	private ListView listView;
	/**
	 * Flat, depth-first list filled by addRosterItems and given to the adapter: each department
	 * row is followed by its member rows, then by its subdepartments' rows.
	 */
	private ArrayList<RosterBean> rosterList;
	private RosterTreeAdapter adapter;
	/** Member rows numbered so far in the current load. */
	private int memberRowCount;

	@Override
	protected void initContent(Bundle savedInstanceState, String arg) {
		setContentView(R.layout.oa_roster_activity);
		new TitleBar(this).setTitleRes(R.string.forwarded).setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list);
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		selectedIds = new ArrayList<String>();
		if (bundle != null) {
			ArrayList<String> temps = bundle
					.getStringArrayList("extra:list");
			if (temps != null && temps.size() > 0) {
				selectedIds.addAll(temps);
			}
		}
		rosterList = new ArrayList<RosterBean>();
		adapter = new RosterTreeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		new DepartmentAndMemberListRequest(this).getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDepartmentsLoaded(List<DepartmentAndMemberBean> beans) {
		// Clearing the list and resetting the counter lets a repeated load rebuild the list from
		// scratch, so member ids start again at 16777216 instead of growing across loads.
		if(rosterList != null && rosterList.size() > 0){
			rosterList.clear();
		}
		memberRowCount = 0;
		if (beans != null) {
			addRosterItems(beans);
			if(selectedIds != null && selectedIds.size() > 0 && rosterList.size() > 0){
				// Walks backwards so remove(i) only shifts rows already checked. Department rows
				// carry member_id -1, so they stay unless "-1" is among the excluded ids.
				for (int i = rosterList.size() - 1; i >= 0; i--) {
					RosterBean temp = rosterList.get(i);
					if(temp != null){
						String memberId = String.valueOf(temp.member_id);
						for (String id : selectedIds) {
							if(memberId.equals(id)){
								rosterList.remove(i);
								break;
							}
						}
					}
				}
			}
			adapter.setRoster(rosterList);
		}
	}

	@Override
	public void onError(String error, int errno) {
		ToastUtils.show(this, error);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		RosterBean temp = (RosterBean) adapterView
				.getItemAtPosition(position);
		// Only leaf rows with isMember 1 are returned; department rows fall through to the toast.
		// The department title and parent name are read from temp.parent.
		if (temp != null && temp.isLeaf() && temp.isMember == 1) {
			OAMemberListBean bean = new OAMemberListBean();
			bean.id = String.valueOf(temp.member_id);
			bean.name = temp.member_name;
			bean.avatar = temp.member_avatar;
			bean.department_title = temp.parent.title;
			bean.parent_title = temp.parent.parent_name;
			bean.department_id = String.valueOf(temp.parent_id);
			bean.phone = temp.member_phone;
			// Reuses the launching intent, so the result carries its original extras alongside
			// "extra:bean".
			Intent intent = getIntent();
			intent.putExtra("extra:bean", bean);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			ToastUtils.show(this, "该成员数据异常,请重新选择");
		}
	}

	private void addRosterItems(List<DepartmentAndMemberBean> beans) {
		for (DepartmentAndMemberBean bean : beans) {
			RosterBean item = new RosterBean();
			// Positive department ids are kept as they are; zero or negative ones are shifted up
			// by 16777215, e.g. 0 becomes 16777215 and -3 becomes 16777212.
			if (bean.id > 0) {
				item.id = bean.id;
			} else {
				item.id = bean.id + 16777215;
			}
			item.parent_id = bean.parent_id;
			item.charger_id = bean.charger_id;
			item.title = bean.title;
			item.parent_name = bean.parent_name;
			item.charger = bean.charger;
			// Department rows get placeholder member fields: member_id -1, a null name, phone and
			// avatar, and isMember 0.
			item.member_id = -1;
			item.member_name = null;
			item.member_phone = null;
			item.member_avatar = null;
			item.isMember = 0;
			item.isCharger = 0;
			item.isChecked = false;
			rosterList.add(item);
			if (bean.members != null && bean.members.size() > 0) {
				for (DepartmentAndMemberBean.Members member : bean.members) {
					RosterBean children = new RosterBean();
					// A member row's id is 16777215 plus its running position among the member
					// rows of this load, e.g. the first gives 16777216. Its parent_id always equals
					// the id given to the department row above, shifted or not.
					if (bean.id > 0) {
						children.id = 16777215 + (++memberRowCount);
						children.parent_id = bean.id;
					} else {
						children.id = 16777215 + (++memberRowCount);
						children.parent_id = bean.id
								+ 16777215;
					}
					children.charger_id = -1;
					children.title = null;
					children.parent_name = null;
					children.charger = null;
					children.member_id = member.id;
					children.member_name = member.name;
					children.member_phone = member.phone;
					children.member_avatar = member.avatar;
					children.member_friend = member.friend;
					children.isMember = 1;
					// The member whose id equals the department's charger_id is marked as its
					// charger.
					if(member.id == bean.charger_id){
						children.isCharger = 1;
					} else {
						children.isCharger = 0;
					}
					children.isChecked = false;
					rosterList.add(children);
				}
			}
			// Recursion appends subdepartments after the parent's members. memberRowCount keeps
			// counting through the recursion, so member row ids stay distinct within one load.
			if (bean.sub != null && bean.sub.size() > 0) {
				addRosterItems(bean.sub);
			}
		}

	}

}
