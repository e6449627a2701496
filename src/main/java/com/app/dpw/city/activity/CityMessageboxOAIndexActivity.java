/*
 * Lists companies with work messages and opens a tapped company's message screen. WorkCompanyApi
 * loads a page and reports to OAIndexCompanyCallback, made with this activity. The list restarts
 * from page 1 on pull to refresh and each time the activity restarts, such as on return from a
 * message screen; reaching the last row does nothing, and onResume only calls the base class.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.bean.MsgBoxCompany;
import com.app.dpw.city.adapter.MsgBoxCompanyAdapter;
import com.app.dpw.city.request.WorkCompanyApi;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CityMessageboxOAIndexActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MsgBoxCompanyAdapter adapter;
    private WorkCompanyApi presenter;
    int page = 1;
    /**
     * Cleared with page reset to 1 on refresh and on restart, so a reload starts empty.
     */
    List<MsgBoxCompany> companies = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.activity_city_messagebox_oaindex);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.oa_msg_lv);
        adapter = new MsgBoxCompanyAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        presenter = new WorkCompanyApi(new OAIndexCompanyCallback(this));
        presenter.loadWorkCompanies(page);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        companies.clear();
        page = 1;
        presenter.loadWorkCompanies(page);
    }

    @Override
    public void onLastItemVisible() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition reads through the list's adapter, which accounts for any header row,
        // so position needs no shift here.
        MsgBoxCompany company = (MsgBoxCompany) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, CityMessageBoxOAMessageActivity.class);
        intent.putExtra("extra:company_id", company.company_id);
        intent.putExtra("extra:name", company.store_name);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        // onRestart follows a stop, not the first start, so this reload never doubles the one in
        // initData.
        super.onRestart();
        companies.clear();
        page = 1;
        presenter.loadWorkCompanies(page);
    }
}
