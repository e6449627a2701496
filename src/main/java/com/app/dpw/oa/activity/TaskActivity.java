/*
 * Shows a paged, pull-to-refreshable list of tasks fetched through TaskListRequest, at 20 items
 * per page. The page field holds the next page to request. Refresh and a RESULT_OK from a child
 * screen reset it to 1, and a non-empty response advances it. onSuccess clears the list first when
 * page is 1, so a reload replaces the items rather than appending to them. The loading flag keeps
 * scroll-to-end from sending a second request while one is pending, and both response callbacks
 * clear it. Item taps and the popup's release entry open child screens with request code 256.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.TaskListAdapter;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        TaskListRequest.TaskListListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    private PullToRefreshListView refreshListView;

    private ArrayList<OATaskListBean> taskList;

    private TaskListAdapter adapter;

    /**
     * Created in initData and used by refresh, scroll-to-end and the 256 result, so those paths
     * assume initData has already run.
     */
    TaskListRequest presenter;

    @Override
    protected void initContent( Bundle savedInstanceState, String title ) {
        setContentView(R.layout.oa_announcement_activity);
    }

    @Override
    protected void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.list);
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);

    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.assigned_task).getTitleBar();
        Intent intent = getIntent();
        if(intent != null) {
            if(intent.getBooleanExtra("extra:permission", false)) {
                // The more icon that opens the release popup is added only when the launching
                // intent sets "extra:permission" to true.
                titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
            }
        }


        // The list must exist before the first request is sent, because onSuccess and
        // onLastItemVisible both read it.
        taskList = new ArrayList<>();
        adapter = new TaskListAdapter(this);

        refreshListView.setAdapter(adapter);

        presenter = new TaskListRequest(this);
        presenter.requestListByPage(page);

        initReleasePopup();
        // Both response callbacks write their end-of-list or error messages to this footer.
        footer = new LoadMoreFooter(this);
    }

    MorePopupWindow popup;

    private void initReleasePopup() {
        View releaseView = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
        popup = new MorePopupWindow(this, releaseView);

        popup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        TextView releaseText = (TextView) releaseView.findViewById(R.id.text);
        releaseText.setOnClickListener(this);
        ((TextView) releaseView.findViewById(R.id.text)).setText("发布任务");
        releaseView.setOnTouchListener(new TaskTouchListener(this));
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                popup.show(v, true, 0, 0);
                break;
            case R.id.text:
                popup.dismiss();
                // The popup is dismissed before the release screen opens. 256 is the same request
                // code the detail screen uses, so a RESULT_OK from either one reloads the list.
                openActivityForResult(OATaskReleaseActivity.class, 256);
                break;
        }
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        OATaskListBean task = (OATaskListBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putString("extra:id", task.id);
        bundle.putInt("extra:task_list_newdata_tag", task.is_new);
        openActivityForResultWithBundle(OATaskDetailsActivity.class, bundle, 256);
    }

    /**
     * Next page number to request, starting at 1. Only the reset paths and a non-empty onSuccess
     * change it.
     */
    int page = 1;
    /**
     * True from a scroll-triggered request until either callback returns. Refresh requests do not
     * set it.
     */
    private boolean loading;

    @Override
    public void onRefresh( PullToRefreshBase<ListView> refreshView ) {
        // Only the counter is reset here; the old items stay on screen until onSuccess for page 1
        // clears them.
        page = 1;
        presenter.requestListByPage(page);
    }

    private LoadMoreFooter footer;

    @Override
    public void onLastItemVisible() {
        // pages hold 20 items; only load further once the loaded pages are full
        if (!loading && taskList.size() >= ((page - 1) * 20)) {
            // Example: after pages 1 and 2 return 20 items each, page is 3 and 40 >= 40, so page 3
            // is requested. If page 2 returned only 15, then 35 < 40 and no further load starts.
            loading = true;
            presenter.requestListByPage(page);
        }
    }

    @Override
    public void onSuccess( List<OATaskListBean> data ) {
        refreshListView.onRefreshComplete();
        loading = false;

        // A page-1 response replaces the list, so refresh and the 256 reload start over instead of
        // appending duplicates.
        if (page == 1) {
            if (taskList != null && taskList.size() > 0) {
                taskList.clear();
            }
        }

        if (data != null && data.size() > 0) {
            taskList.addAll(data);
            footer.setMessageVisible(false);
            // The page advances only when data arrived, so an empty page is asked for again on the
            // next scroll to the end.
            page++;
        } else {
            // Empty or null data leaves the list as it was, apart from the page-1 clearing above.
            footer.setMessageVisible(true).setMessage("没有数据了");
        }

        // The adapter is handed the whole accumulated list each time.
        adapter.setItems(taskList);
    }

    @Override
    public void onFailure( String error, int responseCode ) {
        // The page counter is left unchanged, so the next attempt asks for the same page again.
        refreshListView.onRefreshComplete();
        loading = false;
        footer.setMessageVisible(true).setMessage("加载异常,请重新加载").setOnRetryClickListener(new TaskRefreshClickListener(this));
        ToastUtils.show(this, error);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                // Other result codes leave the list as it is.
                if(resultCode == RESULT_OK) {
                    page = 1;
                    presenter.requestListByPage(page);
                }
                break;
        }
    }
}
