/*
 * Lists a company's major events with pull-to-refresh and end-of-list loading, and opens the event
 * details screen for a tapped row. initData builds an EventListRequest with a callback that is
 * given this activity. It calls requestEventsForCompany with the fixed first argument "10",
 * pageIndex and the intent's "extra:company_id". Refresh empties items and sets pageIndex back to
 * 1, and reaching the last row repeats the call with the current pageIndex. Only the event's id
 * goes to the details screen, under "extra:id" with request code 256.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MemorabiliaAdapter;
import com.app.dpw.oa.activity.OAEventsDetailsActivity;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.request.EventListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：大事记
 */
public class CityMessageBoxMemorabiliaActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MemorabiliaAdapter adapter;
    private EventListRequest request;
    List<OAEventsListBean> items;

    public CityMessageBoxMemorabiliaActivity() {
        items = new ArrayList<OAEventsListBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_memorabilia_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new MemorabiliaAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Starts at 1 and is reset to 1 on refresh; it is package-private so same-package callbacks
     * can read it.
     */
    int pageIndex = 1;

    @Override
    protected void initData() {
        request = new EventListRequest(new MessageBoxMemorabiliaCallback(this));
        request.requestEventsForCompany("10", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        items.clear();
        pageIndex = 1;
        request.requestEventsForCompany("10", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        request.requestEventsForCompany("10", pageIndex, getIntent().getStringExtra(
                "extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Position minus one indexes items, so position 1 reads items.get(0).
        bundle.putString("extra:id", items.get(position - 1).id);
        openActivityForResultWithBundle(OAEventsDetailsActivity.class, bundle,
                256);
    }
}
