/*
 * Shows the organisation tree of departments and members, and returns the single member the user
 * taps to the caller under "extra:bean". onDepartmentsLoaded flattens the tree into rosters, a
 * department row followed by its members and then its sub-departments. It removes members the
 * caller already listed in "extra:list" and usually the current user, then passes the list to
 * RosterTreeAdapter. A tap on a member row builds an OAMemberListBean, sets RESULT_OK and
 * finishes. A tap on any other row does nothing here.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.oa.adapter.RosterTreeAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员单项
 */

public class SelectMemberRadioActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentAndMemberListRequest.Callback {

    private ListView listView;
    private ArrayList<RosterBean> rosters;
    private RosterTreeAdapter adapter;
    private ArrayList<OAMemberListBean> selectedMembers;
    private String currentUserId;//当前用户id

    /**
     * Set from "extra:is_self", whose default is false, so the current user is removed unless the
     * caller passes true.
     */
    private boolean selfExcluded = false;//true-列表保留当前用户, false-从列表中移除当前用户

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_roster_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitle("选择成员").getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Holds the caller's earlier picks, which are only used to hide those members from the
        // list.
        selectedMembers = new ArrayList<>();
        if (bundle != null) {
            ArrayList<OAMemberListBean> list = bundle.getParcelableArrayList("extra:list");
            selfExcluded = bundle.getBoolean("extra:is_self", false);
            if (list != null && list.size() > 0) {
                selectedMembers.addAll(list);
            }
        }
        rosters = new ArrayList<>();
        adapter = new RosterTreeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        currentUserId = ConfigPrefs.getInstance().getUserId();
        DepartmentAndMemberListRequest presenter = new DepartmentAndMemberListRequest(this);
        presenter.getClient();//请求组织结构树数据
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RosterBean bean = (RosterBean) parent.getItemAtPosition(position);
        // Taps on department rows fall through without a result, and the activity stays open.
        if (bean.isLeaf() && bean.isMember == 1) {//点击只会和具体的成员有关系
            OAMemberListBean item = new OAMemberListBean();
            item.id = String.valueOf(bean.member_id);
            item.name = bean.member_name;
            item.avatar = bean.member_avatar;
            item.department_title = bean.title;
            item.parent_title = bean.parent_name;
            // Undoes the member row id formula from flattenDepartments to get back the department
            // id. For example, department 5 and member 12 give row id 16777232, and 16777232 − 12
            // − 16777215 = 5. For department -2 the result is -2, the unshifted id.
            item.department_id = String.valueOf(bean.id - bean.member_id - 16777215);
            item.phone = bean.member_phone;
            Intent intent = getIntent();
            intent.putExtra("extra:bean", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDepartmentsLoaded(List<DepartmentAndMemberBean> result) {
        if (rosters != null && rosters.size() > 0) {
            rosters.clear();
        }
        if (result != null) {
            flattenDepartments(result);
            if (selectedMembers != null && selectedMembers.size() > 0 && rosters.size() > 0) {
                // Loops backwards so each removal shifts only rows already checked. Ids are
                // compared as strings, and department rows carry member_id -1.
                for (int i = rosters.size() - 1; i >= 0; i--) {
                    RosterBean bean = rosters.get(i);
                    if (bean != null) {
                        String member_id = String.valueOf(bean.member_id);
                        for (OAMemberListBean memberBean : selectedMembers) {
                            if (member_id.equals(memberBean.id)) {
                                rosters.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            //从列表中移除当前用户
            if (!selfExcluded && !TextUtils.isEmpty(currentUserId) && rosters.size() > 0) {
                outer:
                for (int i = rosters.size() - 1; i >= 0; i--) {
                    RosterBean bean = rosters.get(i);
                    if (bean != null) {
                        String member_id = String.valueOf(bean.member_id);
                        if (currentUserId.equals(member_id)) {
                            rosters.remove(i);
                            break outer;
                        }
                    }
                }
            }
            // Skipped for a null result, so the adapter keeps its earlier rows.
            adapter.setRoster(rosters);
        }
    }

    @Override
    public void onError(String error, int statusCode) {
        ToastUtils.show(this, error);
    }


    /**
     * 扁平化数据结构
     *
     * @param result 树型数据结构
     */
    private void flattenDepartments(List<DepartmentAndMemberBean> result) {
        for (DepartmentAndMemberBean node : result) {
            RosterBean bean = new RosterBean();
            if (node.id > 0) {
                bean.id = node.id;
            } else {
                // Shifts non-positive department ids, so 0 becomes 16777215. The member rows'
                // parent_id below uses the same value.
                bean.id = node.id + 16777215;
            }
            bean.parent_id = node.parent_id;
            bean.charger_id = node.charger_id;
            bean.title = node.title;
            bean.parent_name = node.parent_name;
            bean.charger = node.charger;
            bean.member_id = -1;
            bean.member_name = null;
            bean.member_phone = null;
            bean.member_avatar = null;
            bean.isMember = 0;
            bean.isCharger = 0;
            bean.isChecked = false;
            rosters.add(bean);
            /**
             * 部门内成员与下属部门在同一级
             */
            if (node.members != null && node.members.size() > 0) {
                ArrayList<DepartmentAndMemberBean.Members> members = node.members;
                for (DepartmentAndMemberBean.Members member : members) {
                    RosterBean memberA = new RosterBean();
                    if (node.id > 0) {
                        // Both branches use the same id formula, so department 5 with member 12
                        // gives 5 + 12 + 16777215 = 16777232. Only parent_id differs, using the
                        // shifted department id for ids of 0 or below.
                        memberA.id = node.id + member.id + 16777215;
                        memberA.parent_id = node.id;
                    } else {
                        memberA.id = node.id + member.id + 16777215;
                        memberA.parent_id = node.id + 16777215;
                    }
                    memberA.charger_id = -1;
                    memberA.title = null;
                    memberA.parent_name = null;
                    memberA.charger = null;
                    memberA.member_id = member.id;
                    memberA.member_name = member.name;
                    memberA.member_phone = member.phone;
                    memberA.member_avatar = member.avatar;
                    memberA.member_friend = member.friend;
                    memberA.isMember = 1;
                    // A member row is flagged as the department's charger when its member id
                    // equals that department's charger_id.
                    if (member.id == node.charger_id) {
                        memberA.isCharger = 1;
                    } else {
                        memberA.isCharger = 0;
                    }
                    memberA.isChecked = false;
                    rosters.add(memberA);
                }
            }

            if (node.sub != null && node.sub.size() > 0) {
                flattenDepartments(node.sub);
            }
        }
    }


}
