/*
 * Shows the organisation tree with departments and their members, and lets the user check several
 * members before returning them to the caller. onDepartmentsLoaded flattens the tree into the
 * rosters list, which is shared with SelectMemberAdapter. That list holds one row per department,
 * followed by its members, then its sub-departments. It then drops members the caller already
 * chose and the current user. Row taps toggle isChecked on a node, push that state down to its
 * children and recompute each ancestor. The title bar's confirm button collects the checked member
 * rows into OAMemberListBean items and returns them under "extra:list".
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
import com.app.dpw.oa.adapter.SelectMemberAdapter;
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
 * 选择成员多项
 */
public class SelectMemberMultiActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentAndMemberListRequest.Callback {

    private ListView listView;
    private ArrayList<RosterBean> rosters;
    private SelectMemberAdapter adapter;
    /**
     * Members passed in by the caller under "extra:list". They are used only to remove those
     * members from the loaded list, not to pre-check them.
     */
    private ArrayList<OAMemberListBean> selectedMembers;
    /**
     * Read once in initData and compared as text with each row's member_id.
     */
    private String currentUserId;
    /** Member rows numbered so far in the current load. */
    private int memberRowCount;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_roster_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitle("选择成员")
                .setRightTextRes(R.string.sure)
                .setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        selectedMembers = new ArrayList<>();
        if (bundle != null) {
            ArrayList<OAMemberListBean> list = bundle.getParcelableArrayList("extra:list");
            if (list != null && list.size() > 0) {
                selectedMembers.addAll(list);
            }
        }
        rosters = new ArrayList<>();
        adapter = new SelectMemberAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        currentUserId = ConfigPrefs.getInstance().getUserId();
        // Kept as a local, because its callback is this activity and nothing else calls it.
        DepartmentAndMemberListRequest presenter = new DepartmentAndMemberListRequest(this);
        presenter.getClient();//请求组织结构树数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                ArrayList<OAMemberListBean> list = new ArrayList<>();
                for (RosterBean bean : rosters) {
                    // Only checked leaf rows that are members are collected. Checked department
                    // rows add nothing themselves, because checking a department already checked
                    // its member children.
                    if (bean.isLeaf() && bean.isMember == 1 && bean.isChecked) {
                        OAMemberListBean item = new OAMemberListBean();
                        item.id = String.valueOf(bean.member_id);
                        item.name = bean.member_name;
                        item.avatar = bean.member_avatar;
                        // The department title and the department's parent name come from the
                        // row's parent link, and department_id from the row's own parent_id.
                        item.department_title = bean.parent.title;
                        item.parent_title = bean.parent.parent_name;
                        item.department_id = String.valueOf(bean.parent_id);
                        item.phone = bean.member_phone;
                        list.add(item);
                    }
                }
                // With nothing checked, a toast is shown and the activity stays open.
                if (list.size() > 0) {
                    Intent intent = getIntent();
                    intent.putParcelableArrayListExtra("extra:list", list);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(this, "请选择");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RosterBean bean = (RosterBean) parent.getItemAtPosition(position);
        // A leaf with isMember 0 is a department that has no members or sub-departments. A
        // department that does have children can be toggled, and toggling it flips its whole
        // subtree.
        if (bean.isMember == 0 && bean.isLeaf()) {//选中无成员的部门,过滤
            ToastUtils.show(this, "不能选择没有成员的部门");
        } else {
            toggleChecked(bean);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 切换组织结构树节点的选中状态,同时影响链上其它节点的选中状态
     *
     * @param bean 选中节点
     */
    private void toggleChecked(RosterBean bean) {
        // The order matters. Children take the new state first, and then the ancestors are
        // recomputed, so each parent sees its children's final state.
        boolean isChecked = bean.isChecked;
        isChecked = !isChecked;
        bean.isChecked = isChecked;
        setChildrenChecked(bean, isChecked);
        refreshParentChecked(bean);
    }

    /**
     * 设置当前节点的下级节点的状态与当前节点一致
     */
    private void setChildrenChecked(RosterBean bean, boolean isChecked) {
        if (!bean.isLeaf()) {
            List<RosterBean> children = bean.children;
            for (RosterBean childBean : children) {
                childBean.isChecked = isChecked;
                // Recurses only into children that have their own children, and so covers every
                // level below the tapped node.
                if (childBean.children != null && childBean.children.size() > 0) {
                    setChildrenChecked(childBean, isChecked);
                }
            }
        }
    }

    /**
     * 刷新上级节点的状态, 下级节点全选时置为true,其它为false
     */
    private void refreshParentChecked(RosterBean bean) {
        // For example, a parent has three children and two are checked after a toggle, so it
        // becomes unchecked; once all three are checked, it becomes checked. The call then climbs
        // upward until a root, so the grandparent is recomputed from the new parent state as well.
        if (!bean.isRoot()) {
            RosterBean parent = bean.parent;
            boolean isChecked = true;
            for (RosterBean child : parent.children) {
                if (!child.isChecked) {
                    isChecked = false;
                    break;
                }
            }
            parent.isChecked = isChecked;
            refreshParentChecked(parent);
        }
    }

    @Override
    public void onDepartmentsLoaded(List<DepartmentAndMemberBean> result) {
        if (rosters != null && rosters.size() > 0) {
            rosters.clear();
        }
        // Resetting the counter makes member row ids start again at 16777216 on each load.
        memberRowCount = 0;
        if (result != null) {
            flattenDepartments(result);
            // Loops backwards so that removing index i shifts only rows that were already visited.
            // Each int member_id is compared as a string, so 42 matches a selected id of "42".
            // Department rows carry member_id -1.
            if (selectedMembers != null && selectedMembers.size() > 0 && rosters.size() > 0) {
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
            if (!TextUtils.isEmpty(currentUserId) && rosters.size() > 0) {
                // The labelled break stops after the first match found from the end, so if the
                // user appears in several departments, only the last of those rows is removed.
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
            // A null result skips this call, so the adapter is not updated.
            adapter.setMembers(rosters);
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
        // Department ids of 0 or below are shifted by 16777215, so 0 becomes 16777215 and -2
        // becomes 16777213. The members' parent_id uses the same shift, so members still point at
        // their department row.
        for (DepartmentAndMemberBean node : result) {
            RosterBean bean = new RosterBean();
            if (node.id > 0) {
                bean.id = node.id;
            } else {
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
                    // A member row id is 16777215 plus its running position among the member
                    // rows of this load, e.g. the first gives 16777216. Its parent_id is the
                    // department row's id, shifted when the department id is non-positive.
                    if (node.id > 0) {
                        memberA.id = 16777215 + (++memberRowCount);
                        memberA.parent_id = node.id;
                    } else {
                        memberA.id = 16777215 + (++memberRowCount);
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
                    // A member row is marked as the department's charger when its member id equals
                    // that department's charger_id.
                    if (member.id == node.charger_id) {
                        memberA.isCharger = 1;
                    } else {
                        memberA.isCharger = 0;
                    }
                    memberA.isChecked = false;
                    rosters.add(memberA);
                }
            }

            // Sub-departments are flattened after this node's members, so member rows come right
            // after their department row.
            if (node.sub != null && node.sub.size() > 0) {
                flattenDepartments(node.sub);
            }
        }
    }


}
