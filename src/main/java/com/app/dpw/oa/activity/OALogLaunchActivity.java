/*
 * Lists logs 20 per page in a pull-to-refresh list. The extra:status extra picks the request (0
 * loads by date, 1 loads the plain list), and extra:title sets the title; both require the intent
 * to carry extras. Each LogRequest response is appended to logs and pushed to the adapter. Tapping
 * a row opens OALogDetailsActivity for that log's id.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaLogLaunchAdapter;
import com.app.dpw.oa.bean.OALogBean;
import com.app.dpw.oa.bean.OALogListBean;
import com.app.dpw.oa.request.LogRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * <p>
 * Title: OALogLaunchActivity
 * </p>
 * <p>
 * Description: OA日志列表逻辑
 * </p>
 */
public class OALogLaunchActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, LogRequest.LogCallback {

    private TitleBar titleBar;
    private LogRequest logPresenter;
    ArrayList<OALogListBean> logs;// 请求之后返回的数据
    private PullToRefreshListView listView;
    private OaLogLaunchAdapter logAdapter;
    /**
     * Next page to request; it advances only after a response that brings rows.
     */
    int page = 1; // 默认页从1开始
    /**
     * Request mode from extra:status; Bundle.getInt gives 0 when the key is missing, which selects
     * loading by date.
     */
    private int status;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_list2);

    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.department_list);
        listView.setOnItemClickListener(this);
        // 下拉刷新
        listView.setOnRefreshListener(new OALogLaunchRefreshListener(this));
        // 上拉加载更多
        listView.setOnLastItemVisibleListener(new OALogLaunchLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).getTitleBar();
       // 获取当前类型
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("extra:title");
        titleBar.setTitle(title);
        status = extras.getInt("extra:status");
        logPresenter = new LogRequest(this);
        logs = new ArrayList<>();
        loadPage(page);
        logAdapter = new OaLogLaunchAdapter(this);
        listView.setAdapter(logAdapter);
    }

    /**
     * Status 0 loads by date, status 1 loads the log list, both 20 per page at the given page.
     * Other values load nothing.
     */
    void loadPage(int page) {
        // 根据类型
        switch (status) {
            case 0:
                logPresenter.loadLogListByDate(null, "20", String.valueOf(page));
                break;
            case 1:
                logPresenter.loadLogList("20", String.valueOf(page));
                break;
            default:
                break;
        }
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        OALogListBean object = (OALogListBean) parent.getItemAtPosition(position);
        extras.putString("extra:id", object.id);
        openActivityWithBundle(OALogDetailsActivity.class, extras);
    }

    @Override
    public void onLogLoaded(OALogBean bean) {
        // 在任何情况下必须取消刷新状态
        listView.onRefreshComplete();
        // Rows are dropped only while page is 1, so a response for the first page replaces the
        // list instead of appending to it.
        if (page == 1 && logs != null && logs.size() > 0) {
            logs.clear();
        }
        // An empty or missing page leaves page unchanged, so the next load asks for the same page
        // again. Example: after pages 1 and 2 return rows, page is 3, and an empty page 3 keeps it
        // at 3.
        if (bean.data != null && bean.data.size() > 0) {
            logs.addAll(bean.data);
            page++; // 请求成功后加一页
        }
        logAdapter.setItems(logs);
    }

    @Override
    public void onError(String message, int status) {
        // The refresh state is ended here too, so a failed load does not leave the refresh
        // indicator showing. The status parameter is the error status and hides the field of the
        // same name.
        listView.onRefreshComplete();
        ToastUtils.show(this, "" + message);
    }

}
