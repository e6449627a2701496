/*
 * Lets the user pick members from a paged, pull-to-refresh member list grouped by department, and
 * returns the picks to the caller. Pages of 20 come from MemberListRequest. Each onMembersLoaded
 * call appends the page to loadedMembers and rebuilds departmentTitles and memberGroups, which
 * stay parallel and are handed to SelectableMemberAdapter. Selection lives in each member's state
 * flag: a child click toggles one member and syncs its group checkbox, and a group checkbox change
 * pushes its value to every member of that group. The complete button gathers all flagged members
 * into the result intent.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.SelectableMemberAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OASelectDeptMemberActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, SelectableMemberAdapter.OnGroupCheckListener,
        MemberListRequest.MemberListCallback, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ExpandableListView>{

    private FrameLayout searchButton;
    private PullToRefreshExpandableListView memberList;
    private SelectableMemberAdapter memberAdapter;
    
    /**
     * 1-based page number of the latest request. Pull-to-refresh resets it to 1, which makes the
     * next onMembersLoaded discard earlier data.
     */
    private int pageIndex = 1;
    private MemberListRequest memberPresenter;
    private ArrayList<String> departmentTitles;
    /**
     * Holds one list per entry of departmentTitles at the same index. When present, the last entry
     * is the ungroupedMembers list under the fixed title.
     */
    private List<List<OAMemberListBean>> memberGroups;
    /**
     * Members with an empty department_title, accumulated across pages and cleared only on a
     * page-1 reload.
     */
    private ArrayList<OAMemberListBean> ungroupedMembers;
    /**
     * Every member received since the last page-1 reload; department groups are rebuilt from it on
     * each page.
     */
    private ArrayList<OAMemberListBean> loadedMembers = new ArrayList<OAMemberListBean>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_select_dept_member);
    }

    @Override
    protected void initViews() {
        searchButton = (FrameLayout) findViewById(R.id.btn_search);
        memberList = (PullToRefreshExpandableListView) findViewById(R.id.member_list);

        searchButton.setOnClickListener(this);
        searchButton.setVisibility(View.GONE);
        memberList.getRefreshableView().setOnChildClickListener(this);
        memberList.setOnRefreshListener(this);
        memberList.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        new TitleBar(this).setTitleRes(R.string.member_list).setLeftText(R.string.back)
                .setLeftClickListener(this).setRightTextRes(R.string.complete)
                .setRightClickListener(this).getTitleBar();

        memberPresenter = new MemberListRequest();
        loadMembers(pageIndex);
        memberPresenter.setCallback(this);
        
        departmentTitles = new ArrayList<String>();
        memberGroups = new ArrayList<List<OAMemberListBean>>();
        ungroupedMembers = new ArrayList<OAMemberListBean>();
        
        memberAdapter = new SelectableMemberAdapter(this);
        memberAdapter.setGroupCheckListener(this);
        memberList.getRefreshableView().setAdapter(memberAdapter);
    }

    private void loadMembers(int page){
        // The page size goes out as the string "20", the same figure onLastItemVisible multiplies
        // by.
        memberPresenter.loadMembers("20", page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                ArrayList<OAMemberListBean> chosenMembers = new ArrayList<OAMemberListBean>();
                // Walks every group, the ungrouped one included, collecting members whose state
                // flag is set.
                for (int i = 0; i < memberGroups.size(); i++) {
                    for (int j = 0; j < memberGroups.get(i).size(); j++) {
                        OAMemberListBean member = memberGroups.get(i).get(j);
                        if (member.state) {
                            chosenMembers.add(member);
                        }
                    }
                }
                // With nothing chosen the screen stays open and no result is set.
                if(chosenMembers.size() < 1){
                    ToastUtils.show(this, R.string.please_choose);
                    break;
                }
                // The result goes back on the launching intent under "extra:list", so any extras
                // the caller sent are returned with it.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra:list", chosenMembers);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> members) {
        memberList.onRefreshComplete();
        // A page-1 response after earlier data, as on refresh, wipes all four collections. The
        // size check skips the clear on the very first load, when they are already empty.
        if(pageIndex == 1 && departmentTitles != null && departmentTitles.size() > 0){
            departmentTitles.clear();
            memberGroups.clear();
            ungroupedMembers.clear();
            loadedMembers.clear();
        }
        // A null or empty page still pushes the current groups to the adapter, so a refresh that
        // returns nothing shows the cleared state.
        if (members == null || members.size() < 1) {
            memberAdapter.setData(departmentTitles, memberGroups);
            return;
        }

        loadedMembers.addAll(members);
        // The previous call appended the fixed ungrouped title last. It is dropped here so it can
        // be re-added at the end, after the new titles.
        if(ungroupedMembers.size() > 0){
            departmentTitles.remove(departmentTitles.size() - 1);
        }
        for (OAMemberListBean oaMemberListBean : members) {
            String department = oaMemberListBean.department_title;
            if(!TextUtils.isEmpty(department)){
                departmentTitles.add(department);
            }else{
                ungroupedMembers.add(oaMemberListBean);
            }
        }
        
        // Duplicates are removed through a HashSet, so department order follows the set's
        // iteration order rather than load order.
        HashSet<String> temp = new HashSet<String>(departmentTitles);
        departmentTitles.clear();
        departmentTitles.addAll(temp);
        departmentTitles = uniqueStrings(departmentTitles);
        
        // Groups are rebuilt from all loaded members, matched on an exact department_title.
        memberGroups.clear();
        // Example: members A(Sales), B(empty), C(Sales) and D(HR) give groups Sales=[A,C] and
        // HR=[D] in set order, then the ungrouped group [B].
        for (int i = 0; i < departmentTitles.size(); i++) {
            List<OAMemberListBean> memberList = new ArrayList<OAMemberListBean>();
            for (OAMemberListBean oaMemberListBean : loadedMembers) {
                if(departmentTitles.get(i).equals(oaMemberListBean.department_title)){
                    memberList.add(oaMemberListBean);
                }
            }
            memberGroups.add(memberList);
        }
        // members without a department form a trailing extra group
        if(ungroupedMembers.size() > 0){
            departmentTitles.add("其他");
            memberGroups.add(ungroupedMembers);
        }
        memberAdapter.setData(departmentTitles, memberGroups);
    }
    
    /**
     * Returns a new list with later repeats removed and first occurrences kept in order; the input
     * list is not changed.
     */
    private ArrayList<String> uniqueStrings(ArrayList<String> strings){
        ArrayList<String> uniqueStr = new ArrayList<String>();
        for (int i = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            if(!uniqueStr.contains(str)){
                uniqueStr.add(str);
            }
        }
        return uniqueStr;
    }

    @Override
    public void onError(String message, int state) {
        memberList.onRefreshComplete();
        // Concatenating with an empty string makes a null message show as the text "null".
        ToastUtils.show(OASelectDeptMemberActivity.this, ""+message);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        // Positions index memberGroups directly, so the adapter must be showing these same group
        // lists.
        OAMemberListBean member = memberGroups.get(groupPosition).get(childPosition);
        member.state = !member.state;
        
        // Counts checked members after the toggle. The group box is checked only when all of them
        // are: 3 of 3 checks it, 2 of 3 clears it.
        int temp = 0;
        for (OAMemberListBean memberListBean : memberGroups.get(groupPosition)) {
            temp = memberListBean.state ? temp+1 : temp;
        }
        if(temp == memberGroups.get(groupPosition).size()){
            memberAdapter.setChecked(true, groupPosition);
        }else{
            memberAdapter.setChecked(false, groupPosition);
        }
        
        memberAdapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed by this handler.
        return false;
    }

    @Override
    public void onCheckChanged(int position) {
        // Runs after the adapter has recorded the group's new checked value, and copies that value
        // to every member of the group.
        for (OAMemberListBean memberListBean : memberGroups.get(position)) {
            memberListBean.state = memberAdapter.isChecked(position);
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Restarting at page 1 makes onMembersLoaded clear the accumulated data before filling it
        // again.
        pageIndex = 1;
        loadMembers(pageIndex);
    }

    /**
     * The test counts loaded members. At pageIndex 2 the next page
     * is requested only if at least 40 members were loaded.
     */
    @Override
    public void onLastItemVisible() {
        // a page holds 20 entries
        if(loadedMembers.size() < pageIndex * 20){
            ToastUtils.show(this, "没有更多的数据");
        }else{
            pageIndex += 1;
            loadMembers(pageIndex);
        }
    }
}
