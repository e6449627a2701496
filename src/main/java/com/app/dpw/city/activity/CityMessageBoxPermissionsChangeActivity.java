/*
 * Shows a company's permission-change records in a pull-to-refresh list that asks for more when
 * its last row appears. Every request goes through requestPermissionDynamicsByCompany with the
 * fixed first argument "20", the current pageIndex and the "extra:company_id" extra. Results come
 * back through the callback bound to this activity. Refresh clears messages and starts again at
 * page 1, and tapping any row opens the permission dynamic screen.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.OaPermissionAdapter;
import com.app.dpw.oa.activity.OAPermissionDynamicActivity;
import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.oa.request.PermissionDynamicListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子 OA消息 权限变更
 */
public class CityMessageBoxPermissionsChangeActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    OaPermissionAdapter adapter;

    /**
     * Page sent with each request; within this class only refresh sets it, back to 1.
     */
    int pageIndex = 1;
    List<OAPermissionDynamicBean> messages = new ArrayList<OAPermissionDynamicBean>();

    private PermissionDynamicListRequest request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_permissions_change_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new OaPermissionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new PermissionDynamicListRequest(new PermissionChangeListCallback(this));
        request.requestPermissionDynamicsByCompany("20", pageIndex,
                getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Cleared before the page-1 request so the reloaded rows are not added after the old ones.
        messages.clear();
        pageIndex = 1;
        request.requestPermissionDynamicsByCompany("20", pageIndex,
                getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        // Sends pageIndex as it stands, so this reaches a new page only if pageIndex has moved on
        // since the last load.
        request.requestPermissionDynamicsByCompany("20", pageIndex,
                getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent carries no extras, so the same screen opens whichever row is tapped.
        startActivity(new Intent(this, OAPermissionDynamicActivity.class));
    }
}
