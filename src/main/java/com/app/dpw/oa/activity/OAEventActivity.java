/*
 * Paged list of events loaded through EventListRequest 20 at a time, with pull-to-refresh and
 * load-more when the last row becomes visible. Callers that pass extra:permission also get a popup
 * entry to publish and a long-press delete through EventDeleteRequest. pageIndex and loading are
 * the shared paging state: each reload resets pageIndex to 1, and onEventsLoaded replaces the list
 * on page 1, appends on later pages, then advances the page. Publishing, deleting, and a RESULT_OK
 * return on request code 256 each trigger a fresh page-1 load.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.EventsAnnouncementAdapter;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.request.EventDeleteRequest;
import com.app.dpw.oa.request.EventListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大事记列表
 */
public class OAEventActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        EventDeleteRequest.EventDeleteListener, EventListRequest.EventListListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private PullToRefreshListView listView;
    private EventsAnnouncementAdapter adapter;
    /**
     * Rows accumulated across pages; the same list instance is handed to the adapter on every
     * load.
     */
    private ArrayList<OAEventsListBean> events;
    MorePopupWindow popupWindow;
    EventListRequest listPresenter;
    EventDeleteRequest deletePresenter;
    private LoadMoreFooter footerView;
    // 是否有发布和删除的权限
    private boolean hasPermission;

    /**
     * The next page to request, starting at 1. It advances only after a non-empty page arrives.
     */
    int pageIndex = 1;
    /**
     * Guards load-more so a second paging request is not started while one is pending. It is
     * cleared on both success and error.
     */
    private boolean loading;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_announcement_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.events).getTitleBar();

        Intent intent = getIntent();
        // Without the permission extra (default false) the title bar has no more icon, so the
        // publish popup cannot be opened.
        if (intent != null) {
            hasPermission = intent.getBooleanExtra("extra:permission", false);
            if (hasPermission) {
                titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
            }
        }

        events = new ArrayList<>();
        adapter = new EventsAnnouncementAdapter(this);
        listView.setAdapter(adapter);

        initPopupWindow();

        listPresenter = new EventListRequest(this);
        listPresenter.requestEvents("20", pageIndex);

        deletePresenter = new EventDeleteRequest(this);

        footerView = new LoadMoreFooter(this);
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
        popupWindow = new MorePopupWindow(this, view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setOnClickListener(this);
        textView.setText("发布大事记");
        view.setOnTouchListener(new EventTouchListener(this));
    }

    private void showDeleteDialog(final OAEventsListBean event) {
        new DialogUtils.AlertDialogBuilder(this).
                setTitle("提醒")
                .setMessage("是否删除" + event.title).setPositiveButton("确定", new EventDeleteConfirmListener(this, event))
                .setNegativeButton("取消", new EventDismissListener(this)).create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text:
                popupWindow.dismiss();
                // Request code 256 is shared with the detail screen, and onActivityResult reloads
                // page 1 for either one on RESULT_OK.
                openActivityForResult(OAEventReleaseActivity.class, 256);
                break;
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:
                popupWindow.show(v, true, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        OAEventsListBean event = (OAEventsListBean) parent.getItemAtPosition(position);
        bundle.putString("extra:id", event.id);
        // Only events flagged is_new == 1 are opened for a result, so only those can trigger a
        // reload on return.
        if (event.is_new == 1) {
            openActivityForResultWithBundle(OAEventsDetailsActivity.class, bundle, 256);
        } else {
            openActivityWithBundle(OAEventsDetailsActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        OAEventsListBean event = (OAEventsListBean) parent.getItemAtPosition(position);
        if (hasPermission) {
            showDeleteDialog(event);
        }
        // Returning true consumes the long press even without permission, so it does not also fire
        // onItemClick.
        return true;
    }

    @Override
    public void onLastItemVisible() {
        // More is requested only when every page so far was full. After a first page of 20,
        // pageIndex is 2 and 20 >= 20 asks for page 2. After a first page of 15, 15 >= 20 is false
        // and paging stops. With nothing loaded, pageIndex 1 gives 0 >= 0, so page 1 is retried.
        if (!loading && events.size() >= (pageIndex - 1) * 20) {
            loading = true;
            listPresenter.requestEvents("20", pageIndex);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to page 1 makes the reply replace the list instead of appending to it; loading
        // is left unchanged.
        pageIndex = 1;
        listPresenter.requestEvents("20", pageIndex);
    }

    @Override
    public void onEventsLoaded(List<OAEventsListBean> lists) {
        listView.onRefreshComplete();
        loading = false;
        // If pageIndex is still 1, this reply is a fresh first page, so the old rows are dropped
        // before the new ones are added.
        if (pageIndex == 1 && events != null && events.size() > 0) {
            events.clear();
        }
        // A null or empty page marks the footer finished and leaves pageIndex unchanged. For
        // example, a refresh that returns nothing leaves an empty list.
        if (lists != null && lists.size() > 0) {
            events.addAll(lists);
            footerView.setFinished(false);
            pageIndex++;
        } else {
            footerView.setFinished(true).setText("没有数据了");
        }
        adapter.setItems(events);
    }

    @Override
    public void onDeleted() {
        ToastUtils.showToast(this, "删除成功");
        // Reloads from page 1 so the list is rebuilt without the deleted row.
        pageIndex = 1;
        listPresenter.requestEvents("20", pageIndex);
    }

    @Override
    public void onError(String error, int errorCode) {
        listView.onRefreshComplete();
        loading = false;
        // The footer switches to a retry state, and the retry listener is given this activity.
        footerView.setFinished(true).setText("加载异常,请重新加载").setOnRetryListener(new EventTypeClickListener(this));
        ToastUtils.showToast(this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 256 reloads; cancelled returns keep the current rows and page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    pageIndex = 1;
                    listPresenter.requestEvents("20", pageIndex);
                    break;
            }
        }
    }
}
