/*
 * Lets the user pick people from a department tree and follow them, then returns the merged list
 * of followed people to the caller. initData reads the launch extras and asks
 * DepartmentAndMemberListRequest for the tree. onDepartmentsLoaded either keeps the whole tree or,
 * outside member mode, only the branches the current user is charger of (collectByCharger).
 * buildRosterList then flattens the result into header and member rows for PeopleTreeAdapter.
 * Confirming sends the checked members' ids through FollowRequest, and onFollowed merges them into
 * the incoming list and finishes with it; tapping a row instead finishes with that row as a
 * department bean.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PeopleTreeAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest;
import com.app.dpw.oa.request.FollowRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注中选择添加人
 */
public class OALogAttentionAddPeopleActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, FollowRequest.FollowListener,
        DepartmentAndMemberListRequest.Callback {

    private ListView listView;
    private DepartmentAndMemberListRequest rosterPresenter;
    private PeopleTreeAdapter rosterAdapter;
    /**
     * True keeps the whole loaded tree; false, the default when the extra is missing, keeps only
     * departments the current user is charger of.
     */
    private boolean isMemberMode;
    /**
     * Flat row list handed to the adapter: each department header followed by its member rows,
     * rebuilt on every load.
     */
    private ArrayList<OAAddPeopleRosterBean> selectedRosters;
    /**
     * Department tree the rows are built from; in member mode it is replaced on each load,
     * otherwise collectByCharger adds to it without clearing it.
     */
    private List<DepartmentAndMemberBean> departments = new ArrayList<>();
    /**
     * Checked members from the last confirm tap, kept so onFollowed merges exactly what was
     * submitted.
     */
    private List<OAAddPeopleRosterBean> selectedPeople;
    private LoadMoreFooter emptyTipView;
    /**
     * Stays -1 when the intent has no extras; Bundle.getInt yields 0 when extras exist but the key
     * is missing. Only the value 1 changes the adapter's expand level.
     */
    private int index = -1;
    /**
     * People already followed: rows for them are left out of the list, and the new selection is
     * merged into this list once following succeeds.
     */
    private ArrayList<OALogIndexBean> existingPeople = new ArrayList<>();

    private FollowRequest attentionPresenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_select_department_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.list_of_departments)
                .setRightTextRes(R.string.sure).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // 关注工作点
        attentionPresenter = new FollowRequest(this);
        isMemberMode = getIntent().getBooleanExtra("extra:is_member", false);
        // Null when the extra is absent; onFollowed and buildRosterList both handle that.
        existingPeople = getIntent().getParcelableArrayListExtra("extra:log_add_people_list");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            index = extras.getInt("extra:index");
        }

        selectedRosters = new ArrayList<>();
        rosterAdapter = new PeopleTreeAdapter(this);
        switch (index) {
            case 1://一级
                rosterAdapter.setExpandLevel(1);
                break;
            default:
                break;
        }
        listView.setAdapter(rosterAdapter);
        rosterPresenter = new DepartmentAndMemberListRequest(this);
        // The tree is delivered to onDepartmentsLoaded, which fills the adapter attached above.
        rosterPresenter.getClient();
        // 空提示
        emptyTipView = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                selectedPeople = rosterAdapter.getCheckedMembers();
                if (selectedPeople.isEmpty()) {
                    ToastUtils.show(this, "请选择要添加的查看人");
                } else {
                    submitMemberIds(selectedPeople);
                }
                break;
        }
    }

    // 提交选择的人ID
    private void submitMemberIds(List<OAAddPeopleRosterBean> peoples) {
        StringBuilder ids = new StringBuilder();
        for (OAAddPeopleRosterBean b : peoples) {
            // Every id is followed by a comma, so members 3 and 8 give "3,8," with a trailing
            // comma.
            ids.append(String.valueOf(b.member_id)).append(",");
        }
        attentionPresenter.requestFollow(ids.toString());
    }

    @Override
    public void onDepartmentsLoaded(List<DepartmentAndMemberBean> departments) {
        // Clearing first keeps a repeated load from appending a second copy of every row.
        if (selectedRosters.size() > 0) {
            selectedRosters.clear();
        }
        // A null tree leaves the adapter untouched, although the rows were already cleared above.
        if (departments != null) {
            if (isMemberMode) {
                this.departments.clear();
                this.departments.addAll(departments);
            } else {
                // 表示选择下属工作点
                String myId = ConfigPrefs.getInstance().getUserId();
                // Without a stored user id nothing is collected, and rows are built from whatever
                // the department list already holds.
                if (myId != null && !myId.isEmpty()) {
                    int accountId = Integer.valueOf(myId);
                    collectByCharger(departments, accountId);
                }
            }
            buildRosterList(this.departments);

            // 空提示
            if (selectedRosters == null || selectedRosters.size() < 1) {
                // The tip is shown when no row survives the filtering, for example when every
                // member is already followed or is the user.
                emptyTipView.setShowTip(true).setTipText("请先添加部门...");
            } else {
                emptyTipView.setShowTip(false);
            }
            rosterAdapter.setItems(selectedRosters);
        }
    }

    @Override
    public void onFollowed() {
        // 成功后更新列表
        for (OAAddPeopleRosterBean item : selectedPeople) {
            // Each selected member becomes an OALogIndexBean and is added unless a bean with the
            // same member_id is already listed. An absent or empty list is replaced by a new one
            // holding the first bean, and later beans are then checked against it.
            OALogIndexBean bean = new OALogIndexBean();
            bean.id = item.id;
            bean.avatar = item.member_avatar;
            bean.member_id = item.member_id;
            bean.member_name = item.member_name;
            bean.friend = item.friend;
            if(existingPeople != null && existingPeople.size() > 0) {
                boolean isContain = false;
                for(OALogIndexBean lb : existingPeople) {
                    if(lb.member_id == bean.member_id) {
                        isContain = true;
                    }
                }
                if(!isContain) {
                    existingPeople.add(bean);
                }
            }else {
                existingPeople = new ArrayList<>();
                existingPeople.add(bean);
            }
        }
        // 返回新增人的数据
        Intent i = new Intent();
        // The extra carries the whole merged list, earlier entries included, not only the members
        // added here.
        i.putParcelableArrayListExtra("extra_oa_attention_change_people", existingPeople);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onError(String message, int status) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ids are turned into strings for OADepartmentListBean. The bean goes back on the
        // launching intent under extra:bean with RESULT_OK, so this path ends the screen without
        // following anyone.
        RosterBean bean = (RosterBean) parent.getItemAtPosition(position);
        OADepartmentListBean department = new OADepartmentListBean();
        department.id = String.valueOf(bean.id);
        department.parent_id = String.valueOf(bean.parent_id);
        department.title = bean.title;
        department.charger_id = String.valueOf(bean.charger_id);
        department.charger = bean.charger;
        department.parent_name = bean.parent_name;
        Intent i = getIntent();
        i.putExtra("extra:bean", department);
        setResult(RESULT_OK, i);
        finish();
    }

    // 按工作点负责人收集
    private void collectByCharger(List<DepartmentAndMemberBean> departments, int accountId) {
        // Departments the user is charger of are taken whole. Any other department with children
        // is taken as a copy with no members and only the children the user directly charges, and
        // then its children are searched again. Departments that are neither charged nor have
        // children are dropped. Example: department 5, charged by someone else, has child 7
        // charged by the user; a copy of 5 holding [7] is added, and when the recursion reaches 7
        // it is skipped because a collected entry has id 5, its parent_id.
        for (DepartmentAndMemberBean db : departments) {
            if (db.charger_id == accountId) {
                if (this.departments != null && this.departments.size() > 0) {
                    boolean isContain = false;
                    for (DepartmentAndMemberBean b : this.departments) {
                        // Matching the parent as well keeps a charged child from being listed both
                        // on its own and inside the copy of its parent.
                        if (b.id == db.id || b.id == db.parent_id) {
                            isContain = true;
                        }
                    }
                    if (!isContain) {
                        this.departments.add(db);
                    }
                } else {
                    this.departments.add(db);
                }
            } else {
                if (db.sub != null && db.sub.size() > 0) {
                    // A copy is built so the original's members and uncharged children stay out of
                    // the collected tree.
                    DepartmentAndMemberBean b = new DepartmentAndMemberBean();
                    b.id = db.id;
                    b.parent_id = db.parent_id;
                    b.charger_id = db.charger_id;
                    b.title = db.title;
                    b.parent_name = db.parent_name;
                    b.charger = db.charger;
                    b.sub = new ArrayList<>();
                    b.members = new ArrayList<>();
                    for (DepartmentAndMemberBean child : db.sub) {
                        if (child.charger_id == accountId) {
                            b.sub.add(child);
                        }
                    }
                    // Only the id is checked here, so a department already collected is not added
                    // a second time on a repeated load.
                    if (this.departments != null && this.departments.size() > 0) {
                        boolean isContain = false;
                        for (DepartmentAndMemberBean collected : this.departments) {
                            if (collected.id == b.id) {
                                isContain = true;
                            }
                        }
                        if (!isContain) {
                            this.departments.add(b);
                        }
                    } else {
                        this.departments.add(b);
                    }
                    // The recursion walks all original children, so charged departments deeper
                    // down are found too.
                    collectByCharger(db.sub, accountId);
                }
            }
        }
    }

    // 构建数据
    private void buildRosterList(List<DepartmentAndMemberBean> departments) {
        // Departments with neither members nor children produce no rows. A header row is added
        // only together with one of its member rows, or when the user is among its members, unless
        // the user is the only member and there are no children. A department with children but no
        // members adds no header of its own, but its children are still walked.
        for (DepartmentAndMemberBean db : departments) {
            if ((db.members != null && db.members.size() > 0) || (db.sub != null && db.sub.size() > 0)) {
                OAAddPeopleRosterBean headerRow = new OAAddPeopleRosterBean();
                // Header ids for non-positive department ids are shifted by 0x00ffffff, so id 0
                // becomes 16777215. Member rows apply the same shift to parent_id so they still
                // point to their header.
                if (db.id > 0) {
                    headerRow.id = db.id;
                } else {
                    headerRow.id = db.id + 0x00ffffff;
                }
                headerRow.parent_id = db.parent_id;
                headerRow.charger_id = db.charger_id;
                headerRow.title = db.title;
                headerRow.parent_name = db.parent_name;
                headerRow.charger = db.charger;

                // member_id -1 and isMember 0 mark the row as a department header rather than a
                // person.
                headerRow.member_id = -1;
                headerRow.member_name = null;
                headerRow.member_phone = null;
                headerRow.member_avatar = null;
                headerRow.isMember = 0;
                headerRow.isCharger = 0;

                // 已存在的打上钩
                if(existingPeople != null && existingPeople.size() > 0) {
                    // A header is pre-checked when some followed person's member_id equals the
                    // header's id.
                    for(OALogIndexBean ib : existingPeople) {
                        if(ib.member_id == headerRow.id) {
                            headerRow.setChecked(true);
                        }
                    }
                }

                if (db.members != null && db.members.size() > 0) {
                    for (DepartmentAndMemberBean.Members ms : db.members) {
                        OAAddPeopleRosterBean memberRow = new OAAddPeopleRosterBean();
                        // Member row id is 0x00ffffff plus the list size when the row is added, so
                        // each member row gets its own id. parent_id always equals the header's id.
                        if (db.id > 0) {
                            memberRow.parent_id = db.id;
                        } else {
                            memberRow.parent_id = db.id + 0x00ffffff;
                        }
                        memberRow.charger_id = -1;
                        memberRow.title = null;
                        memberRow.parent_name = null;
                        memberRow.charger = null;
                        memberRow.member_id = ms.id;
                        memberRow.member_name = ms.name;
                        memberRow.member_phone = ms.phone;
                        memberRow.member_avatar = ms.avatar;
                        memberRow.isMember = 1;
                        memberRow.friend = ms.friend;
                        if (ms.id == db.charger_id) {
                            memberRow.isCharger = 1; // 是负责人
                        } else {
                            memberRow.isCharger = 0;
                        }

                        // The current user's own row is never listed. When the user is the
                        // department's only member and it has no children, this member adds
                        // nothing; otherwise only the department header is kept.
                        String id = ConfigPrefs.getInstance().getUserId();
                        if(String.valueOf(memberRow.member_id).equals(id)){
                            if(db.members.size() == 1 && (db.sub == null || db.sub.isEmpty())) {// 如果这个部门收集后只剩自己, 则不显示
                                continue;
                            }
                            // 如果是自己, 则不可能被关注
                            if(selectedRosters != null && selectedRosters.size() > 0) {
                                // headerRow is the one header object for this department, so
                                // contains stops it being added twice.
                                if(!selectedRosters.contains(headerRow)) {
                                    selectedRosters.add(headerRow);
                                }
                            }else {
                                selectedRosters.add(headerRow);
                            }
                            continue;
                        }
                        // 如果列表里没有这个人,则添加
                        if(existingPeople != null && existingPeople.size() > 0) {
                            boolean isContain = false;
                            for (OALogIndexBean lb : existingPeople) {
                                if (lb.member_id == memberRow.member_id) { // 添加的和原有的员工id相等时
                                    isContain = true;
                                }
                            }
                            if (!isContain) {
                                if(selectedRosters != null && selectedRosters.size() > 0) {
                                    if(!selectedRosters.contains(headerRow)) {
                                        selectedRosters.add(headerRow);
                                    }
                                }else {
                                    selectedRosters.add(headerRow);
                                }
                                // Example: the header is the first row, so the size is 1 and this
                                // member gets id 16777216; a second member then gets 16777217.
                                memberRow.id = selectedRosters.size() + 0x00ffffff;
                                selectedRosters.add(memberRow);
                            }
                        }else {
                            if(selectedRosters != null && selectedRosters.size() > 0) {
                                if(!selectedRosters.contains(headerRow)) {
                                    selectedRosters.add(headerRow);
                                }
                            }else {
                                selectedRosters.add(headerRow);
                            }
                            memberRow.id = selectedRosters.size() + 0x00ffffff;
                            selectedRosters.add(memberRow);
                        }
                    }
                }
                if (db.sub != null && db.sub.size() > 0) {
                    // Children are walked after the parent's members, so their rows follow the
                    // parent's rows in the flat list.
                    buildRosterList(db.sub);
                }
            }
        }
    }
}
