/*
 * Shows one user's monthly log entries in a pull-to-refresh list, 20 rows per page, and lets the
 * viewer post a reply to one entry. The user id comes from the "name" argument. Every list request
 * sends that id, report type "3", the page size and the current page number to
 * LogPeopleListRequest, which answers through onLogPeopleLoaded or onError. The page field is
 * shared by all paths: refresh and reload reset it to 1, reaching the last row raises it before
 * requesting, and a failed later page lowers it again. A reply is sent through LogReplyRequest
 * only when both a target id and a non-empty comment are present.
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
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.oa.request.LogPeopleListRequest;
import com.app.dpw.oa.request.LogReplyRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看月志
 */
@SuppressLint("ValidFragment")
public class OALogDetailMonthFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, LogPeopleListRequest.LogPeopleListListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;

    /**
     * Starts as a footer built from the activity, and is replaced by one built from the fragment's
     * root view whenever the first page turns out empty or fails.
     */
    private LoadMoreFooter emptyTip;
    LinearLayout bottomLayout;
    EditText commentEdit;
    private TextView sendView;

    /**
     * Report type and page size are static and never reassigned, so every request from this class
     * sends "3" and 20.
     */
    private static String reportType = "3";
    private static int pageSize = 20;

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent as the user id.
     */
    private int userId;
    /**
     * 1-based number of the page last requested; onLogPeopleLoaded reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private OaLogDetailAdapter adapter;
    /**
     * Rows of all loaded pages; this same list object is handed to the adapter after each
     * response.
     */
    private List<OALogPeopleDetailsBean> items = new ArrayList<>();
    private LogPeopleListRequest listRequest;
    private LogReplyRequest commentSender;

    String targetId;//点击的item ID

    /**
     * Opens the comment bar for the tapped row, whose id becomes the reply target.
     */
    private OaLogDetailAdapter.OnReplyClickListener itemListener = new MonthLogInputListener(this);

    public static OALogDetailMonthFragment newInstance(String name){
        OALogDetailMonthFragment extraDataFragment = new OALogDetailMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        extraDataFragment.setArguments(bundle);
        return extraDataFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Integer.valueOf throws NumberFormatException when the argument is missing or not a
            // decimal integer, so the id must reach newInstance as digits.
            userId = Integer.valueOf(bundle.getString("name"));
        }
        return inflater.inflate(R.layout.oa_detail_daily_fragment, container, false);
    }

    @Override
    protected void initViews() {
        listView = findView(R.id.pull_lv);
        adapter = new OaLogDetailAdapter(getActivity(), itemListener);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);

        bottomLayout = findView(R.id.oa_detial_ll_bottom);
        commentEdit = findView(R.id.oa_log_et_comment);
        sendView = findView(R.id.oa_log_tv_send);
        sendView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        emptyTip = new LoadMoreFooter(getActivity());

        // The request object is created here, so onRefresh, reload and onLastItemVisible rely on
        // initData having run before they fire.
        listRequest = new LogPeopleListRequest(this);
        listRequest.requestLogPeople(String.valueOf(pageSize), String.valueOf(page), reportType, String.valueOf(userId));

        commentSender = new LogReplyRequest(new MonthLogSubmitListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.oa_log_tv_send:
                // Trimmed so that a comment made only of spaces counts as empty.
                String comment = commentEdit.getText().toString().trim();
                // The target id is checked first, so while no target is set the empty-comment
                // message is never shown.
                if(TextUtils.isEmpty(targetId)){
                    ToastUtils.show(getActivity(), "不能评论此信息");
                }else if(TextUtils.isEmpty(comment)){
                    ToastUtils.show(getActivity(), "评论内容不能为空");
                }else{
                    commentSender.requestLogReply(targetId, comment);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> viewList, View view, int position, long id) {
        // Tapping the row itself hides the comment bar.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        page = 1;
        listRequest.requestLogPeople(String.valueOf(pageSize), String.valueOf(page), reportType, String.valueOf(userId));
    }

    /**
     * Does the same as onRefresh but is public, so a host can reload the first page without a pull
     * gesture.
     */
    public void reload() {
        page = 1;
        listRequest.requestLogPeople(String.valueOf(pageSize), String.valueOf(page), reportType, String.valueOf(userId));
    }

    @Override
    public void onLastItemVisible() {
        // On page 1 this always asks for page 2. From page 2 on, a total below page * pageSize
        // means the last page came back short: on page 2 with 35 rows, 35 < 40 shows the
        // no-more-data toast, while 40 rows moves on to page 3.
        if (page > 1 && items.size() < (page * pageSize)) {
            ToastUtils.show(getActivity(), "没有更多数据");
        } else {
            page ++;
            listRequest.requestLogPeople(String.valueOf(pageSize), String.valueOf(page), reportType, String.valueOf(userId));
        }
    }

    @Override
    public void onLogPeopleLoaded(List<OALogPeopleDetailsBean> beanList) {
        listView.onRefreshComplete();
        // A null or empty result leaves items unchanged; on a later page the raised counter is
        // kept, so the next end-of-list check sees a short total and stops.
        if (beanList != null && !beanList.isEmpty()) {

            emptyTip.show(false);

            // Page 1 replaces the rows so a refresh drops stale entries; later pages are appended
            // in arrival order.
            if(page == 1) {
                items.clear();
                items.addAll(beanList);
            }else {
                items.addAll(beanList);
            }
        } else {
            if(page == 1 && isVisible()) {
                bottomLayout.setVisibility(View.GONE);
                emptyTip = new LoadMoreFooter(getView());
                emptyTip.show(true).setText("没有月报...");
            }
        }
        // Runs for empty results too, so the adapter is always given the current list.
        adapter.setItems(items);
    }

    @Override
    public void onError(String error, int type) {
        listView.onRefreshComplete();
        ToastUtils.show(getActivity(), ""+error);
        // The two checks are independent: a page-1 failure while visible shows the empty message,
        // and a later-page failure lowers page so the next end-of-list event asks for that page
        // again.
        if(page == 1 && isVisible()) {
            bottomLayout.setVisibility(View.GONE);
            emptyTip = new LoadMoreFooter(getView());
            emptyTip.show(true).setText("没有月报...");
        }
        if (page > 1) {
            page--;
        }
    }
}
