/*
 * Shows the user's shops in a pull-to-refresh list that loads the next page when the last item
 * becomes visible, and opens a screen chosen by the item's type when an item is tapped.
 * WorkListApi loads pages into the shared shops list through ShopListCallback, which also receives
 * the list view and the adapter. Its onDone override sets firstLoad back to true, so refresh
 * accepts the next pull.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.dpw.shop.adapter.MyShopAdapter;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.WorkListApi;
import com.app.dpw.widget.CommunicationMomentsList;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationCreditActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private WorkListApi shopsLoader;
    private boolean firstLoad = true;
    /**
     * Zero-based page index; loadNextPage advances it and refresh resets it to 0.
     */
    private int page = 0;
    private PullToRefreshListView listView;

    /** 已拥有的店铺 */
    protected List<MyShopsBean> shops;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.credit_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.my_open_shop_listview);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }
    /** init */
    @Override
    protected void initData() {
        shops = new ArrayList<MyShopsBean>();
        MyShopAdapter adapter = new MyShopAdapter(this);
        listView.setAdapter(adapter);
        shopsLoader = new WorkListApi(new ShopListCallback(this, listView, shops, adapter) {
            @Override
            void onDone() {
                firstLoad = true;
            }
        });
        shopsLoader.loadWorkList(page);
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    /******************************** 下拉刷新 上拉加载更多 ***************************************/
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }


	/**
	 * Advances page by one before requesting it; after the initial load of page 0, the first
	 * trigger requests page 1.
	 */
	public void loadNextPage() {
		this.page++;
		shopsLoader.loadWorkList(page);
	}

	/**
	 * Reloads from page 0. firstLoad is cleared here and set again when the page has come back, so pulls
	 * do nothing while a load is under way.
	 */
	private void refresh() {
        if (firstLoad) {
            firstLoad = false;
            page = 0;
            // Clears the shared list the callback writes into before page 0 is fetched again.
            if (!CollectionUtils.isEmpty(shops)) {
                shops.clear();
            }
            shopsLoader.loadWorkList(page);
        }
    }

    @Override
    public void onLastItemVisible() {
        loadNextPage();
    }
    /** click */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyShopsBean bean = (MyShopsBean)parent.getItemAtPosition(position);
        Intent intent = null;
        // Type 1 opens the shop home. Type 2 opens the company home only when both id and name are
        // set, and shows a toast otherwise. Type 3 opens the news index, and any other type opens
        // nothing.
        if (bean.type == 1) {
            intent = new Intent(this, MyShopIndexActivity.class);
            intent.putExtra("extra:jump_to_home_shop_type", 1);
        } else if (bean.type == 2) {
            if (!TextUtils.isEmpty(bean.id) && !TextUtils.isEmpty(bean.name)) {
                intent = new Intent(this, OAHomeActivity.class);
                intent.putExtra("extra:complain_data", bean);
            } else {
                ToastUtils.show(this, "无法获取该公司信息");
            }
        } else if (bean.type == 3) {
            intent = new Intent(this, NewsIndexActivity.class);
        }
        // Every screen opened here also receives the whole bean as the shop item extra.
        if (intent != null) {
            intent.putExtra("extra:shop_item", bean);
            startActivity(intent);
        }
    }
}
