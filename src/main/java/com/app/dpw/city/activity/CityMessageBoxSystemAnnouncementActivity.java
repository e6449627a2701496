/*
 * Lists a company's votes in a pull-to-refresh list that asks for more at its last row, and opens
 * the vote detail screen for a tapped row. Every request goes through requestVoteListForCompany
 * with the fixed first argument "10", pageIndex as text and the "extra:company_id" extra. Results
 * return through the callback bound to this activity. Refresh clears announcements and starts
 * again at page 1.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.OaVoteAdapter;
import com.app.dpw.oa.activity.OAVoteDetailsActivity;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 系统公告 投票
 */
public class CityMessageBoxSystemAnnouncementActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    OaVoteAdapter adapter;

    int pageIndex = 1;
    /**
     * Rows indexed by onItemClick; refresh clears it before reloading.
     */
    ArrayList<OAVoteListBean> announcements = new ArrayList<OAVoteListBean>();

    private VoteListRequest request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_system_announcement_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new OaVoteAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new VoteListRequest(new SystemAnnouncementCallback(this));
        // The page number is sent as text, so page 1 goes out as "1".
        request.requestVoteListForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        announcements.clear();
        pageIndex = 1;
        request.requestVoteListForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onLastItemVisible() {
        // Sends pageIndex as it stands, so this reaches a new page only if pageIndex has moved on
        // since the last load.
        request.requestVoteListForCompany("10", "" + pageIndex, getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position includes the list's header row, so position 1 reads index 0. The whole bean is
        // passed as a Parcelable under "extra:bean".
        bundle.putParcelable("extra:bean", announcements.get(position - 1));
        // Started for a result with request code 256, unlike the plain startActivity calls in the
        // sibling screens.
        openActivityForResultWithBundle(OAVoteDetailsActivity.class, bundle, 256);
    }
}
