/*
 * Lists read events in a pull-to-refresh list, treating 20 items as a full page, and opens
 * OAEventsDetailsActivity with the tapped event's id. page tracks the last page asked for: a
 * refresh resets it to 1 and reaching the bottom advances it. onEventsLoaded and onError keep the
 * events list in line with page.
 */
package com.app.dpw.oa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.EventsListAdapter;
import com.app.dpw.oa.activity.OAEventsDetailsActivity;
import com.app.dpw.oa.request.EventListRequest;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OAEventsReadFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventListRequest.EventListListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>{

    private View rootView;
    private PullToRefreshListView listView;
    private EventsListAdapter adapter;
    private List<OAEventsListBean> events;  //已读事件
    private EventListRequest presenter;
    /**
     * Last page asked for. It starts at 1, and onError rolls it back when a later page fails.
     */
    private int page = 1;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String name) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.oa_fragment_list, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        adapter = new EventsListAdapter(getActivity());
        listView.setAdapter(adapter);
        events = new ArrayList<>();
        presenter = new EventListRequest(this);
        loadPage(1);
    }

    public void loadPage(int pageNum) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The row bean is read through the parent view, so the position the list reports maps
        // straight to the bean.
        bundle.putString("extra:id", ((OAEventsListBean) parent.getItemAtPosition(position)).id);
        openActivityWithBundle(OAEventsDetailsActivity.class, bundle);
    }

    @Override
    public void onEventsLoaded(List<OAEventsListBean> events) {
        listView.onRefreshComplete();
        // On page 1 the old items are cleared first, so a refresh replaces the list. Later pages
        // are appended.
        if (page == 1 && this.events != null && this.events.size() > 0) {
            this.events.clear();
        }
        if (events != null && events.size() > 0) {
            this.events.addAll(events);
        }
        adapter.setItems(this.events);
    }

    @Override
    public void onError(String msg, int code) {
        listView.onRefreshComplete();
        // Undoes the increment from onLastItemVisible, so the same page is asked for again next
        // time. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(getActivity(), msg + "");
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // A short page marks the end. After page 1 with 20 events, 20 < 20 is false and page 2 is
        // requested; with 15 events only the toast is shown.
        if (events.size() < (page * 20)) {
            ToastUtils.showToast(getActivity(), "没有更多数据");
        } else {
            ++page;
            loadPage(page);
        }
    }
}
