/*
 * Shows the member's messages in a pull-to-refresh list with a tips text view. NewsMessageApi
 * loads them and reports to UserMessageCallback, made with this activity; there is no paging, so a
 * refresh reloads the whole set.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.adapter.SystemAnnouncementAdapter;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CityMessageBoxUserMessageActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    private NewsMessageApi presenter;
    SystemAnnouncementAdapter adapter;
    PullToRefreshListView listView;
    TextView tipsTv;
    /**
     * Emptied on refresh before the reload, so a second load does not stack on the first.
     */
    List<NewsMessage> messages = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_message_box_user_message_activity);
    }

    @Override
    protected void initViews() {
        tipsTv = (TextView) findViewById(R.id.tips_tv);
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new SystemAnnouncementAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        presenter = new NewsMessageApi(new UserMessageCallback(this));
        // The first load starts as soon as the presenter exists; refresh reuses the same
        // presenter.
        presenter.loadMemberMessages();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        messages.clear();
        presenter.loadMemberMessages();
    }
}
