/*
 * Shows a paged list of log entries for a date, a set of member or department ids and a status
 * taken from intent extras, fetching 20 entries per request through LogSearchRequest. initData
 * reads the extras, attaches the adapter and asks for the first page. onLogsLoaded appends each
 * non-empty batch to the shared logs list and advances page; pull-to-refresh resets page to 1 so
 * the next result replaces the list. Reaching the last visible item asks for the next page unless
 * the list is already short of full pages, and tapping an entry opens its details by id.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaLogListAdapter;
import com.app.dpw.oa.bean.OALogListBean;
import com.app.dpw.oa.request.LogSearchRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:日志列表
 */
public class OALogListActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, LogSearchRequest.LogSearchCallback,
    PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

  private PullToRefreshListView listView;

  private OaLogListAdapter adapter;

  private List<OALogListBean> logs;

  private LogSearchRequest presenter;

  /**
   * Next page number to request. It starts at 1 and advances only after a non-empty batch arrives,
   * so it stays one past the last page that loaded.
   */
  private int page = 1;

  private String date;

  private String id;

  private String status;

  @Override protected void initContent(Bundle savedInstanceState, String title) {
    setContentView(R.layout.oa_activity_list);
    new TitleBar(this).setLeftText(R.string.back)
        .setLeftClickListener(this)
        .setTitleRes(R.string.member_log_list)
        .getTitleBar();
  }

  @Override protected void initViews() {
    listView = (PullToRefreshListView) findViewById(R.id.list);
    listView.setOnItemClickListener(this);
    listView.setOnRefreshListener(this);
    listView.setOnLastItemVisibleListener(this);
  }

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    date = bundle.getString("extra:date");
    id = bundle.getString("extra:id");
    status = bundle.getString("extra:status");
    logs = new ArrayList<OALogListBean>();
    adapter = new OaLogListAdapter(this);
    listView.setAdapter(adapter);
    presenter = new LogSearchRequest(this);
    loadPage(page);
  }

  private void loadPage(int pageNo) {
    // The page size "20" must match the 20 used by the end-of-data check in onLastItemVisible.
    presenter.searchLogs(date, id, status, "20", String.valueOf(pageNo));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_tv:
        finish();
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle bundle = new Bundle();
    // The bean is read through the adapter view at the clicked position, not by indexing logs
    // directly.
    bundle.putString("extra:id", ((OALogListBean) parent.getItemAtPosition(position)).id);
    openActivityWithBundle(OALogDetailsActivity.class, bundle);
  }

  @Override public void onLogsLoaded(List<OALogListBean> response) {
    listView.onRefreshComplete();
    // A page-1 result, from the first load or a refresh, drops the old entries first, so a refresh
    // replaces the list instead of duplicating it.
    if (page == 1 && logs != null && logs.size() > 0) {
      logs.clear();
    }
    // A null or empty batch leaves page unchanged, so the next scroll to the end asks for the same
    // page again.
    if (response != null && response.size() > 0) {
      page++;
      logs.addAll(response);
    }
    adapter.setItems(logs);
  }

  @Override public void onError(String message, int requestCode) {
    listView.onRefreshComplete();
    // Concatenating with "" shows a null message as the text "null" rather than passing null on.
    ToastUtils.show(this, "" + message);
  }

  @Override public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    page = 1;
    loadPage(page);
  }

  @Override public void onLastItemVisible() {
    // Example: after two full pages, page is 3 and logs holds 40; 40 < 40 is false, so page 3 is
    // requested. If the second page had returned only 5, logs holds 25 and 25 < 40 shows the
    // no-more-data toast instead.
    if (logs.size() < (page - 1) * 20) {
      ToastUtils.show(this, "没有更多数据了");
    } else {
      loadPage(page);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    page = 1;
  }
}
