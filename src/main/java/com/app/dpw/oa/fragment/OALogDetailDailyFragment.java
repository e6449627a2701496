/*
 * Shows one user's daily logs page by page and lets the user post a comment on a log from a bottom
 * input bar. The user id comes from the "name" argument set by newInstance. Each list request
 * sends pageSize, page, type and that id as strings to LogPeopleListRequest, whose results land in
 * onLogPeopleLoaded or onError. Comments go through a separate LogReplyRequest whose results go to
 * DailyLogSubmitListener, and the adapter's reply events go to DailyLogInputListener.
 */
package com.app.dpw.oa.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaLogDetailAdapter;
import com.app.dpw.oa.request.LogReplyRequest;
import com.app.dpw.oa.request.LogPeopleListRequest;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：日报详情（包含写评论相关）
 */

@SuppressLint("ValidFragment")
public class OALogDetailDailyFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener, LogPeopleListRequest.LogPeopleListListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>  {
    PullToRefreshListView listView;
    /**
     * Last page asked for. A refresh or reload resets it to 1, and onError rolls back a failed
     * later page.
     */
    private int page = 1;
    /**
     * Shared by every request. onLastItemVisible compares the loaded count against page * pageSize.
     */
    private static int pageSize = 20;
    /**
     * Sent with every list request to select daily logs.
     */
    private static String type = "1"; //类型：日报

    private OaLogDetailAdapter adapter;
    private LogPeopleListRequest presenter;
    private List<OALogPeopleDetailsBean> logs = new ArrayList<OALogPeopleDetailsBean>();
    private LoadMoreFooter stateView;
    LinearLayout bottomLayout;
    EditText commentInput;
    private TextView sendView;
    private int userId;

    private LogReplyRequest commentPresenter;

    /**
     * Built when the fragment is constructed and handed to the adapter in initViews, so reply
     * clicks on rows reach this fragment through it.
     */
    private OaLogDetailAdapter.OnReplyClickListener itemListener = new DailyLogInputListener(OALogDetailDailyFragment.this);

   String logId;

    /**
     * The user id is stored as a string under "name". createContentView parses it back with
     * Integer.valueOf, so a non-numeric id throws NumberFormatException there.
     */
    public  static OALogDetailDailyFragment newInstance(String uid) {
        OALogDetailDailyFragment detailDailyFragment=new OALogDetailDailyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("name",uid);
        detailDailyFragment.setArguments(bundle);
        return detailDailyFragment;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, String s) {
        Bundle bundleExtra=getArguments();
        if(bundleExtra!=null){
            // Without arguments, userId stays 0 and requests are sent with "0".
            userId= Integer.valueOf(bundleExtra.getString("name"));
        }
        View view =layoutInflater.inflate(R.layout.oa_detail_daily_fragment, viewGroup, false);
        return view;
    }

    @Override
    protected void initViews() {
        listView= (PullToRefreshListView) findView(R.id.pull_lv);
        adapter = new OaLogDetailAdapter(getActivity(), itemListener);
        listView.setAdapter(adapter);
        // Pull gestures are enabled only from the end of the list, and a completed pull triggers
        // onRefresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        bottomLayout= (LinearLayout) findView(R.id.oa_detial_ll_bottom);
        commentInput= (EditText) findView(R.id.oa_log_et_comment);
        sendView= (TextView) findView(R.id.oa_log_tv_send);
        sendView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        stateView = new LoadMoreFooter(getView());
        presenter = new LogPeopleListRequest(this);
        // The first page is requested as soon as data is initialised.
        presenter.requestLogPeople(String.valueOf(pageSize), String.valueOf(page),type,String.valueOf(userId));
        commentPresenter = new LogReplyRequest(new DailyLogSubmitListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.oa_log_tv_send:
                String content = commentInput.getText().toString().trim();
                // Sending needs both a non-empty logId and non-blank trimmed text. If either check
                // fails, a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(logId)) {
                    ToastUtils.showToast(getActivity(), "不能评论此信息");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(getActivity(), "评论内容不能为空");
                    return;
                }
                commentPresenter.requestLogReply(logId, content);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping any row hides the comment bar.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        presenter.requestLogPeople(String.valueOf(pageSize), String.valueOf(page),type,String.valueOf(userId));

    }
    /**
     * Makes the same request as a pull refresh, for callers outside the list. Results still arrive
     * in onLogPeopleLoaded.
     */
    public void reload() {
        page = 1;
        presenter.requestLogPeople(String.valueOf(pageSize), String.valueOf(page),type,String.valueOf(userId));
    }
    @Override
    public void onLastItemVisible() {
        // Page 1 always moves on to page 2; after that a short page stops loading. With pageSize
        // 20 and page 2, 35 loaded logs are below 40, so only the toast shows; 40 would request
        // page 3.
        if (page > 1 && logs.size() < (page * pageSize)) {
            ToastUtils.showToast(getActivity(), "没有更多数据");
        } else {
            page++;
            presenter.requestLogPeople(String.valueOf(pageSize), String.valueOf(page),type,String.valueOf(userId));
        }
    }
    @Override
    public void onLogPeopleLoaded(List<OALogPeopleDetailsBean> serviceItems) {
        listView.onRefreshComplete();
        if (serviceItems == null || serviceItems.isEmpty()) {
            // An empty first page, while the fragment is visible, hides the comment bar and shows
            // the empty text in a fresh footer. An empty later page changes nothing and keeps the
            // advanced page number.
            if (page == 1 && isVisible()) {
                bottomLayout.setVisibility(View.GONE);
                stateView = new LoadMoreFooter(getView());
                stateView.setEmpty(true).setEmptyText("没有日报...");
            }
        } else {
            stateView.setEmpty(false);
            // Page 1 replaces the loaded logs, so a refresh never duplicates rows. Later pages are
            // appended.
            if (page == 1) {
                logs.clear();
                logs.addAll(serviceItems);
            } else {
                logs.addAll(serviceItems);
            }
        }
        adapter.setItems(logs);
    }

    @Override
    public void onError(String msg, int code) {
        listView.onRefreshComplete();
        ToastUtils.showToast(getActivity(), msg + "");
        // A failed first page shows the same empty state as an empty result.
        if (page == 1 && isVisible()) {
            bottomLayout.setVisibility(View.GONE);
            stateView = new LoadMoreFooter(getView());
            stateView.setEmpty(true).setEmptyText("没有日报...");
        }
        // Rolls back the advance from onLastItemVisible, so the failed page is asked for again
        // next time.
        if (page > 1) {
            page--;
        }
    }
}
