/*
 * One search screen that serves several OA lists, chosen by the extra:title string the caller
 * passes in: members (manage or roster mode), tasks, reports and votes. initData picks the adapter
 * and backing list for that title. The search button, pull-to-refresh and scrolling to the end
 * each send the keyword to the request that matches the same title, with page size "20" and the
 * current page. Member results come back to onMembersLoaded here, while task, report and vote
 * results go to separate callback objects that are given this activity. The title literals must
 * stay identical across initData, onClick, onRefresh, onLastItemVisible and onItemClick.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OaMemberListAdapter;
import com.app.dpw.oa.adapter.ReportListAdapter;
import com.app.dpw.oa.adapter.TaskListAdapter;
import com.app.dpw.oa.adapter.VoteListAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity listens to the search bar, list taps, member edit taps, member results, end-of-list
 * scrolling and pull-to-refresh.
 */
public class OASearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, OaMemberListAdapter.OnEditListener, MemberListRequest.MemberListCallback,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>{

    private ClearEditText searchEdit;//搜索输入框
    PullToRefreshListView listView;
    RelativeLayout emptyLayout;//无搜索结果显示
    TextView searchButton;//搜索按钮
    /**
     * refreshing and loadingMore are set to true when a refresh or a next-page load starts.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Set only when the search button is pressed; refresh and load-more reuse the last keyword
     * that was searched.
     */
    private String keyword;
    private String title;//传递而来的title
    private MemberListRequest memberPresenter;
    private OaMemberListAdapter memberAdapter;
    private List<OAMemberListBean> members;
    private TaskListRequest taskPresenter;
    TaskListAdapter taskAdapter;
    List<OATaskListBean> tasks;
    private OaReportRequest reportPresenter;
    ReportListAdapter reportAdapter;
    ArrayList<OAReportListBean.Data> reports;
    VoteListAdapter voteAdapter;
    private VoteListRequest votePresenter;
    ArrayList<OAVoteListBean> votes;
    /**
     * Page numbers start at 1. A search or a refresh sets page back to 1, and reaching the last
     * item adds one. onMembersLoaded compares page with 1 to decide whether to clear the list.
     */
    int page = 1;
    /**
     * Keyboard actions in the search field are handled by a separate listener class that holds
     * this activity.
     */
    private TextView.OnEditorActionListener editorActionListener = new OASearchEditorActionListener(this);

    @Override
    protected void initContent(Bundle savedInstanceState, String defaultTitle) {
        setContentView(R.layout.oa_search_activity);
    }

    @Override
    protected void initViews() {
        emptyLayout = (RelativeLayout) findViewById(R.id.no_search_result_rl);
        findViewById(R.id.include_searchbar_back_ib).setOnClickListener(this);
        searchButton = (TextView) findViewById(R.id.include_searchbar_search_tv);
        searchButton.setOnClickListener(this);
        searchEdit = (ClearEditText) findViewById(R.id.include_searchbar_search_et);
        searchEdit.setHint(R.string.search);
        searchEdit.setOnEditorActionListener(editorActionListener);
        listView = (PullToRefreshListView) findViewById(R.id.search_key_listview);
        emptyLayout.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The title decides the adapter here and the request and tap branch in every later
        // handler.
        title = getIntent().getExtras().getString("extra:title");
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);

        if (title.equals("管理部门和成员")) {
            // Both member titles share one adapter type; only the manage title turns on editing,
            // whose taps reach onEdit.
            memberAdapter = new OaMemberListAdapter(this);
            memberAdapter.setEditable(true);
            memberAdapter.setEditListener(this);
            listView.setAdapter(memberAdapter);
            members = new ArrayList<OAMemberListBean>();
        } else if (title.equals("公司花名册")) {
            memberAdapter = new OaMemberListAdapter(this);
            memberAdapter.setEditable(false);
            memberAdapter.setEditListener(this);
            listView.setAdapter(memberAdapter);
            members = new ArrayList<OAMemberListBean>();
        } else if (title.equals("任务交办")) {
            taskAdapter = new TaskListAdapter(this);
            tasks = new ArrayList<OATaskListBean>();
            listView.setAdapter(taskAdapter);
        } else if (title.equals("报告")) {
            reportAdapter = new ReportListAdapter(this);
            reports = new ArrayList<OAReportListBean.Data>();
            listView.setAdapter(reportAdapter);
        } else if (title.equals("投票")) {
            voteAdapter = new VoteListAdapter(this);
            listView.setAdapter(voteAdapter);
            votes = new ArrayList<OAVoteListBean>();
        }
        // All four request objects are created whatever the title, but each handler calls only the
        // one matching the title.
        initPresenters();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_searchbar_back_ib:
                finish();
                break;
            case R.id.include_searchbar_search_tv:
                // Resetting page before the request makes onMembersLoaded clear earlier results
                // instead of appending to them.
                page = 1;
                keyword = searchEdit.getText().toString();
                // An empty keyword only shows a toast; no request is sent and the keyboard stays
                // open.
                if (keyword.equals("")) {
                    ToastUtils.show(this, "关键词不能为空");
                    break;
                } else {
                    if (title.equals("管理部门和成员") || title.equals("公司花名册")) {
                        // The keyword goes to a different parameter slot for each request type;
                        // page size is fixed at "20".
                        memberPresenter.searchMembers(keyword, "", "20", String.valueOf(page));
                    } else if (title.equals("任务交办")) {
                        taskPresenter.requestFilteredList("", "", keyword, "", "20", String.valueOf(page));
                    } else if (title.equals("报告")) {
                        reportPresenter.requestReportList("", keyword, "20", String.valueOf(page));
                    } else if (title.equals("投票")) {
                        votePresenter.requestVoteListBySubject(keyword, "20", String.valueOf(page));
                    }
                }
                KeyboardUtils.hideKeyboard(this, searchEdit);
                break;
        }
    }

    private void initPresenters() {
        memberPresenter = new MemberListRequest();
        memberPresenter.setCallback(this);
        // Task, report and vote requests take their callbacks through the constructor, while the
        // member request uses setCallback(this).
        taskPresenter = new TaskListRequest(new OASearchTaskCallback(this));
        reportPresenter = new OaReportRequest(new OASearchReportCallback(this));
        votePresenter = new VoteListRequest(new OASearchVoteCallback(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A refresh re-runs the last keyword from page 1, so the member list is replaced rather
        // than extended.
        refreshing = true;
        page = 1;
        if (title.equals("管理部门和成员") || title.equals("公司花名册")) {
            memberPresenter.searchMembers(keyword, "", "20", String.valueOf(page));
        } else if (title.equals("任务交办")) {
            taskPresenter.requestFilteredList("", "", keyword, "", "20", String.valueOf(page));
        } else if (title.equals("报告")) {
            reportPresenter.requestReportList("", keyword, "20", String.valueOf(page));
        } else if (title.equals("投票")) {
            votePresenter.requestVoteListBySubject(keyword, "20", String.valueOf(page));
        }
    }

    @Override
    public void onLastItemVisible() {
        loadingMore = true;
        // page is raised before the request, so the first scroll to the end asks for page 2.
        page++;
        if (title.equals("管理部门和成员") || title.equals("公司花名册")) {
            memberPresenter.searchMembers(keyword, "", "20", String.valueOf(page));
        } else if (title.equals("任务交办")) {
            taskPresenter.requestFilteredList("", "", keyword, "", "20", String.valueOf(page));
        } else if (title.equals("报告")) {
            reportPresenter.requestReportList("", keyword, "20", String.valueOf(page));
        } else if (title.equals("投票")) {
            votePresenter.requestVoteListBySubject(keyword, "20", String.valueOf(page));
        }
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> list) {
        // The pull-to-refresh indicator is stopped first, whether the result is empty or not.
        listView.onRefreshComplete();
        // The list is cleared on a first-page result, so later pages append to what was shown.
        if (page == 1 && members != null && members.size() > 0) {
            members.clear();
        }
        // A null or empty first page hides the list and shows the no-result layout; an empty
        // later page leaves the members already shown.
        if (CollectionUtils.isEmpty(list)) {
            if (page == 1) {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            members.addAll(list);
            // The whole accumulated list is passed to the adapter each time, not just the new
            // page.
            memberAdapter.setItems(members);
        }
    }

    @Override
    public void onError(String error, int errno) {
        // This stops the refresh indicator and shows the message; page keeps the value it had when
        // the request was sent.
        listView.onRefreshComplete();
        ToastUtils.show(this, error);
    }

    @Override
    public void onEdit(int position) {
        Bundle bundle = new Bundle();
        // The tapped position indexes members directly, and the bean is passed to
        // EditMemberActivity with request code 263.
        bundle.putParcelable("extra:bean", members.get(position));
        bundle.putInt("extra:status", 0);
        openActivityForResultWithBundle(EditMemberActivity.class, bundle, 263);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        if (title.equals("公司花名册")) {
            // Subtracting one maps a list row to a data index: a tap on row 1 opens members[0].
            bundle.putString("extra:id", members.get(position - 1).id);
            bundle.putString("extra:department", members.get(position - 1).department_title);
            openActivityWithBundle(OARosterDetailsActivity.class, bundle);
        } else if (title.equals("任务交办")) {
            bundle.putString("extra:id", tasks.get(position - 1).id);
            // Tasks and votes open their detail screens for a result with code 256, while roster
            // and report details open without one.
            openActivityForResultWithBundle(OATaskDetailsActivity.class, bundle, 256);
        } else if (title.equals("报告")) {
            bundle.putString("extra:id", reports.get(position - 1).id);
            openActivityWithBundle(OAReportDetailsActivity.class, bundle);
        } else if (title.equals("投票")) {
            bundle.putParcelable("extra:bean", votes.get(position - 1));
            openActivityForResultWithBundle(OAVoteDetailsActivity.class, bundle, 256);
        }
    }
}
