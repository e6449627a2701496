/*
 * Fetches the full member list, removes members whose ids were passed in, and regroups the rest by
 * department title, with a trailing "其他" group for members without one. The checked state lives in
 * groupChecked and childChecked, keyed by the same positions as departmentTitles and memberGroups.
 * The adapter's group-check callback and child clicks both edit these arrays and push them back
 * with setCheckedStates. Checking a group sets all its members to the group's new state, and a
 * group shows checked only while all of its members are.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberExpandableAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员
 */
public class OACompanyMemberListActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener,
        MemberExpandableAdapter.GroupCheckListener, MemberListRequest.MemberListCallback {

    /**
     * Multi-select member list grouped by department. Ids passed in "extra:list" are hidden, and
     * the chosen beans are returned under "extra:list" with RESULT_OK.
     */
    private ExpandableListView expandableListView;

    private ArrayList<String> departmentTitles;
    private ArrayList<ArrayList<OAMemberListBean>> memberGroups;
    private MemberListRequest memberQuery;
    private MemberExpandableAdapter adapter;
    /**
     * Ids are compared with each bean's id using equals, through contains.
     */
    private ArrayList<String> selectedIds;

    private LoadMoreFooter emptyView;


    private SparseBooleanArray groupChecked = null;
    private SparseArray<SparseBooleanArray> childChecked = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_activity_company_member_list);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.member_list)
                .setRightTextRes(R.string.sure).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {

        expandableListView = (ExpandableListView) findViewById(R.id.list);
        expandableListView.setOnChildClickListener(this);
    }

    @Override
    protected void initData() {
        selectedIds = new ArrayList<String>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing or empty list leaves selectedIds empty, so no member is removed.
            ArrayList<String> temp = extras.getStringArrayList("extra:list");
            if (temp != null && temp.size() > 0) {
                selectedIds.addAll(temp);
            }
        }
        emptyView = new LoadMoreFooter(this);

        departmentTitles = new ArrayList<String>();
        memberGroups = new ArrayList<ArrayList<OAMemberListBean>>();
        groupChecked = new SparseBooleanArray();
        childChecked = new SparseArray<SparseBooleanArray>();

        adapter = new MemberExpandableAdapter(this);
        expandableListView.setAdapter(adapter);

        adapter.setListener(this);

        memberQuery = new MemberListRequest();
        memberQuery.setCallback(this);
        // The response arrives in onMembersLoaded or onError through the callback set just above.
        memberQuery.loadMembers("100000", 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            case R.id.right_tv:
                ArrayList<OAMemberListBean> selectedList = new ArrayList<OAMemberListBean>();
                // Walks every group and child position and collects checked members in group
                // order. Group keys are 0..n-1 with no gaps, so get(i) is a list index.
                for (int i = 0; i < childChecked.size(); i++) {
                    for (int t = 0; t < childChecked.get(i).size(); t++) {
                        if (childChecked.get(i).get(t)) {
                            selectedList.add(memberGroups.get(i).get(t));
                        }
                    }
                }
                if (selectedList.size() < 1) {
                    ToastUtils.show(this, R.string.please_choose);
                    return;
                }

                // The launching intent is reused, so its original extras go back together with the
                // chosen beans.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra:list", selectedList);
                setResult(RESULT_OK, intent);
                finish();
        }

    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> members) {

        // On a null or empty response only the empty state is shown, and the previously built
        // groups and checks stay as they were.
        if (members != null && members.size() >= 1) {
            // 去掉已经选过的成员
            for (int i = members.size() - 1; i >= 0; i--) {
                if (selectedIds.contains(members.get(i).id)) {
                    members.remove(i);
                }
            }

            // If every member was filtered out, the empty state is shown, and the grouping below
            // still runs on the empty list, leaving the adapter with no groups.
            if (members.size() >= 1) {
                emptyView.setEmpty(false).show();
            } else {
                emptyView.setEmpty(true).show();
            }

            departmentTitles.clear();
            memberGroups.clear();
            groupChecked.clear();
            childChecked.clear();
            ArrayList<OAMemberListBean> otherMembers = new ArrayList<OAMemberListBean>();

            for (OAMemberListBean bean : members) {
                // TextUtils.isEmpty also treats a null title as empty, so such members fall into
                // otherMembers.
                if (!TextUtils.isEmpty(bean.department_title)) {
                    departmentTitles.add(bean.department_title);
                } else {
                    otherMembers.add(bean);
                }
            }
            // Titles are deduplicated and first-appearance order is kept, which fixes the group
            // order.
            departmentTitles = removeDuplicates(departmentTitles);

            for (int i = 0; i < departmentTitles.size(); i++) {
                ArrayList<OAMemberListBean> groupMembers = new ArrayList<OAMemberListBean>();
                SparseBooleanArray memberArray = new SparseBooleanArray();
                for (OAMemberListBean bean : members) {
                    // Each child key equals the member's position in groupMembers, keeping both
                    // aligned.
                    if (departmentTitles.get(i).equals(bean.department_title)) {
                        memberArray.append(groupMembers.size(), false);
                        groupMembers.add(bean);
                    }
                }
                memberGroups.add(groupMembers);
                groupChecked.append(i, false);
                childChecked.append(i, memberArray);
            }

            if (otherMembers.size() > 0) {
                // The "其他" key is departmentTitles.size() read before the title is added, so with
                // 3 departments it gets key 3 and its title lands at index 3.
                groupChecked.append(departmentTitles.size(), false);
                SparseBooleanArray otherMemberArray = new SparseBooleanArray();
                for (int i = 0; i < otherMembers.size(); i++) {
                    otherMemberArray.append(i, false);
                }
                childChecked.append(departmentTitles.size(), otherMemberArray);
                departmentTitles.add("其他");
                memberGroups.add(otherMembers);
            }

            adapter.setData(departmentTitles, memberGroups);
            adapter.setCheckedStates(groupChecked, childChecked);
        } else {
            emptyView.setEmpty(true).show();
        }
    }

    /**
     * Keeps the first occurrence of each string, compared with equals. Each contains call scans
     * the result list, so the cost grows with the square of the input size.
     */
    private ArrayList<String> removeDuplicates(ArrayList<String> src) {
        ArrayList<String> result = new ArrayList<String>();
        String temp;
        for (int i = 0; i < src.size(); i++) {
            temp = src.get(i);
            if (!result.contains(temp)) {
                result.add(temp);
            }
        }
        return result;
    }

    @Override
    public void onError(String errorMessage, int code) {
        // Concatenating with an empty string turns a null message into the text "null".
        ToastUtils.show(OACompanyMemberListActivity.this, errorMessage +"");
    }

    @Override
    public void onGroupCheck(int groupPosition) {
        // The group is toggled and every member is forced to the new state. For example, an
        // unchecked group with members [true, false] becomes checked with [true, true].
        boolean currentState = groupChecked.get(groupPosition);
        groupChecked.append(groupPosition, !currentState);
        SparseBooleanArray currentGroupMembers = childChecked.get(groupPosition);

        // Child keys 0..size-1 are assumed to have no gaps, as built in onMembersLoaded.
        for (int i = 0; i < currentGroupMembers.size(); i++) {
            currentGroupMembers.append(i, !currentState);
        }

        adapter.setCheckedStates(groupChecked, childChecked);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        boolean current = childChecked.get(groupPosition).get(childPosition);
        // append on an existing key replaces its value, so this flips the member's state.
        childChecked.get(groupPosition).append(childPosition, !current);
        int selectedNumber = 0;
        for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
            if (childChecked.get(groupPosition).get(i)) {
                selectedNumber++;
            }
        }
        // The group is marked checked only when all members are checked. For example, checking the
        // third of 3 members sets it true, and unchecking any member sets it false.
        if (childChecked.get(groupPosition).size() == selectedNumber) {
            groupChecked.append(groupPosition, true);
        } else {
            groupChecked.append(groupPosition, false);
        }
        adapter.setCheckedStates(groupChecked, childChecked);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
