/*
 * Shows the organisation roster as a tree of departments and their members, fetched with
 * DepartmentAndMemberListRequest and flattened for RosterTreeAdapter. flattenRosters walks the
 * departments depth first, writing a department row, then its member rows, then its
 * sub-departments, and links rows through id and parent_id. The title comes from "extra:title" and
 * the more menu's entries from "extra:permission", so both extras are read before the menu is
 * built. Tapping a member row or a management entry opens a child screen with request code 256,
 * and a RESULT_OK from it fetches the roster again.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.oa.adapter.RosterTreeAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名册
 */
public class RosterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        DepartmentAndMemberListRequest.Callback {

    MorePopupWindow popupWindow;

    private ListView popupListView, listView;

    private RosterTreeAdapter rosterAdapter;

    /**
     * Flat row list handed to the adapter, cleared and rebuilt on each load.
     */
    private ArrayList<RosterBean> rosters;

    /** Member rows numbered so far in the current load. */
    private int memberRowCount;

    DepartmentAndMemberListRequest presenter;

    private int titleType;// 3:公司名册 4:社团花名册

    private LoadMoreFooter emptyView;

    /** true有权限 */
    private boolean hasPermission = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String container) {
        setContentView(R.layout.oa_roster_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();

        Intent intent = getIntent();
        if (intent != null) {
            hasPermission = intent.getBooleanExtra("extra:permission", false);
            titleType = intent.getIntExtra("extra:title", 0);
        }
        // Title values other than 3 and 4 leave the title unset.
        if (titleType == 3) {
            titleBar.setTitleRes(R.string.company_roster).getTitleBar();
        } else if (titleType == 4) {
            titleBar.setTitle("社团花名册").getTitleBar();
        }

        // This call must follow the read of hasPermission, because the menu entries depend on it.
        initMenuPopup();

        rosters = new ArrayList<RosterBean>();
        rosterAdapter = new RosterTreeAdapter(this);
        listView.setAdapter(rosterAdapter);
        presenter = new DepartmentAndMemberListRequest(this);
        // The response arrives through onDepartmentsLoaded or onError.
        presenter.getClient();
        emptyView = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                popupWindow.show(v, true, 0, 0);
                break;

        }
    }

    // 初始化右上角弹出菜单
    private void initMenuPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_roster, null);
        popupWindow = new MorePopupWindow(this, contentView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupListView = (ListView) contentView.findViewById(R.id.popup_list);
        popupListView.setOnItemClickListener(this);

        contentView.setOnTouchListener(new RosterTouchListener(this));

        String[] data = null;

        // Without permission the menu has one entry. With permission it has three, and onItemClick
        // maps positions 0, 1 and 2 to department management, staff management and the user's own
        // information.
        if (!hasPermission) {
            data = new String[] { getString(R.string.my_information) };
        } else {
            data = new String[] { getString(R.string.management), getString(R.string.management_staff), getString(R.string.my_information) };
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.oa_item_text2, R.id.text, data);

        popupListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == listView) {
            RosterBean bean = (RosterBean) parent.getItemAtPosition(position);
            // Department rows have isMember 0 and do nothing when tapped; member rows open the
            // profile by member_id.
            if (bean.isMember == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("extra:id", bean.member_id + "");
                // Because of request code 256, a RESULT_OK from PersonalInfoActivity after a
                // department change reloads the roster.
                openActivityForResultWithBundle(PersonalInfoActivity.class, bundle, 256);
            }

        }
        if (parent == popupListView) {
            popupWindow.dismiss();
            // In the single-entry menu any tap opens the user's own profile, with "extra:status"
            // true so the profile shows itself as the user's own.
            if (!hasPermission) {
                String userId = ConfigPrefs.getInstance().getUserId();
                Bundle bundle = new Bundle();
                bundle.putString("extra:id", userId);
                bundle.putBoolean("extra:status", true);
                openActivityWithBundle(PersonalInfoActivity.class, bundle);
            } else {
                switch (position) {
                    case 0:// 组织架构管理
                        openActivityForResult(DepartmentListActivity.class, 256);
                        break;
                    case 1:// 员工管理
                        openActivityForResult(MemberListActivity.class, 256);
                        break;
                    case 2:// 个人信息
                        String userId = ConfigPrefs.getInstance().getUserId();
                        Bundle bundle = new Bundle();
                        bundle.putString("extra:id", userId);
                        bundle.putBoolean("extra:status", true);
                        openActivityWithBundle(PersonalInfoActivity.class, bundle);
                        break;
                }
            }
        }
    }

    @Override
    public void onDepartmentsLoaded(List<DepartmentAndMemberBean> beans) {
        if (rosters != null && rosters.size() > 0) {
            rosters.clear();
        }
        // The counter is reset for each load and shared through the recursion, so member row ids
        // stay distinct across the whole tree of one load.
        memberRowCount = 0;
        // A null list shows the empty message and leaves the adapter as it was; an empty, non-null
        // list hides the footer and hands over an empty roster.
        if (beans == null) {
            emptyView.show(true).setMessage("没有数据了");
        } else {
            emptyView.show(false);
            flattenRosters(beans);
            rosterAdapter.setRoster(rosters);
        }
    }

    @Override
    public void onError(String message, int status) {
        // The footer offers a retry through RosterClickListener along with the error toast.
        emptyView.show(true).setMessage("加载异常,请重新加载").setRetryListener(new RosterClickListener(this));
        ToastUtils.show(this, message);
    }

    private void flattenRosters(List<DepartmentAndMemberBean> beans) {
        for (DepartmentAndMemberBean bean : beans) {
            RosterBean department = new RosterBean();
            // Positive department ids are kept as the row id, and others are shifted by 0xffffff
            // (16777215). Example: id 0 becomes 16777215 and id -2 becomes 16777213.
            if (bean.id > 0) {
                department.id = bean.id;
            } else {
                department.id = bean.id + 0xffffff;
            }
            department.parent_id = bean.parent_id;
            department.charger_id = bean.charger_id;
            department.title = bean.title;
            department.parent_name = bean.parent_name;
            department.charger = bean.charger;
            // Department rows carry member_id -1 and no member fields, and isMember 0 marks them
            // as departments for taps.
            department.member_id = -1;
            department.member_name = null;
            department.member_phone = null;
            department.member_avatar = null;
            department.isMember = 0;
            department.isCharger = 0;
            rosters.add(department);
            if (bean.members != null && bean.members.size() > 0) {
                for (DepartmentAndMemberBean.Members member : bean.members) {
                    RosterBean members = new RosterBean();
                    if (bean.id > 0) {
                        // A member's row id is 0xffffff plus its running position among the
                        // member rows of this load. parent_id points at the department's row id.
                        // Example: the first member row of department 5 gets row 16777216 with parent 5.
                        members.id = 0xffffff + (++memberRowCount);
                        members.parent_id = bean.id;
                    } else {
                        members.id = 0xffffff + (++memberRowCount);
                        // The member's parent uses the same shift as its department row, so the
                        // link matches. Example: members of department 0 get parent_id 16777215.
                        members.parent_id = bean.id + 0xffffff;
                    }
                    members.charger_id = -1;
                    members.title = null;
                    members.parent_name = null;
                    members.charger = null;
                    members.member_id = member.id;
                    members.member_name = member.name;
                    members.member_phone = member.phone;
                    members.member_avatar = member.avatar;
                    members.member_friend = member.friend;
                    members.isMember = 1;
                    // Only the member whose id equals the department's charger_id is marked as its
                    // charger.
                    if (member.id == bean.charger_id) {
                        members.isCharger = 1;
                    } else {
                        members.isCharger = 0;
                    }

                    rosters.add(members);
                }
            }
            // Recursing after the members places each sub-department's rows after its parent's
            // member rows.
            if (bean.sub != null && bean.sub.size() > 0) {
                flattenRosters(bean.sub);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // Fetches the roster again; onDepartmentsLoaded clears the old rows before
                    // rebuilding.
                    presenter.getClient();
                    break;

            }
        }
    }
}
