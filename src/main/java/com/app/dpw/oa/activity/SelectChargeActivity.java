/*
 * Lets the user pick one member from a paged pull-to-refresh list and returns that member to the
 * caller. Members load twenty per page through MemberListRequest. The page field holds the next
 * page to fetch, a refresh resets it to 1, and a non-empty response appends rows and advances it.
 * Tapping a row ends the screen with RESULT_OK and the chosen bean.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberListAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改负责人
 *
 */
public class SelectChargeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        MemberListRequest.MemberListCallback, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView listView;

    private MemberListRequest presenter;

    private MemberListAdapter memberAdapter;

    private ArrayList<OAMemberListBean> members;

    /**
     * page is the next page to request, and loading stops onLastItemVisible from overlapping
     * requests; both response callbacks clear it.
     */
    private int page = 1;
    private boolean loading;

    @Override
    protected void initContent(Bundle savedInstanceState, String container) {
        setContentView(R.layout.oa_member_list_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.member_list).getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        // The listener sits on the inner ListView, and the tapped row is read through that view's
        // getItemAtPosition.
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        members = new ArrayList<OAMemberListBean>();
        presenter = new MemberListRequest();
        presenter.setCallback(this);
        loadPage(page);
        memberAdapter = new MemberListAdapter(this);
        listView.setAdapter(memberAdapter);
        // The adapter gets the same list object that later responses fill.
        memberAdapter.setItems(members);
    }

    private void loadPage(int page) {
        presenter.loadMembers("20", page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OAMemberListBean bean = (OAMemberListBean) parent.getItemAtPosition(position);
        Intent intent = getIntent();
        // The launching intent is reused as the result, with the chosen member added under
        // "extra:bean".
        intent.putExtra("extra:bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> beans) {
        listView.onRefreshComplete();
        loading = false;
        // A page-1 response replaces the rows, so a refresh does not duplicate them.
        if (page == 1 && members.size() > 0) {
            members.clear();
        }
        if (beans != null && beans.size() > 0) {
            this.members.addAll(beans);
            // An empty or null response leaves both the rows and the page number unchanged.
            page++;
        }
        memberAdapter.setItems(members);
    }

    @Override
    public void onError(String message, int status) {
        listView.onRefreshComplete();
        loading = false;
        ToastUtils.show(this, message);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // More rows load only when at least 20 rows exist for each page fetched. Example: 20 rows
        // after page 1 makes page 2 load, while 12 rows stop paging.
        if (!loading && this.members.size() >= (page - 1) * 20) {
            loading = true;
            loadPage(page);
        }
    }

}
