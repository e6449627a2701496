/*
 * Lists the tasks of one company, named by the company_id extra, in a pull-to-refresh list and
 * opens task details for a tapped row. TaskListRequest sends each page request and hands results
 * to TaskAssignedCallback, made with this activity. Refresh clears tasks and asks again for page
 * 1; reaching the last row asks for the current page with the same company.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.OaTaskAdapter;
import com.app.dpw.oa.activity.OATaskDetailsActivity;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CityMessageBoxTaskAssignedActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private TaskListRequest presenter;
    PullToRefreshListView listView;
    OaTaskAdapter adapter;
    int page = 1;
    /**
     * onItemClick indexes this list by row, so it must hold the tasks in display order.
     */
    List<OATaskListBean> tasks = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_message_box_task_assigned_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new OaTaskAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new TaskListRequest(new TaskAssignedCallback(this));
        presenter.requestListForCompany(page, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Clearing before the page-1 request keeps old tasks from mixing with the reloaded ones.
        tasks.clear();
        page = 1;
        presenter.requestListForCompany(page, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        presenter.requestListForCompany(page, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is one ahead of the tasks index: the first task row arrives as position 1 and
        // reads tasks.get(0).
        OATaskListBean bean = tasks.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putString("extra:id", bean.id);
        bundle.putInt("extra:task_list_newdata_tag", bean.is_new);
        // Request code 256 tags the result coming back from the details screen.
        openActivityForResultWithBundle(OATaskDetailsActivity.class, bundle,
                256);
    }
}
