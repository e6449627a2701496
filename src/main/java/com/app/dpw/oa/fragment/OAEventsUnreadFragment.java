/*
 * Lists unread events with the same paging as the read list, treating 20 items as a full page. It
 * opens OAEventsDetailsActivity for a result and, when that screen closes with RESULT_OK, asks the
 * host activity to reload through ReloadListener. The host must implement that interface, which is
 * checked in onAttach. The listener is released in onDetach.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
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

public class OAEventsUnreadFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventListRequest.EventListListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>{

    private View rootView;
    private PullToRefreshListView listView;
    private EventsListAdapter adapter;
    private List<OAEventsListBean> events;  //未读事件
    private EventListRequest presenter;
    private int page = 1;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private ReloadListener listener;
    /**
     * Implemented by the host activity. onReload is called after an event detail screen closes
     * with RESULT_OK.
     */
    public interface ReloadListener {
        void onReload();
    }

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
        bundle.putString("extra:id", ((OAEventsListBean) parent.getItemAtPosition(position)).id);
        // Opened for a result with request code 256, so its closing can trigger a reload of the
        // host.
        openActivityForResultWithBundle(OAEventsDetailsActivity.class, bundle, 256);

    }

    @Override
    public void onEventsLoaded(List<OAEventsListBean> events) {
        listView.onRefreshComplete();
        // Page 1 replaces the list; later pages are appended.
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
        // Rolls back the advance from onLastItemVisible, so a failed later page is asked for again
        // next time.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(getActivity(), msg + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 256 is ignored, as is any result other than RESULT_OK.
        switch (requestCode) {
            case 256:
                if (resultCode == Activity.RESULT_OK) {
                    //通知所在的Activity重新加载
                    listener.onReload();
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement ReloadListener fails at once with
        // IllegalStateException, so listener is non-null while the fragment is attached.
        if (context instanceof ReloadListener) {
            listener = (ReloadListener)context;
        } else {
            throw new IllegalStateException("fragment所在的Activity必须实现Callbacks接口");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        listener = null;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // After page 1 with 20 events, page 2 is requested; with fewer than page * 20 events
        // loaded, only the toast is shown.
        if (events.size() < (page * 20)) {
            ToastUtils.showToast(getActivity(), "没有更多数据");
        } else {
            ++page;
            loadPage(page);
        }
    }
}
