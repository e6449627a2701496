/*
 * Shows announcements in a pull-to-refresh list, loading pages of ten through
 * AnnouncementListRequest, whose callback holds this activity. The first load is filtered by the
 * company id from the intent. Refresh, restart and reaching the last item use the unfiltered list
 * request. A tap opens the detail screen with the announcement id and the same company id.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.OaAnnouncementAdapter;
import com.app.dpw.oa.activity.OAAnnouncementDetailsActivity;
import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.oa.request.AnnouncementListRequest;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 功能：公告信息界面主类
 */
public class CityMessageBoxAnnouncementActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView announcementListView;

    OaAnnouncementAdapter announcementAdapter;

    /**
     * The page number to request, sent as a string; it starts at 1 and is reset to 1 on refresh
     * and restart.
     */
    int pageNo = 1;

    /**
     * Cleared on refresh and restart; onItemClick reads the tapped entry from it.
     */
    ArrayList<OAAnnouncementListBean.Data> announcements = new ArrayList<OAAnnouncementListBean.Data>();

    private AnnouncementListRequest announcementTask;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_announcement_activity);
    }

    @Override
    protected void initViews() {
        announcementListView = (PullToRefreshListView) findViewById(R.id.message_lv);
        announcementAdapter = new OaAnnouncementAdapter(this);
        announcementListView.setAdapter(announcementAdapter);
        announcementListView.setOnRefreshListener(this);
        announcementListView.setOnLastItemVisibleListener(this);
        announcementListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        announcementTask = new AnnouncementListRequest(new MessageBoxAnnouncementCallback(this));
        // The page size "10" and the page number are both passed as strings.
        announcementTask.fetchAnnouncementListByCompany("10", pageNo + "",
                getIntent().getStringExtra("extra:company_id"));
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The list is emptied and the page reset before the request, so the reload starts again
        // from the first page.
        announcements.clear();
        pageNo = 1;
        announcementTask.fetchAnnouncementList("10", pageNo + "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        announcements.clear();
        pageNo = 1;
        announcementTask.fetchAnnouncementList("10", pageNo + "");
    }

    @Override
    public void onLastItemVisible() {
        // Requests whatever page pageNo currently holds.
        announcementTask.fetchAnnouncementList("10", pageNo + "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // List positions run one ahead of the announcements list, so a tap at position 1 reads
        // announcements index 0.
        bundle.putString("extra:id",
                announcements.get(position - 1).id);
        bundle.putString("extra:company_id"
                , getIntent().getStringExtra("extra:company_id"));
        Intent intent = new Intent(this,
                OAAnnouncementDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
