/*
 * Lists a company's work-log entries with pull-to-refresh and end-of-list loading; the rows are
 * not clickable. initData creates a LogPeopleListRequest with a callback that is given this
 * activity. It requests with the fixed first argument "20", pageIndex and the intent's
 * "extra:company_id". Refresh clears items and restarts at page 1, and reaching the last row
 * requests the current pageIndex.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxLogAdapter;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.oa.request.LogPeopleListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：工作日志
 */
public class CityMessageBoxLogActivity extends BaseActivity implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MessageBoxLogAdapter adapter;
    private LogPeopleListRequest request;
    int pageIndex = 1;
    /**
     * Package-private, as are listView, adapter and pageIndex, so the same-package callback that
     * holds this activity can reach them.
     */
    List<OALogPeopleDetailsBean> items;

    public CityMessageBoxLogActivity() {
        items = new ArrayList<OALogPeopleDetailsBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_log_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new MessageBoxLogAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        request = new LogPeopleListRequest(new MessageBoxLogCallback(this));
        request.requestLogPeopleForCompany("20", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The list is emptied and the page reset to 1 before asking, so the request always targets
        // the first page.
        items.clear();
        pageIndex = 1;
        request.requestLogPeopleForCompany("20", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        request.requestLogPeopleForCompany("20", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }
}
