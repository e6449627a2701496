/*
 * Shows a company's approval messages in a pull-to-refresh list and opens the details screen for a
 * tapped entry. initData builds one ApproveListRequest around a MessageBoxApproveCallback that is
 * handed this activity. Every load goes through that request with pageIndex and the company id
 * from the intent extra "extra:company_id". Pull-to-refresh empties items and restarts at page 1,
 * and reaching the last row requests whatever page pageIndex holds at that moment. Taps read from
 * items, so that list must mirror the rows the adapter shows.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxApproveAdapter;
import com.app.dpw.oa.activity.ApproveDetailsActivity;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.request.ApproveListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：审批消息
 */
public class CityMessageBoxApproveActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Package-private like adapter, pageIndex and items, so classes in this package, such as the
     * callback that is given this activity, can reach them.
     */
    PullToRefreshListView listView;
    MessageBoxApproveAdapter adapter;
    private ApproveListRequest request;
    /**
     * Pages are counted from 1, and this class itself only ever sets the value to 1, in onRefresh.
     */
    int pageIndex = 1;
    List<ApproveListBean> items;

    public CityMessageBoxApproveActivity() {
        items = new ArrayList<ApproveListBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_approve_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new MessageBoxApproveAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        request = new ApproveListRequest(new MessageBoxApproveCallback(this));
        request.requestByCompany(pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        items.clear();
        pageIndex = 1;
        request.requestByCompany(pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        request.requestByCompany(pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Subtracting one maps a list position onto items, so a tap at position 3 reads
        // items.get(2); the whole bean is passed on as a Parcelable.
        bundle.putParcelable("extra:bean", items.get(position - 1));

        openActivityForResultWithBundle(ApproveDetailsActivity.class, bundle,
                256);
    }
}
