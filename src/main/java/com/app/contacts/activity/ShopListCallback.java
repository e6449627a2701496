package com.app.contacts.activity;

import android.content.Context;

import com.app.dpw.shop.adapter.MyShopAdapter;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.WorkListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * Shows each loaded page of the work list on the fans and credit screens. Their reload empties the
 * list before page 0 is asked for, so every page is appended; onDone lets the screen reload again,
 * whatever the outcome.
 */
abstract class ShopListCallback implements WorkListApi.WorkListCallback {
    private final Context context;
    private final PullToRefreshListView listView;
    private final List<MyShopsBean> shops;
    private final MyShopAdapter adapter;

    ShopListCallback(Context context, PullToRefreshListView listView, List<MyShopsBean> shops, MyShopAdapter adapter) {
        this.context = context;
        this.listView = listView;
        this.shops = shops;
        this.adapter = adapter;
    }

    abstract void onDone();

    @Override
    public void onWorkListLoaded(List<MyShopsBean> workList) {
        onDone();
        listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(workList)) {
            shops.addAll(workList);
        }
        adapter.setItems(shops);
    }

    @Override
    public void onFailure(String msg, int status) {
        onDone();
        listView.onRefreshComplete();
        ToastUtils.show(context, msg);
    }
}
