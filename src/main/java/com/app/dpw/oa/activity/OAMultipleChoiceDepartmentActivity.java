/*
 * Lets the user tick several departments and hands the ticked ones back to the caller. initData
 * sets up empty group and child lists, attaches the adapter and the child-click listener, then
 * starts the load through DepartmentListRequest. onDepartmentListLoaded puts the whole result
 * under one made-up group, "全体部门". A group click sets every child to the group's new checked
 * state. A child click recomputes the group's state from its children. The confirm button gathers
 * the checked beans of that group into the launching Intent under "extra:list" and finishes with
 * RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.DepartmentExpandableAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OAMultipleChoiceDepartmentActivity
 * @Description: 多选部门
 */
public class OAMultipleChoiceDepartmentActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, DepartmentExpandableAdapter.DepartmentClickListener, DepartmentListRequest.DepartmentListListener {

    private ExpandableListView departmentListView;

    /**
     * groupList and childList run in parallel: childList.get(i) holds the children of
     * groupList.get(i). onDepartmentListLoaded only ever fills index 0.
     */
    private ArrayList<OADepartmentListBean> groupList;
    private ArrayList<List<OADepartmentListBean>> childList;

    private DepartmentExpandableAdapter adapter;

    /**
     * Shown when a load returns an empty list and hidden when it returns rows.
     */
    private LoadMoreFooter emptyView;

    private DepartmentListRequest presenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String extraContent) {
        setContentView(R.layout.oa_multipe_choice_department_activity);

        new TitleBar(this)
                .setLeftText(R.string.back).setTitleRes(R.string.select_department).setLeftClickListener(this)
                .setRightTextRes(R.string.sure).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        departmentListView = (ExpandableListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {

        groupList = new ArrayList<>();
        childList = new ArrayList<>();

        adapter = new DepartmentExpandableAdapter(this);
        departmentListView.setAdapter(adapter);
        adapter.setOnDepartmentClickListener(this);
        departmentListView.setOnChildClickListener(this);

        emptyView = new LoadMoreFooter(this);

        presenter = new DepartmentListRequest(this);
        // Starts the load. The result comes back through onDepartmentListLoaded, and a failure
        // through onDepartmentListFailed.
        presenter.getClient();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
            case R.id.right_tv: {
                // childList stays empty until the first non-empty load. Tapping confirm before
                // then does nothing and returns no result.
                if (childList == null || childList.size() < 1) return;
                ArrayList<OADepartmentListBean> selectedList = new ArrayList<>();
                // Only group 0 is read, which matches the single group built in
                // onDepartmentListLoaded.
                List<OADepartmentListBean> sampleList = childList.get(0);
                for (OADepartmentListBean bean : sampleList) {
                    if (bean.state) {
                        selectedList.add(bean);
                    }
                }
                // If nothing is checked, the user gets a toast and the screen stays open.
                if (selectedList.size() < 1) {
                    ToastUtils.show(this, R.string.please_choose);
                    return;
                }
                // The launching intent is reused, so the caller's own extras come back together
                // with the selection.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("extra:list", selectedList);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
            }
            default:
                break;
        }
    }



    @Override
    public void onDepartmentListLoaded(List<OADepartmentListBean> objList) {
        // A null result changes nothing. An empty list clears both lists and shows the footer. A
        // non-empty list replaces the old data.
        if (objList != null) {
            groupList.clear();
            childList.clear();
            if (objList.size() > 0) {
                emptyView.setFooterVisible(false);
                OADepartmentListBean bean = new OADepartmentListBean();
                bean.title = "全体部门";
                bean.state = false;
                groupList.add(bean);

                ArrayList<OADepartmentListBean> list = new ArrayList<>();
                // The beans are copied into a list owned by this activity. The bean objects
                // themselves are shared, and their state flags carry the checkmarks.
                list.addAll(objList);
                childList.add(list);
            } else {
                emptyView.setFooterVisible(true);
            }
            adapter.setData(groupList, childList);
        }
    }

    @Override
    public void onDepartmentListFailed(String message, int code) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onGroupClick(int positon) {
        // The new group value is forced onto every child. For example, an unchecked group with 2
        // of its 5 children checked becomes checked, and all 5 children become checked.
        boolean state = groupList.get(positon).state;
        groupList.get(positon).state = !state;
        List<OADepartmentListBean> list = childList.get(positon);
        for (OADepartmentListBean bean : list) {
            bean.state = !state;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        List<OADepartmentListBean> list = childList.get(groupPosition);
        boolean state = list.get(childPosition).state;
        list.get(childPosition).state = !state;

        // The group counts as checked only when every child is checked. For example, 5 of 5
        // checked gives true and 4 of 5 gives false.
        int count = 0;
        for (OADepartmentListBean bean : list) {
            if (bean.state) {
                count++;
            }
        }
        if (count == list.size()) {
            groupList.get(groupPosition).state = true;
        } else {
            groupList.get(groupPosition).state = false;
        }

        adapter.setData(groupList, childList);
        // Returning false does not mark the click as consumed.
        return false;
    }
}
