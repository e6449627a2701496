/*
 * Lists meetings the current user takes part in, in a pull-to-refresh list that requests 20 at a
 * time and opens a meeting's details on tap. loadPage sends the page number to
 * MeetingListRequest's all-meetings call, and the response arrives in onMeetingsLoaded or onError,
 * which read the shared page field to replace or extend the meetings list. After the details
 * screen returns RESULT_OK for request 256, this fragment reloads its own first page.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAMeetingDetailsActivity;
import com.app.dpw.oa.adapter.OaMeetingListAdapter;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.oa.request.MeetingListRequest;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参与的会议列表
 */
public class OAMeetingPartFragment extends BaseFragment implements AdapterView.OnItemClickListener, MeetingListRequest.MeetingListCallback, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Cached root layout, reused if the content view is created again.
     */
    private View emptyView;
    private PullToRefreshListView listView;
    private MeetingListRequest listRequest;
    /**
     * The list given to the adapter; loads add to or clear it in place.
     */
    private ArrayList<OAMeetingListBean> meetings;
    private OaMeetingListAdapter adapter;
    /**
     * Changed by refresh, end-of-list and error handling, never by loadPage.
     */
    private int page = 1;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        if(emptyView == null){
            emptyView = inflater.inflate(R.layout.oa_fragment_list, container, false);
        }
        return emptyView;
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView)emptyView.findViewById(R.id.list);
        // Transparent 10dp dividers leave spaced rows over the app background.
        listView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_background));
        listView.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_10));
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        listRequest = new MeetingListRequest(this);

        meetings = new ArrayList<>();
        adapter = new OaMeetingListAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setItems(meetings);
        loadPage(page);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle params = new Bundle();
        // 1 tells the details screen this row came from the participated list; the launched list
        // sends 0.
        params.putInt("extra:position", 1);
        params.putParcelable("extra:bean", (OAMeetingListBean) adapterView.getItemAtPosition(position));
        openActivityForResultWithBundle(OAMeetingDetailsActivity.class, params, 256);
    }

    public void loadPage(int page){
        // Calls loadAllMeetings, whereas the launched-meetings list calls loadMeetings.
        listRequest.loadAllMeetings("20", String.valueOf(page));
    }

    @Override
    public void onMeetingsLoaded(List<OAMeetingListBean> meetingsBack) {
        listView.onRefreshComplete();
        // Old rows are dropped only for a first-page response, so refresh replaces and paging
        // appends.
        if(page == 1 && meetings != null && meetings.size() > 0){
            meetings.clear();
        }
        if(meetingsBack != null && meetingsBack.size() > 0){
            meetings.addAll(meetingsBack);
        }
        adapter.setItems(meetings);
    }

    @Override
    public void onError(String error, int type) {
        listView.onRefreshComplete();
        // Undoes the increment made before a later-page request, so that page is asked for again
        // next time.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(getActivity(), ""+error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 256:
                    // Resets the page field and reloads the first page.
                    page = 1;
                    loadPage(page);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // A short total ends paging: page 2 with 33 meetings is below 40 and shows the toast; 40
        // meetings moves to page 3.
        if (meetings.size() < (page * 20)) {
            ToastUtils.show(getActivity(), "没有更多数据");
        } else {
            page ++;
            loadPage(page);
        }
    }
}
