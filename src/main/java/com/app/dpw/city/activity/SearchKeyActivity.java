/*
 * Keyword search screen. At startup it requests the hot keywords, and the result list stays
 * hidden. A search starts either from the search button, using the typed text, or from a tap on a
 * hot keyword. Each new search resets to page 0 and clears resultList. Refresh and load-more
 * repeat the saved keyword. SearchApi results go to SearchKeyResultCallback, and hot keywords go
 * to KeywordCallback.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.KeywordAdapter;
import com.app.dpw.city.adapter.SearchKeyListAdapter;
import com.app.dpw.city.bean.Keyword;
import com.app.dpw.city.bean.SearchKeyResultItem;
import com.app.dpw.city.request.SearchApi;
import com.app.dpw.city.request.SearchIndexApi;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private ClearEditText keywordEdit;

	private GridView hotKeywordGrid;
	KeywordAdapter hotKeywordAdapter;

	private SearchIndexApi hotKeywordPresenter;

	PullToRefreshListView resultListView;
	

	/** 结果适配器 */
	SearchKeyListAdapter resultAdapter;

	private SearchApi keywordSearchPresenter;

	/**
	 * onItemClick reads this list by grid position, so it must be filled with the same items the
	 * grid adapter shows before the grid is tapped.
	 */
	List<Keyword> hotKeywords;

	LinearLayout hotKeywordLayout;

	TextView searchTv;

	/**
	 * Set to true when a refresh or a next-page request starts.
	 */
	boolean refreshing;

	boolean loadingMore;

	/** 页码 */
	int pageIndex;

	/**
	 * Last searched keyword, reused by refresh and load-more; it is null before the first search.
	 */
	private String keyword;

	LinearLayout noSearchLayout;

	protected List<SearchKeyResultItem> resultList = new ArrayList<SearchKeyResultItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContent(Bundle savedInstanceState, String action) {
		this.setContentView(R.layout.search_key_activity);
	}

	@Override
	protected void initViews() {

		noSearchLayout = (LinearLayout) this
				.findViewById(R.id.no_search_content_ll);
		noSearchLayout.setVisibility(View.GONE);

		hotKeywordLayout = (LinearLayout) this
				.findViewById(R.id.hot_keyword_ll);

		this.findViewById(R.id.include_searchbar_back_ib)
				.setOnClickListener(this);

		searchTv = (TextView) this
				.findViewById(R.id.include_searchbar_search_tv);

		searchTv.setOnClickListener(this);

		keywordEdit = (ClearEditText) this
				.findViewById(R.id.include_searchbar_search_et);

		keywordEdit.setOnEditorActionListener(editorActionListener);

		hotKeywordGrid = (GridView) this.findViewById(R.id.keyword_gv);

		resultListView = (PullToRefreshListView) this
				.findViewById(R.id.search_key_listview);

		// Hidden at first, so only the hot keyword area shows until results arrive.
		resultListView.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		// 热门关键词
		hotKeywordAdapter = new KeywordAdapter(this);
		hotKeywordGrid.setAdapter(hotKeywordAdapter);
		hotKeywordGrid.setOnItemClickListener(this);

		// 结果
		resultAdapter = new SearchKeyListAdapter(this);
		resultListView.setAdapter(resultAdapter);
		resultListView.setOnRefreshListener(this);
		resultListView.setOnLastItemVisibleListener(this);
		// The result list has its own click listener, so this activity's onItemClick only receives
		// taps on the hot keyword grid.
		resultListView.setOnItemClickListener(new SearchKeyItemClickListener(
				this));

		initRequests();
	}

	private void initRequests() {
		hotKeywordPresenter = new SearchIndexApi(new KeywordCallback(this));
		// The hot keyword request is sent right away during initData.
		hotKeywordPresenter.getClient();
		keywordSearchPresenter = new SearchApi(
				new SearchKeyResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_searchbar_back_ib:
			finish();
			break;
		case R.id.include_searchbar_search_tv://点击搜索
			pageIndex = 0;
			keyword = keywordEdit.getText().toString();
			resultList.clear();
			// Both filter arguments are empty strings, so only the keyword narrows the search; the
			// same call shape is used for every page.
			keywordSearchPresenter.search(pageIndex, "", "", keyword);
			KeyboardUtils.hideKeyboard(this, keywordEdit);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		KeyboardUtils.hideKeyboard(this, keywordEdit);
		// The source check guards against clicks from any other list: only a hot keyword tap
		// starts a new page-0 search.
		if (adapter == hotKeywordGrid) {
			pageIndex = 0;
			keyword = hotKeywords.get(position).keywords;
			resultList.clear();
			keywordSearchPresenter.search(pageIndex, "", "", keyword);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		pageIndex = 0;
		resultList.clear();
		keywordSearchPresenter.search(pageIndex, "", "", keyword);
	}

	@Override
	public void onLastItemVisible() {
		loadingMore = true;
		// The page grows by one and resultList is not cleared, so earlier results stay.
		pageIndex++;
		keywordSearchPresenter.search(pageIndex, "", "", keyword);
	}

	private TextView.OnEditorActionListener editorActionListener = new SearchKeyEditorActionListener(
			this);
}
