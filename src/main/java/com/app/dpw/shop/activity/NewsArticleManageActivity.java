/*
 * Shows a news channel's articles in a pull-to-refresh list and opens a detail screen when a row
 * is tapped. The title bar's right text opens a create screen. page is sent with each fetch and is
 * set back to 0 on refresh. articles is emptied on refresh and after a create returns RESULT_OK.
 * Every fetch goes through the one ArticleListRequest built in loadArticles.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.ArticleAdapter;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.shop.request.ArticleListRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章管理
 */
public class NewsArticleManageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    ArticleAdapter adapter;
    /**
     * Starts at 0; onRefresh sets it back to 0.
     */
    int page;
    List<Article> articles;
    private String newsId;
    private ArticleListRequest articleRequester;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        setContentView(R.layout.news_article_manage_activity);
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this)
                .setTitleRes(R.string.article_manage)
                .setRightTextRes(R.string.newly_build).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.news_listview);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        articles = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        newsId = bundle.getString("extra:news_id");
        // Builds the requester that onLastItemVisible, onRefresh and onActivityResult reuse, so it
        // must run before any of them fires.
        loadArticles();
        adapter = new ArticleAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    private void loadArticles() {
        articleRequester = new ArticleListRequest(new ArticleManageCallback(this));
        articleRequester.fetchArticleList(newsId, page);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                intent = new Intent(this, NewsCreateArticleActivity.class);
                bundle.putString("extra:news_id", newsId);
                intent.putExtras(bundle);
                // Request code 256 is matched in onActivityResult to reload after a new article is
                // created.
                startActivityForResult(intent, 256);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NewsArticleDetailActivity.class);
        // List positions are one ahead of articles, so the first article row (position 1) maps to
        // articles.get(0).
        intent.putExtra("extra:article_id", articles.get(position - 1).article_id);
        startActivity(intent);
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the end of the list requests the current page value again.
        articleRequester.fetchArticleList(newsId, page);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Empties the loaded articles and restarts from page 0.
        if (!CollectionUtils.isEmpty(articles)) {
            articles.clear();
        }
        page = 0;
        articleRequester.fetchArticleList(newsId, page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 256) {
            // After a successful create, the list is emptied and page 0 is requested; the page
            // field is left unchanged.
            articles.clear();
            articleRequester.fetchArticleList(newsId, 0);
        }
    }
}
