/*
 * Lists shop messages in a pull-to-refresh list built on the system announcement adapter, and
 * opens the member card screen for one message code. initData creates the news message request
 * with a callback bound to this activity and sends it. Refresh clears messages and sends it again,
 * with no paging. onItemClick reads the tapped row from messages.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.adapter.SystemAnnouncementAdapter;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.dpw.shop.activity.MemberCardActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺消息
 */
public class CityMessageBoxShopMessageActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    SystemAnnouncementAdapter adapter;

    /**
     * Rows indexed by onItemClick; refresh clears it before the request goes out again.
     */
    List<NewsMessage> messages = new ArrayList<NewsMessage>();

    private NewsMessageApi request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_shop_message_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new SystemAnnouncementAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new NewsMessageApi(new ShopMessageListCallback(this));
        request.getClient();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        messages.clear();
        request.getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the list's header row, so position 1 reads index 0. Only code 602 does
        // anything: it opens the member card screen with "extra:comefrom" set to
        // "SettingPersonalDataActivity". Any other code ignores the tap.
        switch (Integer.valueOf(messages.get(position - 1).code)) {
        case 602:
            Intent intent = new Intent(CityMessageBoxShopMessageActivity.this, MemberCardActivity.class);
            intent.putExtra("extra:comefrom", "SettingPersonalDataActivity");
            startActivity(intent);
            break;
        }
    }
}
