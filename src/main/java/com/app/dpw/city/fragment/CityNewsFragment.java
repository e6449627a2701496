/*
 * Shows a paged article list with pull-to-refresh, load-more on reaching the last row, and three
 * sort filters. Every request goes through loadArticles with the current page and the three filter
 * strings, and ArticleListCallback receives the results. isBusy guards refresh and load-more:
 * while it is true they show a toast instead of sending a request. Tapping a row opens the article
 * detail, and the adapter's comment click opens that article's comment list.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityNewsAllCommtsActivity;
import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.adapter.ArticleAdapter;
import com.app.dpw.city.adapter.ArticleAdapter.OnArticleClickListener;
import com.app.dpw.city.request.ArticleListApi;
import com.app.dpw.shop.bean.Article;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 新闻页面
 */
public class CityNewsFragment extends BaseFragment implements OnClickListener,
		OnItemClickListener, OnArticleClickListener,
		OnLastItemVisibleListener, OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	ArticleAdapter adapter;
	/**
	 * 获取文章列表
	 */
	private ArticleListApi presenter;

	/**
	 * Sent with every request; refresh and each filter reset it to 0.
	 */
	int page = 0;
	ArrayList<Article> articles = new ArrayList<Article>();
	/**
	 * Starts true because initData sends the first request at once; refresh and load-more set it
	 * true before each request they send.
	 */
	boolean isBusy = true;

	/**
	 * 筛选条件：最新
	 */
	private String filterNew = "";

	/**
	 * 筛选条件：最热
	 */
	private String filterHot = "";

	/**
	 * 筛选条件：最多评论
	 */
	private String filterComment = "";

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.city_news_fragment, container, false);
	}

	@Override
	protected void initViews() {

		listView = (PullToRefreshListView) findView(R.id.pull_lv);
		adapter = new ArticleAdapter(getActivity(), this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// 声明请求数据的接口
		this.presenter = new ArticleListApi(new ArticleListCallback(this));
		// presenter must exist before loadArticles runs, since loadArticles calls it without a
		// null check.
		loadArticles();
	}

	private void loadArticles() {
		this.presenter.requestArticleList(page, filterNew, filterHot,
				filterComment);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Article item = (Article) parent.getItemAtPosition(position);
		Intent intent = new Intent();

		// The same extra:article_id key is used when opening the comment list in onArticleClick.
		intent.putExtra("extra:article_id", item.article_id);

		intent.setClass(getActivity(), CityNewsArticleDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void onLastItemVisible() {
		// Load-more keeps page and the loaded articles and asks for the current page only when no
		// request is marked busy.
		if (isBusy) {
			ToastUtils.showRes(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			isBusy = true;
			loadArticles();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isBusy) {
			ToastUtils.showRes(getActivity(), R.string.schdule_cancel_reqest);
		} else {
			isBusy = true;
			// Resets page and the kept articles before asking for page 0 again with the current
			// filters.
			page = 0;
			articles.clear();
			loadArticles();
		}
	}

	@Override
	protected void onCustomBroadcast(int type) {
		super.onCustomBroadcast(type);
		switch (type) {
		case 68:
			// Routed through onRefresh, so while isBusy is true the broadcast only shows the
			// toast.
			onRefresh(listView);
			break;
		}
	}

	/** 按最新筛选 */
	public void filterByNew() {
		// Filters skip the isBusy check and always send a new request from page 0; afterwards
		// exactly one filter string is "1" and the others are "". For example, after filterByHot
		// the request carries new "", hot "1", comment "".
		isBusy = true;
		page = 0;
		articles.clear();
		filterNew = "1";
		filterHot = "";
		filterComment = "";
		loadArticles();
	}

	/** 按最热筛选 */
	public void filterByHot() {
		isBusy = true;
		page = 0;
		articles.clear();
		// Same reset as filterByNew, with only the hot filter set.
		filterHot = "1";
		filterNew = "";
		filterComment = "";
		loadArticles();
	}

	/** 按评论最多筛选 */
	public void filterByComment() {
		isBusy = true;
		page = 0;
		articles.clear();
		// Same reset as filterByNew, with only the comment filter set.
		filterComment = "1";
		filterNew = "";
		filterHot = "";
		loadArticles();
	}

	/** 评论点击跳转评论列表页 */
	@Override
	public void onArticleClick(String articleId) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), CityNewsAllCommtsActivity.class);
		intent.putExtra("extra:article_id", articleId);
		startActivity(intent);
	}

}
