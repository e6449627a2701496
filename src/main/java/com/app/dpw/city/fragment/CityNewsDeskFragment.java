/*
 * Shows a pull-to-refresh list of news items, requested page by page through NewsListApi with a
 * NewsDeskCallback holding this fragment, with optional type, recommend or top filters. Each
 * request sends pageIndex and the three filter strings. Refresh, filter changes and broadcast 68
 * reset pageIndex to 0 and clear newsList before requesting. isIdle gates pull-refresh and
 * last-item loading: when it is true, those only show a toast.
 */
package com.app.dpw.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.NewsDeskAdapter;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.request.NewsListApi;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 城，新闻版块视图
 */
public class CityNewsDeskFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView pullListView;
    NewsDeskAdapter newsAdapter;
    private NewsListApi newsPresenter;
    /**
     * The page sent with each request; set back to 0 on refresh and on every filter change.
     */
    int pageIndex = 0;
    ArrayList<NewsDeskBean> newsList = new ArrayList<NewsDeskBean>();
    /**
     * Every load path here sets it to true before requesting; while it stays true, further
     * pull-refresh and last-item loads are refused with a toast.
     */
    boolean isIdle = true;
    /**
     * At most one filter is "1" at a time: each filter method sets its own and clears the other
     * two, and an empty string means that filter is off.
     */
    private String typeFilter = "";
    private String recommendFilter = "";
    private String topFilter = "";

    @Override
    protected View createContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, String context) {
        return inflater.inflate(R.layout.city_news_fragment, container, false);
    }

    @Override
    protected void initViews() {
        pullListView = (PullToRefreshListView) findView(R.id.pull_lv);
        newsAdapter = new NewsDeskAdapter(getActivity());
        pullListView.setAdapter(newsAdapter);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLastItemVisibleListener(this);
        pullListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        newsPresenter = new NewsListApi(new NewsDeskCallback(this));
        loadNews();
    }

    private void loadNews() {
        newsPresenter.requestNewsList(pageIndex, typeFilter, recommendFilter,
                topFilter);
    }

    @Override
    public void onClick(View v) {
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole bean goes into the bundle next to its id, which requires NewsDeskBean to be
        // Parcelable.
        NewsDeskBean data = (NewsDeskBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putString("extra:news_id", data.news_id);
        bundle.putParcelable("extra:bean", data);
        openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
    }

    @Override
    public void onLastItemVisible() {
        if (isIdle) {
            ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
        } else {
            isIdle = true;
            loadNews();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isIdle) {
            ToastUtils.show(getActivity(), R.string.schdule_cancel_reqest);
        } else {
            isIdle = true;
            pageIndex = 0;
            newsList.clear();
            loadNews();
        }
    }

    /**
     * Unlike onRefresh, the filter methods do not check isIdle, so they always send a request.
     */
    public void filterByType() {
        isIdle = true;
        pageIndex = 0;
        newsList.clear();
        typeFilter = "1";
        recommendFilter = "";
        topFilter = "";
        loadNews();
    }

    public void filterByRecommend() {
        isIdle = true;
        pageIndex = 0;
        newsList.clear();
        recommendFilter = "1";
        typeFilter = "";
        topFilter = "";
        loadNews();
    }

    public void filterByTop() {
        isIdle = true;
        pageIndex = 0;
        newsList.clear();
        topFilter = "1";
        typeFilter = "";
        recommendFilter = "";
        loadNews();
    }

    @Override
    protected void onCustomBroadcast(int intent) {
        super.onCustomBroadcast(intent);
        // Broadcast 68 goes through onRefresh, so while isIdle is true it only shows the toast.
        if (intent == 68) {
            onRefresh(pullListView);
        }
    }

}
