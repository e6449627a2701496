/*
 * Browsing-history screen showing a pull-to-refresh list of Shop entries loaded page by page
 * through MyFooterRequest, whose results go to a FootPrintCallback bound to this activity. The
 * loading flag blocks a second request while one is in flight: it starts true because initData
 * sends the first load, and reaching the last item or pulling to refresh while it is set only
 * shows a toast. Within this class loading is only set to true and pageIndex is only reset to 0.
 * Tapping an entry opens a shop, news or company screen according to its type, or shows a toast
 * when its status is 0.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.api.MyFooterRequest;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.adapter.ShopListAdapter;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的足迹
 */
public class MyFootPrintActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;

    ShopListAdapter adapter;
    private MyFooterRequest footPrintLoader;
    /**
     * Page passed to loadFooter; 0 is the first page, which initData loads and refresh returns to.
     */
    int pageIndex = 0;
    /**
     * Package-private list of loaded entries; refresh empties it before reloading from page 0.
     */
    ArrayList<Shop> footPrints = new ArrayList<Shop>();

    /** 如果当前正在请求,置为true */
    boolean loading = true;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_foot_print_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_lv);
        adapter = new ShopListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        footPrintLoader = new MyFooterRequest(new FootPrintCallback(this));
        footPrintLoader.loadFooter(pageIndex);

    }

    @Override
    public void onLastItemVisible() {
        // Loads pageIndex as it stands; nothing here advances it before the call.
        if (loading) {
            ToastUtils.show(this, R.string.schdule_cancel_reqest);
        } else {
            loading = true;
            footPrintLoader.loadFooter(pageIndex);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The list is cleared only under the same not-loading condition that sends the reload
        // below, so a refresh pulled during a request keeps the current entries.
        if (!CollectionUtils.isEmpty(footPrints) && !loading) {
            footPrints.clear();
        }

        if (loading) {
            ToastUtils.show(this, R.string.schdule_cancel_reqest);
        } else {
            loading = true;
            pageIndex = 0;// 刷新数据重置
            footPrintLoader.loadFooter(pageIndex);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition lets the list's own adapter resolve the position instead of indexing
        // footPrints directly.
        Shop shopItem = (Shop) parent.getItemAtPosition(position);

        if (shopItem != null) {
            // Types 1 and 2 are shops, 0 is news, 3 is a company and 4 is a club; any other type
            // does nothing, and in each branch only status 0 shows the not-open toast.
            if (shopItem.type == 1 || shopItem.type == 2) {//店铺
                if (shopItem.status == 0) {
                    ToastUtils.show(this, "店铺尚未开启");
                } else {
                    StoreInfo info = new StoreInfo();
                    info.store_id = shopItem.store_id;
                    info.store_name = shopItem.store_name;
                    Intent intent = new Intent(this, CityShopDetailActivity.class);
                    intent.putExtra("extra:shop_item", info);
                    startActivity(intent);
                }
            } else if (shopItem.type == 0) {//头条
                if (shopItem.status == 0) {
                    ToastUtils.show(this, "新闻台尚未开启");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra:news_id", shopItem.store_id);
                    openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
                }
            } else if (shopItem.type == 3) {//企业
                if (shopItem.status == 0) {
                    ToastUtils.show(this, "公司尚未开启");
                } else {
                    MyShopsBean bean = new MyShopsBean();
                    bean.store_id = shopItem.store_id;
                    bean.name = shopItem.store_name;
                    Intent intent = new Intent(this, CityCompanyDetailActivity.class);
                    intent.putExtra("extra:shop_item", bean);
                    startActivity(intent);
                }
            } else if (shopItem.type == 4) {//社团
                if (shopItem.status == 0) {
                    ToastUtils.show(this, "社团尚未开启");
                } else {
                    MyShopsBean bean = new MyShopsBean();
                    bean.store_id = shopItem.store_id;
                    bean.name = shopItem.store_name;
                    Intent intent = new Intent(this, CityCompanyDetailActivity.class);
                    intent.putExtra("extra:shop_item", bean);
                    // A club opens the same company screen as type 3 but with this extra set to 3.
                    intent.putExtra("extra:jump_to_home_shop_type", 3);
                    startActivity(intent);
                }
            }
        }

    }

}
