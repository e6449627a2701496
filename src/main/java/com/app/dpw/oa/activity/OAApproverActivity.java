/*
 * Fetches the full member list once, regroups it by department title, and keeps the checked state
 * in two sparse arrays that are handed to the adapter after every change. Clicking a member row
 * toggles that member and opens a bottom sheet asking for confirmation. The sheet's sure button
 * walks childChecked and memberGroups together, so their group and child positions must stay
 * aligned. onChildClick will not toggle the row of the signed-in user.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.RosterExpandableAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks approvers from the company member list, grouped by department. Confirming returns every
 * checked member under "extra:list" with RESULT_OK.
 */
public class OAApproverActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, RosterExpandableAdapter.OnRosterListener, MemberListRequest.MemberListCallback {

    /**
     * Position i here names group i in memberGroups. When some members have no department title,
     * the last group is the "其他" bucket for them.
     */
    private ArrayList<String> departmentTitles;
    private ArrayList<ArrayList<OAMemberListBean>> memberGroups;
    private PullToRefreshExpandableListView memberListView;
    private FrameLayout searchButton;

    private RosterExpandableAdapter adapter;
    private MemberListRequest memberQuery;

    //选中的审核人
    private OAMemberListBean selectedMember;


    //popwindow
    private EditText refuseReasonEdit;
    BottomPopupWindow actionSheet;
    private TextView cancelButton;
    private TextView operateTitle;
    private TextView sureButton;

    /**
     * Keyed by group position. The value is true only while every member of that group is checked.
     */
    private SparseBooleanArray groupChecked = null;
    /**
     * Outer key is the group position and inner key is the child position. Keys run 0..n-1 with no
     * gaps, so they can be used directly as list indices into memberGroups.
     */
    private SparseArray<SparseBooleanArray> childChecked = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_activity_select_dept_member);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("审批人").setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();

    }

    @Override
    protected void initViews() {
        searchButton = (FrameLayout) findViewById(R.id.btn_search);
        memberListView = (PullToRefreshExpandableListView) findViewById(R.id.member_list);

        searchButton.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        departmentTitles = new ArrayList<String>();
        memberGroups = new ArrayList<ArrayList<OAMemberListBean>>();
        groupChecked = new SparseBooleanArray();
        childChecked = new SparseArray<SparseBooleanArray>();
        adapter = new RosterExpandableAdapter(this);
        memberListView.getRefreshableView().setAdapter(adapter);
        memberListView.getRefreshableView().setOnChildClickListener(this);
        // The sheet and its title view must exist before the first child click, because
        // onChildClick writes to operateTitle and shows actionSheet.
        initActionSheet();
        memberQuery = new MemberListRequest();
        adapter.setListener(this);
        memberQuery.setCallback(this);
        // The response comes back through the callback registered above, in onMembersLoaded or
        // onError.
        memberQuery.loadMembers("100000", 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            case R.id.cancel:
                actionSheet.dismiss();
                break;
            case R.id.sure:
                // Collects checked members across all groups in group order. For example, child 1
                // checked in group 0 and child 0 in group 2 gives [group0[1], group2[0]].
                ArrayList<OAMemberListBean> selectedList = new ArrayList<OAMemberListBean>();
                for (int i = 0; i < childChecked.size(); i++) {
                    for (int t = 0; t < childChecked.get(i).size(); t++) {
                        if (childChecked.get(i).get(t)) {
                            selectedList.add(memberGroups.get(i).get(t));
                        }
                    }
                }
                // With nothing checked the sheet stays open and only a toast is shown.
                if (selectedList.size() < 1) {
                    ToastUtils.show(this, R.string.please_choose);
                    return;
                }

                // The intent that started this screen is reused, so its original extras travel
                // back along with the list.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra:list", selectedList);
                setResult(RESULT_OK, intent);
                actionSheet.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> members) {

        // All four structures are cleared, so a repeated load rebuilds the groups instead of
        // appending to the old ones.
        departmentTitles.clear();
        memberGroups.clear();
        groupChecked.clear();
        childChecked.clear();
        ArrayList<OAMemberListBean> otherMembers = new ArrayList<OAMemberListBean>();

        for (OAMemberListBean bean : members) {
            // TextUtils.isEmpty also treats a null title as empty, so members with no department
            // end up in otherMembers.
            if (!TextUtils.isEmpty(bean.department_title)) {
                departmentTitles.add(bean.department_title);
            } else {
                otherMembers.add(bean);
            }
        }
        // Duplicates are dropped and first-appearance order is kept, e.g. [Sales, HR, Sales]
        // becomes [Sales, HR].
        departmentTitles = removeDuplicates(departmentTitles);

        for (int i = 0; i < departmentTitles.size(); i++) {
            ArrayList<OAMemberListBean> groupMembers = new ArrayList<OAMemberListBean>();
            SparseBooleanArray memberArray = new SparseBooleanArray();
            // The full member list is rescanned once per department. Each child key equals the
            // member's position in groupMembers, so the keys line up with that list.
            for (OAMemberListBean bean : members) {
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
            // The "其他" group's key is departmentTitles.size() read before the title is added. With
            // two departments it gets key 2, and its title then lands at index 2.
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
        // Every entry starts unchecked after a load.
        adapter.restoreState(groupChecked, childChecked);
    }

    @Override
    public void onError(String errorMessage, int code) {
        ToastUtils.show(this, errorMessage);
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
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // groupPosition and childPosition index straight into childChecked and memberGroups, which
        // rely on the aligned keys built in onMembersLoaded.
        boolean current = childChecked.get(groupPosition).get(childPosition);
        selectedMember = memberGroups.get(groupPosition).get(childPosition);
        String userId = ConfigPrefs.getInstance().getUserId();
        // selectedMember.id must be non-null here, because equals is called on it.
        if(selectedMember.id.equals(userId)){
            ToastUtils.show(OAApproverActivity.this, "审批人不能选择自己");
        }else{
            // append on a key that already exists replaces its value, so this flips the member's
            // state.
            childChecked.get(groupPosition).append(childPosition, !current);
            int selectedNumber = 0;
            for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
                if (childChecked.get(groupPosition).get(i)) {
                    selectedNumber++;
                }
            }
            // The group counts as checked only when all of its members are. For example, with 2 of
            // 3 checked the group stays false.
            if (childChecked.get(groupPosition).size() == selectedNumber) {
                groupChecked.append(groupPosition, true);
            } else {
                groupChecked.append(groupPosition, false);
            }
            operateTitle.setText("是否确认提交给" + selectedMember.name);
            actionSheet.show(expandableListView);
            // The adapter receives the updated arrays after each toggle so the checkboxes redraw.
            adapter.restoreState(groupChecked, childChecked);
        }
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    private void initActionSheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.oa_item_approve_refuse, null);
        actionSheet = new BottomPopupWindow(this, view);

        operateTitle = (TextView) view.findViewById(R.id.operate_title);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        sureButton = (TextView) view.findViewById(R.id.sure);
        refuseReasonEdit = (EditText) view.findViewById(R.id.edit_refuse_reason);
        // The layout includes a reason field, but this screen only asks for confirmation, so the
        // field is hidden.
        refuseReasonEdit.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        view.setOnTouchListener(new ApproverTouchListener(this));
    }
}
