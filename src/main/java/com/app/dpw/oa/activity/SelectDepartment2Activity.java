/*
 * Lets the user pick a department from the organisation tree, or leave the current one, and hands
 * the choice back to the calling screen as the activity result. initData reads the current
 * department name from the launch extras and sets up the adapter. It then starts the tree request.
 * The request's callback, onDepartmentsLoaded, flattens the nested departments into the rosters
 * list that the adapter shows. Tapping a row returns that department as an OADepartmentListBean
 * under "extra:bean". The remove button returns a null value under the same key.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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

public class SelectDepartment2Activity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentAndMemberListRequest.Callback {

    private ListView listView;
    private ArrayList<RosterBean> rosters;
    private RosterTreeAdapter adapter;

    private TextView departmentText;//当前所在部门
    private TextView removeButton;//移出部门
    private String department;//部门名称

    /**
     * Built with this activity as its callback, so its results arrive in onDepartmentsLoaded or
     * onError.
     */
    private DepartmentAndMemberListRequest presenter;
    private LoadMoreFooter emptyView;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_select_department2_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string
                .list_of_departments).getTitleBar();
    }

    @Override
    protected void initViews() {
        departmentText = (TextView) findViewById(R.id.department);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        removeButton = (TextView) findViewById(R.id.remove);
        removeButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // department stays null when there are no extras, and TextUtils.isEmpty treats null and ""
        // the same, so the remove button is hidden in both cases.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            department = bundle.getString("extra:department");
        }
        if (!TextUtils.isEmpty(department)) {
            departmentText.setText("当前部门 : " + department);
            removeButton.setVisibility(View.VISIBLE);
        } else {
            departmentText.setText("当前部门 : ");
            removeButton.setVisibility(View.GONE);
        }
        emptyView = new LoadMoreFooter(this);
        rosters = new ArrayList<>();
        adapter = new RosterTreeAdapter(this);
        listView.setAdapter(adapter);
        presenter = new DepartmentAndMemberListRequest(this);
        // The list stays empty until onDepartmentsLoaded runs.
        presenter.getClient();//请求组织结构树数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.remove:
                // Repeats the check from initData, so a missing department name never produces a
                // removal result.
                if (TextUtils.isEmpty(department)) {
                    ToastUtils.show(this, "您还未加入部门,无法移除");
                    return;
                }
                // Reuses the launch intent, so the caller's own extras travel back with the
                // result. The cast to Parcelable picks the putExtra(String, Parcelable) overload
                // for a null value, and that null is how the caller learns to remove the
                // department.
                Intent intent = getIntent();
                intent.putExtra("extra:bean", (Parcelable) null);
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
        // A null result skips setRoster, so the adapter keeps whatever it already had.
        if (result != null) {
            flattenDepartments(result);
            if (rosters == null || rosters.size() < 1) {
                emptyView.setEmpty(true).setText("请先添加部门...");
            } else {
                emptyView.setEmpty(false);
            }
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
        // Walks the tree depth-first and emits each department before its sub-departments. For
        // example, A with subs B and C, where B has sub D, becomes A, B, D, C. A node with id 0 or
        // below adds no row, but its subs are still visited. Member fields are set to -1, null or
        // 0, so every row is a department row.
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


    /**
     * 点击选择某个部门
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Numeric ids become strings through String.valueOf, so id 7 is sent as "7".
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
}
