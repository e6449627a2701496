/*
 * Shows a company's policy documents in a pull-to-refresh list and opens the policy details screen
 * for a tapped row. A single PolicyListRequest is created in initData with a callback that is
 * given this activity. It is called with the fixed first argument "10", pageIndex as a string and
 * the intent's "extra:company_id". Refresh empties items and goes back to page 1, and reaching the
 * last row requests the current pageIndex again. Only the policy's id is passed on, under
 * "extra:id", with request code 256.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxPolicyAdapter;
import com.app.dpw.oa.activity.OAPolicyDetailsActivity;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.oa.request.PolicyListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：公司制度
 */
public class CityMessageBoxCompanySystemActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MessageBoxPolicyAdapter adapter;
    private PolicyListRequest request;
    int pageIndex = 1;
    /**
     * Taps index into this list, so it must stay in step with the rows the adapter shows.
     */
    List<OAPolicyListBean> items;

    public CityMessageBoxCompanySystemActivity() {
        items = new ArrayList<OAPolicyListBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_company_system_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new MessageBoxPolicyAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new PolicyListRequest(new MessageBoxCompanySystemCallback(this));
        // pageIndex is turned into text by string concatenation, so page 1 is sent as "1".
        request.requestPolicyListByCompany("10", "" + pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        items.clear();
        pageIndex = 1;
        request.requestPolicyListByCompany("10", "" + pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        request.requestPolicyListByCompany("10", "" + pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Position minus one gives the item index, so position 1 reads items.get(0).
        bundle.putString("extra:id", items.get(position - 1).id);
        openActivityForResultWithBundle(OAPolicyDetailsActivity.class, bundle,
                256);
    }
}
