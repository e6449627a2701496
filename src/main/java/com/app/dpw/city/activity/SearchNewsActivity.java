/*
 * Searches one of two kinds of news, chosen by the type_id extra: 1 shows articles through
 * ArticleAdapter and SearchNewsApi, and 2 shows news-desk reports through NewsDeskAdapter and
 * NewsSearchRequest. For any other value, no adapter is attached and no search request is sent. A
 * new search or a refresh clears both result lists and requests page 0. Opening an article, or an
 * article's comments, uses request code 145, which onActivityResult checks on return.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.ArticleAdapter;
import com.app.dpw.city.adapter.NewsDeskAdapter;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.dpw.city.request.NewsSearchRequest;
import com.app.dpw.city.request.SearchNewsApi;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ArticleAdapter.OnArticleClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView newsListView;
	ArticleAdapter articleAdapter;
	NewsDeskAdapter newsDeskAdapter;
	/**
	 * 1 for articles, 2 for news-desk reports, 0 when the extra is missing.
	 */
	private int typeId;// 类型id

	private NewsSearchRequest newsDeskPresenter;
	private SearchNewsApi articlePresenter;
	TextView searchTv;
	private ClearEditText keywordEdit;
	private int pageIndex;
	private String keyword;
	boolean refreshing;
	boolean loadingMore;
	LinearLayout noSearchLayout;
	/**
	 * Bound to the same view id as keywordEdit, so both fields refer to the same search box.
	 */
	private ClearEditText hintEdit;

	@Override
	protected void initContent(Bundle savedInstanceState, String action) {
		this.setContentView(R.layout.search_news_activity);
	}

	@Override
	protected void initViews() {
		hintEdit = (ClearEditText) this
				.findViewById(R.id.include_searchbar_search_et);
		hintEdit.setHint("输入关键字");

		noSearchLayout = (LinearLayout) this
				.findViewById(R.id.no_search_content_ll);

		noSearchLayout.setVisibility(View.GONE);

		newsListView = (PullToRefreshListView) findViewById(R.id.search_key_listview);

		findViewById(R.id.include_searchbar_back_ib).setOnClickListener(this);

		searchTv = (TextView) this
				.findViewById(R.id.include_searchbar_search_tv);

		searchTv.setOnClickListener(this);

		keywordEdit = (ClearEditText) this
				.findViewById(R.id.include_searchbar_search_et);

		keywordEdit.setOnEditorActionListener(editorActionListener);
	}

	@Override
	protected void initData() {
		typeId = getIntent().getIntExtra("extra:type_id", 0);

		// Both adapters are created, but only the one that matches typeId is attached to the list.
		articleAdapter = new ArticleAdapter(this, this);
		newsDeskAdapter = new NewsDeskAdapter(this);

		if (typeId == 1) {
			newsListView.setAdapter(articleAdapter);
		} else if (typeId == 2) {
			newsListView.setAdapter(newsDeskAdapter);
		}

		newsListView.setOnRefreshListener(this);
		newsListView.setOnLastItemVisibleListener(this);
		newsListView.setOnItemClickListener(this);

		initRequests();
	}

	private void initRequests() {

		newsDeskPresenter = new NewsSearchRequest(new NewsSearchCallback(this));
		articlePresenter = new SearchNewsApi(new SearchNewsCallback(this));
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		pageIndex = 0;
		// Both lists are cleared whatever typeId is, so neither list keeps stale results.
		articleList.clear();
		newsDeskList.clear();
		if (typeId == 1) {// 文章
			articlePresenter.searchNews(pageIndex, keyword);
		} else if (typeId == 2) {// 报道
			newsDeskPresenter.searchNews(pageIndex, keyword);
		}
	}

	@Override
	public void onLastItemVisible() {
		loadingMore = true;
		// The page count goes up even when typeId matches neither kind, in which case no request
		// is sent.
		pageIndex++;
		if (typeId == 1) {
			articlePresenter.searchNews(pageIndex, keyword);
		} else if (typeId == 2) {
			newsDeskPresenter.searchNews(pageIndex, keyword);
		}
	}

	List<NewsDeskBean> newsDeskList = new ArrayList<NewsDeskBean>();

	List<Article> articleList = new ArrayList<Article>();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (typeId == 1) {
			// List positions are offset by one from list indexes: a tap at position 2 reads index
			// 1.
			Article article = articleList.get(position - 1);

			Intent intent = new Intent();
			intent.putExtra("extra:article_id", article.article_id);
			intent.setClass(SearchNewsActivity.this,
					CityNewsArticleDetailActivity.class);
			// Request code 145 is matched in onActivityResult.
			startActivityForResult(intent, 145);

		} else if (typeId == 2) {

			NewsDeskBean newsDeskBean = newsDeskList.get(position - 1);

			Bundle bundle = new Bundle();
			bundle.putString("extra:news_id", newsDeskBean.news_id);
			openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK together with request code 145 shows the list again; every other
		// combination is ignored.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 145:// 从文章详情或评论页返回
				showView(newsListView);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.include_searchbar_back_ib:
			finish();
			break;
		case R.id.include_searchbar_search_tv:
			pageIndex = 0;
			keyword = keywordEdit.getText().toString();
			articleList.clear();
			newsDeskList.clear();
			if (typeId == 1) {// 文章
				articlePresenter.searchNews(pageIndex, keyword);
			} else if (typeId == 2) {// 报道
				newsDeskPresenter.searchNews(pageIndex, keyword);
			}
			KeyboardUtils.hideKeyboard(this, keywordEdit);
			break;
		default:
			break;
		}
	}

	/**
	 * Created when the activity object is constructed, so it exists before initViews attaches it.
	 */
	private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(
			this);

	@Override
	public void onArticleClick(String articleId) {
		// Called by ArticleAdapter with the article id; it opens the comments screen using the
		// same request code 145, so returning from there is handled like returning from the
		// article detail.
		Intent intent = new Intent();
		intent.setClass(this, CityNewsAllCommtsActivity.class);
		intent.putExtra("extra:article_id", articleId);
		startActivityForResult(intent, 145);
	}
}
