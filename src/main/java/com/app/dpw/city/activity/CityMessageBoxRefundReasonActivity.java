/*
 * Lists refund-application messages in a pull-to-refresh list and opens the shop order detail
 * screen for a tapped row. initData builds the request with a callback bound to this activity and
 * sends it. Refresh sends the same request again and leaves messages untouched. onItemClick puts
 * only the row's order id into a new Order and passes that on.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.RefundReasonAdapter;
import com.app.dpw.city.bean.MessageBoxRefundReasonBean;
import com.app.dpw.city.request.RefundApplyMessageApi;
import com.app.dpw.shop.activity.MyShopOrderDetailActivity;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款原因
 */
public class CityMessageBoxRefundReasonActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    RefundReasonAdapter adapter;
    List<MessageBoxRefundReasonBean> messages = new ArrayList<MessageBoxRefundReasonBean>();

    private RefundApplyMessageApi request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_refund_reason_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        adapter = new RefundReasonAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        this.request = new RefundApplyMessageApi(new RefundReasonListCallback(this));
        request.getClient();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        request.getClient();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // The row is read through the list view's adapter, so no header offset is needed. The
        // tapped row has to resolve to a bean, because its order_id is read directly.
        MessageBoxRefundReasonBean bean = (MessageBoxRefundReasonBean) parent.getItemAtPosition(position);
        Order order = new Order();
        // Concatenation turns order_id into text whatever its type, so 1024 becomes "1024". Only
        // this field of the new Order is set.
        order.order_id = "" + bean.order_id;
        Intent intent = new Intent();
        intent.setClass(CityMessageBoxRefundReasonActivity.this, MyShopOrderDetailActivity.class);
        // putExtra accepts Order only as a Parcelable or Serializable. The key "extra:orderItem"
        // has to match the key the detail screen looks up.
        intent.putExtra("extra:orderItem", order);
        startActivity(intent);
    }
}
