/*
 * Lists one shop's orders for a fixed status in a pull-to-refresh list and opens the detail screen
 * for a tapped order. initViews sets this fragment as the list's refresh, last-item and click
 * listener. initData creates the order list and adapter, hides the soft keyboard for the host
 * window, builds the request object and requests page 0. DeliveryOrderCallback is constructed with
 * this fragment and shares its package, so it can reach the package-private fields. Pull-down and
 * custom broadcast 49 restart at page 0, and reaching the last row sends another request.
 */
package com.app.dpw.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.shop.activity.MyShopOrderDetailActivity;
import com.app.dpw.shop.activity.MyShopOrderManageActivity;
import com.app.dpw.shop.adapter.OrderListAdapter;
import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderListApi;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Shop order list in a pull-to-refresh list; every request carries orderStatus and the host
 * activity's getShopId() value.
 */
public class MyShopDeliveryOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;

    LinearLayout emptyLayout;

    ArrayList<Order> orders;

    OrderListAdapter adapter;

    private OrderListApi orderRequest;

    /**
     * Value sent with each request. Only set to 0 in this class; the callback holding this
     * fragment can reach it.
     */
    int pageIndex;

    /**
     * Starts false. It only gates onLastItemVisible, which sets it before requesting.
     */
    boolean loading;

    /** 已发货订单状态 */
    private String orderStatus = "3";

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            String tag) {
        return inflater.inflate(R.layout.my_shop_all_order_fragment, container, false);
    }

    @Override
    protected void initViews() {

        listView = (PullToRefreshListView) findView(R.id.all_order_listview);

        listView.setOnRefreshListener(this);

        listView.setOnLastItemVisibleListener(this);

        listView.setOnItemClickListener(this);

        emptyLayout = (LinearLayout) findView(R.id.empty_ll);

    }

    @Override
    protected void initData() {

        orders = new ArrayList<Order>();

        // 默认隐藏输入法
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adapter = new OrderListAdapter(getActivity());

        listView.setAdapter(adapter);

        // The callback holds this fragment, which is how loaded data can reach the adapter and
        // fields here.
        orderRequest = new OrderListApi(new DeliveryOrderCallback(this));

        pageIndex = 0;

        // The cast fails with ClassCastException unless the host is MyShopOrderManageActivity.
        orderRequest.loadOrderList(pageIndex, ((MyShopOrderManageActivity) getActivity()).getShopId(), orderStatus);

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // Each refresh begins again at page 0 and discards the orders already gathered.
        pageIndex = 0;

        if (!CollectionUtils.isEmpty(orders)) {

            orders.clear();
        }

        orderRequest.loadOrderList(pageIndex, ((MyShopOrderManageActivity) getActivity()).getShopId(), orderStatus);

    }

    @Override
    public void onLastItemVisible() {

        // Prevents a burst of last-item events from sending several requests. Only the first
        // passes until the flag is cleared.
        if (!loading) {

            loading = true;
            orderRequest.loadOrderList(pageIndex, ((MyShopOrderManageActivity) getActivity()).getShopId(), orderStatus);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getItemAtPosition accounts for ListView header rows in position.
        Order itemAtPosition = (Order) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), MyShopOrderDetailActivity.class);
        // Compiles only if Order is Parcelable or Serializable.
        intent.putExtra("extra:orderItem", itemAtPosition);
        startActivity(intent);
    }

    @Override
    protected void onCustomBroadcast(int action) {
        switch (action) {
        case 49:
            // The argument is unused by onRefresh, so null is safe to pass.
            onRefresh(null);
            break;
        default:
            break;
        }
    }
}
