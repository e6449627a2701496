/*
 * Lists the user's city orders in a pull-to-refresh list that loads more at the last item, and
 * opens CityOrderDetailActivity for a tapped order. Orders are requested with
 * CityOrderListRequest.fetchOrders(page, null) and delivered to OrderListCallback, and
 * OrderGoodsClickListener is set as the adapter's listener. Custom broadcast action 40 reloads the
 * list the same way a pull-down does.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.CityOrderAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.request.CityOrderListRequest;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CityAllOrderActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    ArrayList<CityOrderBean> orders;
    CityOrderAdapter adapter;
    LinearLayout emptyLayout;
    /**
     * Checked so that load-more is skipped while it is true, but it is not assigned in this class.
     */
    boolean loading;
    private CityOrderListRequest orderRequest;
    /**
     * Starts at 0. Only onRefresh writes it here.
     */
    int page;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_all_order_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.order_wait_pay_listview);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
    }

    @Override
    protected void initData() {
        orders = new ArrayList<>();
        if (adapter == null) {
            adapter = new CityOrderAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The adapter is never null at this point, because the branch above creates it when
        // missing.
        if (adapter != null)
            adapter.setListener(new OrderGoodsClickListener(this));
        orderRequest = new CityOrderListRequest(new OrderListCallback(this));
        orderRequest.fetchOrders(page, null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        if (!CollectionUtils.isEmpty(orders)) orders.clear();
        // Like every fetch in this class, it passes null as the second argument.
        orderRequest.fetchOrders(page,null);
    }

    @Override
    public void onLastItemVisible() {
        if (!loading)
            orderRequest.fetchOrders(page,null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityOrderBean order = (CityOrderBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, CityOrderDetailActivity.class);
        // The tapped bean itself is put in the intent under "extra:orderItem" for the detail
        // screen.
        intent.putExtra("extra:orderItem", order);
        startActivity(intent);
    }

    @Override
    protected void onCustomBroadcast(int action) {
        super.onCustomBroadcast(action);
        // action 40 reloads the order list
        if(action == 40){
            // onRefresh does not use its argument, so passing null is fine.
            onRefresh(null);
        }
    }
}
