/*
 * Lists the organisation's departments as a tree so the user can pick one, and returns the pick to
 * the caller under "extra:bean". When the launch extra "extra:index" is 1, the first successful
 * load also adds a header row for choosing the top-level department. initData starts the request.
 * onDepartmentsLoaded rebuilds the flat rosters list from the nested result and passes it to the
 * adapter. Both the header click and a row tap end the activity with RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.RosterTreeAdapter;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.RosterBean;
import com.app.dpw.oa.request.DepartmentAndMemberListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择部门
 */

public class SelectDepartmentActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentAndMemberListRequest.Callback {

    private ListView listView;
    private ArrayList<RosterBean> rosters;
    private RosterTreeAdapter adapter;

    private DepartmentAndMemberListRequest presenter;
    private LoadMoreFooter emptyView;

    /**
     * Bundle.getInt returns 0 when the key is missing, so only an explicit 1 from the caller turns
     * the header on.
     */
    private int headerIndex = -1;//1-显示顶级部门选项
    /**
     * Keeps the header from being added again if the departments load a second time.
     */
    private boolean isHeaderAdded = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_select_department_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string
                .list_of_departments).getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerIndex = bundle.getInt("extra:index");
        }
        rosters = new ArrayList<>();
        adapter = new RosterTreeAdapter(this);
        listView.setAdapter(adapter);
        presenter = new DepartmentAndMemberListRequest(this);
        presenter.getClient();//请求组织结构树数据
        emptyView = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            // The R.id.text view exists only in the inflated header, so this branch is the
            // top-level choice. It returns id "0" and a title and sets no other field.
            case R.id.text:
                OADepartmentListBean item = new OADepartmentListBean();
                item.id = "0";
                item.title = "顶级部门";
                // Reuses the launch intent, so the caller's extras come back together with the
                // chosen bean.
                Intent intent = getIntent();
                intent.putExtra("extra:bean", item);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDepartmentsLoaded(List<DepartmentAndMemberBean> result) {
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        if (rosters.size() > 0) {
            rosters.clear();
        }
        flattenDepartments(result);
        if (rosters == null || rosters.size() < 1) {
            emptyView.setEmpty(true).setText("请先添加部门...");
        } else {
            emptyView.setEmpty(false);
        }
        // The flag is set as soon as the header is added, so later loads skip this block and keep
        // the single header already in place.
        if (headerIndex == 1 && !isHeaderAdded) {
            isHeaderAdded = true;
            View headerView = LayoutInflater.from(this).inflate(R.layout.oa_header_select_department, null);
            headerView.findViewById(R.id.text).setOnClickListener(this);
            // The expand level is set before setRoster hands over the rows, and only when the
            // header is shown.
            adapter.setExpandLevel(1);//展开一级节点
            listView.addHeaderView(headerView);
        }
        adapter.setRoster(rosters);
    }

    @Override
    public void onError(String error, int statusCode) {
        ToastUtils.show(this, error);
    }


    /**
     * 点击选择某个部门
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Once a header is added, ListView positions count the header row too. getItemAtPosition
        // maps through the list's wrapping adapter, so position 1 is then the first department.
        RosterBean bean = (RosterBean) parent.getItemAtPosition(position);
        OADepartmentListBean item = new OADepartmentListBean();
        item.id = String.valueOf(bean.id);
        item.parent_id = String.valueOf(bean.parent_id);
        item.title = bean.title;
        item.charger_id = String.valueOf(bean.charger_id);
        item.charger = bean.charger;
        item.parent_name = bean.parent_name;
        Intent intent = getIntent();
        intent.putExtra("extra:bean", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 展平部门列表结构
     *
     * @param result 部门列表
     */

    private void flattenDepartments(List<DepartmentAndMemberBean> result) {
        // Emits each department before its sub-departments in depth-first order. Nodes whose id is
        // 0 or below add no row, but their subs are still walked. The member fields are filled
        // with -1, null or 0, so only department rows are produced.
        for (DepartmentAndMemberBean node : result) {
            RosterBean bean = new RosterBean();
            if (node.id > 0) {
                bean.id = node.id;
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
                rosters.add(bean);
            }
            if (node.sub != null && node.sub.size() > 0) {
                flattenDepartments(node.sub);
            }
        }
    }


}
