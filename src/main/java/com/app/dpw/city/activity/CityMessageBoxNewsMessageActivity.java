/*
 * Shows news messages in a pull-to-refresh list without paging, and opens a news article screen
 * for a tapped row. initData creates a NewsMessageListApi with a callback that is given this
 * activity, then calls getClient. Refresh clears items and calls getClient again. A tap sends the
 * row's news_id and its code, converted with Integer.valueOf, to
 * CityMessageBoxShopPersonalNewsActivity.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.adapter.NewsMessageAdapter;
import com.app.dpw.city.request.NewsMessageListApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：新闻消息
 */
public class CityMessageBoxNewsMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    NewsMessageAdapter adapter;
    private NewsMessageListApi request;
    List<NewsMessage> items;

    public CityMessageBoxNewsMessageActivity() {
        items = new ArrayList<NewsMessage>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_news_message_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        // No last-item listener is set, and the class implements none, so this list has no
        // load-more.
        adapter = new NewsMessageAdapter(this, true);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new NewsMessageListApi(new MessageBoxNewsCallback(this));
        request.getClient();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        request.getClient();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this, CityMessageBoxShopPersonalNewsActivity.class);
        intent.putExtra("extra:news_id", items.get(position - 1).news_id);
        // Both extras are read at the same position - 1 index, so news_id and the Integer article
        // type come from one row.
        intent.putExtra("extra:messagebox_article_type", Integer.valueOf(items.get(position - 1).code));
        startActivity(intent);
    }
}
