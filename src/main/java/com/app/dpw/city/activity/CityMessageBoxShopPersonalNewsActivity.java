/*
 * Lists either news messages or news replies, chosen by the "extra:messagebox_article_type" extra,
 * and opens the article detail for a tapped row. The same extra is read twice, once to set up the
 * adapter and once in loadMessages to pick the request. initData, refresh and reaching the last
 * row all go through loadMessages with the current pageIndex. Refresh first resets pageIndex to 1
 * and clears messages.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.adapter.SystemOrCommentAdapter;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资讯消息
 */
public class CityMessageBoxShopPersonalNewsActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    TextView titleView;

    PullToRefreshListView listView;

    SystemOrCommentAdapter adapter;

    /**
     * Page passed to loadMessages; within this class only refresh sets it, back to 1.
     */
    int pageIndex = 1;

    List<NewsMessage> messages = new ArrayList<NewsMessage>();

    private NewsMessageApi request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_shop_message_activity);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        // A missing type extra reads as 0. The same extra also decides which request loadMessages
        // sends.
        adapter = new SystemOrCommentAdapter(this, getIntent().getIntExtra("extra:messagebox_article_type", 0));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        request = new NewsMessageApi(new ShopPersonalNewsCallback(this));
        loadMessages();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        messages.clear();
        loadMessages();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position includes the list's header row, so position 1 reads index 0. The row needs a
        // non-null article, whose id is passed as "extra:article_id".
        intent.putExtra("extra:article_id", messages.get(position - 1).article.article_id);
        intent.setClass(CityMessageBoxShopPersonalNewsActivity.this, CityNewsArticleDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLastItemVisible() {
        loadMessages();
    }

    private void loadMessages() {
        // Type 600 loads the news list for the "extra:news_id" extra. Any other value, including
        // the default 0, loads the reply list, which takes only the page.
        if (getIntent().getIntExtra("extra:messagebox_article_type", 0) == 600) {
            request.loadNewsList(pageIndex, getIntent().getStringExtra("extra:news_id"));
        } else {
            request.loadNewsReplyList(pageIndex);
        }

    }
}
