/*
 * Shows a company's work reports in a pull-to-refresh list that asks for more at its last row, and
 * opens report details for a tapped row. Every request goes through loadReportsForCompany with the
 * fixed first argument "10", pageIndex as text and the "extra:company_id" extra. Results arrive
 * through the callback bound to this activity. Refresh clears reports and starts again at page 1.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.ReportListAdapter;
import com.app.dpw.oa.activity.OAReportDetailsActivity;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * OA消息 工作报告
 */
public class CityMessageBoxReportActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    ReportListAdapter adapter;

    int pageIndex = 1;
    /**
     * Rows indexed by onItemClick; refresh clears it before reloading.
     */
    ArrayList<OAReportListBean.Data> reports = new ArrayList<OAReportListBean.Data>();

    private OaReportRequest request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_report_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new ReportListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new OaReportRequest(new ReportListCallback(this));
        // The page number travels as text, so page 1 is sent as "1".
        request.loadReportsForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        reports.clear();
        pageIndex = 1;
        request.loadReportsForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        // Sends pageIndex as it stands, so this reaches a new page only if pageIndex has moved on
        // since the last load.
        request.loadReportsForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position includes the list's header row, so position 1 reads reports index 0. The detail
        // screen gets that report's id and the company id from this activity's intent.
        bundle.putString("extra:id", reports.get(position - 1).id);
        bundle.putString("extra:company_id", getIntent().getStringExtra("extra:company_id"));
        Intent intent = new Intent(this, OAReportDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
