/*
 * Shows a news desk's articles as two linked lists: a left section list and a right pinned-header
 * article list. initData reads the news ID from CityNewsDeskDetailActivity and, if it is
 * non-empty, requests the list through NewsDetailListApi, whose callback hands it to showNews.
 * showNews gives the section-click listener and the scroll listener the same list and right
 * adapter, so tapping a section and scrolling the articles work on one shared data set. Broadcast
 * type 68 re-requests the list for the same ID.
 */
package com.app.dpw.city.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.adapter.NewsDeskArticleAdapter;
import com.app.dpw.city.adapter.NewsDeskDetailAdapter;
import com.app.dpw.city.bean.NewsDeskDetailBean;
import com.app.dpw.city.request.NewsDetailListApi;
import com.app.dpw.city.widget.PinnedHeadListView;
import com.app.library.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CityNewsDeskNewsFragment extends BaseFragment implements OnClickListener {

	ListView leftList;
	PinnedHeadListView pinnedList;
	List<NewsDeskDetailBean> newsList; 

	NewsDeskDetailAdapter leftAdapter;
	private NewsDetailListApi presenter;
	/** 新闻ID */
	private String newsId;
	
	boolean isFirstLoad = true;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.city_news_desk_news_fragment, container, false);
	}

	@Override
	protected void initViews() {
		this.leftList = (ListView) findView(R.id.left_listview);
		this.pinnedList = (PinnedHeadListView) findView(R.id.pinnedListView);
		// Item clicks on the article list are wired once here, before any data arrives.
		pinnedList.setOnItemClickListener(new NewsDeskItemClickListener(this));
	}

	@Override
	protected void initData() {
		newsId = CityNewsDeskDetailActivity.getNewsId();
		if(!TextUtils.isEmpty(newsId)){
			loadNewsList();
		}
	}

	void showNews(List<NewsDeskDetailBean> list){
		// A list holding exactly one bean with an empty ac_name counts as no data: the empty text
		// shows, the divider hides and no adapters are built. For example, one bean with ac_name
		// "" takes this branch, while one bean with ac_name set, or two beans, take the other.
		if(list !=null && list.size()==1 && TextUtils.isEmpty(list.get(0).ac_name)){
			findView(R.id.no_data_tv).setVisibility(View.VISIBLE);
			findView(R.id.line).setVisibility(View.GONE);
		}else{
			findView(R.id.no_data_tv).setVisibility(View.GONE);
			findView(R.id.line).setVisibility(View.VISIBLE);

			NewsDeskArticleAdapter rightAdapter	= new NewsDeskArticleAdapter(getActivity(), list);
			this.pinnedList.setAdapter(rightAdapter);

			this.leftAdapter = new NewsDeskDetailAdapter(getActivity());
			this.leftList.setAdapter(leftAdapter);
			this.leftList.setOnItemClickListener(new NewsDeskSectionClickListener(this, list, rightAdapter));
			this.pinnedList.setOnScrollListener(new NewsDeskScrollListener(this, list, rightAdapter));

			// Left items are copied from the newsList field, not from the list argument, and the
			// first one is marked checked so the first section starts selected.
			List<NewsDeskDetailBean> leftBean = new ArrayList<NewsDeskDetailBean>();
			for (int i = 0; i < newsList.size(); i++) {
				if(i==0){
					newsList.get(0).checked = true;
				}
				leftBean.add(newsList.get(i));
			}
			this.leftAdapter.setItems(leftBean);
		}
	}

	private void loadNewsList(){
		this.presenter = new NewsDetailListApi(new NewsDetailListCallback(this));
		this.presenter.requestNewsDetailList(newsId);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCustomBroadcast(int type) {
		super.onCustomBroadcast(type);
		switch (type) {
		case 68:
			// presenter is only created when initData found an ID, so without one this broadcast
			// does nothing.
			if (this.presenter != null) {
				this.presenter.requestNewsDetailList(newsId);
			}
			break;
		}
	}

}
