/*
 * Shows a department list in which each row carries a boolean state flag, with a confirm button in
 * the title bar. initData stores the id from "extra:id" and starts the load through
 * DepartmentListRequest with a ChooseSubDepartmentListener. Row clicks keep exactly one department
 * flagged in departments, and confirm reads those flags back.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.DepartmentListAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择子部门
 */
public class OAChooseSubDepartmentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;

    private DepartmentListRequest departmentQuery;
    DepartmentListAdapter adapter;
    List<OADepartmentListBean> departments;
    String parentId;


    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_choose_sub_department_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.select_department)
                .setRightTextRes(R.string.sure).setRightClickListener(this);

    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.sub_department_lv);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            parentId = extras.getString("extra:id");
        }
        listView.setOnItemClickListener(this);
        departments = new ArrayList<OADepartmentListBean>();

        adapter = new DepartmentListAdapter(this);
        adapter.setMode(0);
        listView.setAdapter(adapter);

        loadDepartments();

    }

    private void loadDepartments() {
        // A new request is built on every load, with its listener attached at construction.
        departmentQuery = new DepartmentListRequest(new ChooseSubDepartmentListener(this));
        departmentQuery.getClient();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            // Collects every department whose state is true, but only the first in list order is
            // returned, as "extra:bean" with RESULT_OK.
            case R.id.right_tv:
                ArrayList<OADepartmentListBean> selectedList = new ArrayList<OADepartmentListBean>();
                // The flags are read from departments, the same list given to the adapter on each
                // click.
                for(int i=0;i<departments.size();i++){
                    OADepartmentListBean departmentItem = departments.get(i);
                    if(departmentItem.state){
                        selectedList.add(departmentItem);
                    }

                }
                // With nothing flagged the screen stays open and only a toast is shown.
                if(CollectionUtils.isEmpty(selectedList)){
                    ToastUtils.show(this, "请选择部门");
                    return;
                }

                // The launching intent is reused, so its original extras are returned together
                // with the chosen bean.
                Intent intent = getIntent();
                intent.putExtra("extra:bean", selectedList.get(0));
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Marks only the clicked row and clears any earlier selection, so the latest choice is
     * returned on confirm.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (OADepartmentListBean item : departments) {
            item.state = false;
        }
        // position is used as an index into departments, so the rows shown must follow that list's
        // order.
        departments.get(position).state = true;
        adapter.setItems(departments);
    }
}
