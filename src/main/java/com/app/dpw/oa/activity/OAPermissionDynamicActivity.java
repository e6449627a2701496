/*
 * Paged list of permission updates with pull-to-refresh and loading on scroll. loadPage asks
 * PermissionDynamicListRequest for one page of 20 items. onPermissionDynamicsLoaded appends the
 * returned rows and advances pageIndex, clearing the old rows first when pageIndex is 1. pageIndex
 * is the next page to request, and refresh, scroll-to-end and the result callback all share it.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PermissionDynamicAdapter;
import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.oa.request.PermissionDynamicListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Title: 动态
 */
public class OAPermissionDynamicActivity extends BaseActivity implements View.OnClickListener, PermissionDynamicListRequest.PermissionDynamicListCallback, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;
    private PermissionDynamicAdapter adapter;
    private ArrayList<OAPermissionDynamicBean> dataList;
    private PermissionDynamicListRequest presenter;
    private LoadMoreFooter emptyView;
    //每页请求20条数据
    int pageIndex = 1;


    @Override
    protected void initContent(Bundle savedInstanceState, String extraContent) {
        setContentView(R.layout.oa_activity_list);

        new TitleBar(this)
                .setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.dynamic)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        adapter = new PermissionDynamicAdapter(this);
        listView.setAdapter(adapter);
        adapter.setItems(dataList);

        presenter = new PermissionDynamicListRequest(this);
        loadPage(pageIndex);
        emptyView = new LoadMoreFooter(this);
    }

    void loadPage(int pageIndex) {
        // Both the page size and the page number are sent as strings.
        presenter.requestPermissionDynamics("20", String.valueOf(pageIndex));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPermissionDynamicsLoaded(List<OAPermissionDynamicBean> objList) {
        // The refresh indicator is stopped on success here and on failure in onError.
        listView.onRefreshComplete();

        // When refreshing, the old rows are dropped only once the reply arrives, so the list stays
        // filled while the load runs.
        if(pageIndex == 1 && dataList != null && dataList.size() > 0){
            dataList.clear();
        }

        // An empty or null reply leaves pageIndex unchanged, so the next scroll to the end asks
        // for the same page again.
        if(objList != null && objList.size() > 0){
            pageIndex++;
            dataList.addAll(objList);
            emptyView.setFooterVisible(false);
        }else{
            emptyView.setFooterVisible(true).setFooterText("没有更多数据了...");
        }

        adapter.setItems(dataList);

    }

    @Override
    public void onError(String message, int code) {
        listView.onRefreshComplete();
        emptyView.setFooterVisible(true).setFooterText("网络异常,请重新获取...").setRetryListener(new OAPermissionDynamicClickListener(this));
        ToastUtils.showToast(this,""+message);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A refresh starts again from page 1, and its reply replaces the list.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onLastItemVisible() {
        // Finds a short last page. For example, page 1 returns 20 rows and page 2 returns 15, so
        // pageIndex becomes 3 and 35 is less than (3-1)*20 = 40: the user gets a toast instead of
        // a new load. With 40 rows, page 3 is requested.
        if(dataList.size()<(pageIndex-1)* 20){
            ToastUtils.showToast(this,"没有更多数据");
        }else{
            loadPage(pageIndex);
        }
    }

}
