/*
 * Shows one kind of order notice, chosen by the int extra "extra:order_message_type", and opens
 * the order details screen for a tapped row. initViews finds the list and title views. initData
 * then reads the type, builds a DeliveryNoticeAdapter for it, creates the DeliveryMessageApi with
 * a callback given this activity, sets the title and starts the first load. loadMessages picks the
 * call for the type and is reused by pull-to-refresh. Last-row events do nothing, so this list has
 * no paging.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.DeliveryNoticeAdapter;
import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;
import com.app.dpw.city.request.DeliveryMessageApi;
import com.app.dpw.shop.activity.MyShopOrderDetailActivity;
import com.app.dpw.shop.bean.Order;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：订单通知（发货、退款、确认收货等）
 */
public class CityMessageBoxDeliveryNoticeActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    DeliveryNoticeAdapter adapter;
    private DeliveryMessageApi request;

    private TextView titleView;

    /**
     * No method of this class reads or changes this list; taps get their row through the adapter
     * view instead.
     */
    List<MessageBoxDeliveryNoticeBean> items;

    public CityMessageBoxDeliveryNoticeActivity() {
        items = new ArrayList<MessageBoxDeliveryNoticeBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_delivery_notice_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        titleView = (TextView) findViewById(R.id.title_tv);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras or without this key, messageType stays 0, so the title becomes "通知"
            // and loadMessages makes no request.
            messageType = bundle.getInt("extra:order_message_type", 0);
        }
        // The adapter is built here rather than in initViews because it needs messageType. This
        // step also relies on listView having already been found in initViews.
        adapter = new DeliveryNoticeAdapter(this, messageType);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        request = new DeliveryMessageApi(new MessageBoxDeliveryNoticeCallback(this));
        updateTitle();
        loadMessages();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadMessages();
    }

    /**
     * Left empty, so reaching the end of the list loads nothing more.
     */
    @Override
    public void onLastItemVisible() {

    }

    /**
     * Holds 0 until initData reads the intent; both loadMessages and updateTitle switch on it.
     */
    private int messageType = 0;

    // Only these message types have a list to load
    private void loadMessages() {
        // Each listed case makes one call on request, and any other value, including 0, makes
        // none.
        switch (messageType) {
            case 130:
                request.getClient();
                break;
            case 161:
                request.loadDrawbackMessages();
                break;
            case 240:
                request.loadReceiptConfirmMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title from messageType. 100, 101 and 200 share one title, and so do 160/161 and
     * 220/240. Any other value keeps "通知". Several of these types get a title but no load in
     * loadMessages.
     */
    private void updateTitle() {
        String text = "通知";
        switch (messageType) {
            case 100:
            case 101:
            case 200:
                text = "订单取消通知";
                break;
            case 130:
                text = "发货通知";
                break;
            case 160:
            case 161:
                text = "退款通知";
                break;
            case 220:
                text = "确认收货通知";
                break;
            case 240:
                text = "确认收货通知";
                break;
            default:
                break;
        }
        titleView.setText(text);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition asks the adapter view for the row, so no manual position - 1 is
        // applied here, unlike the lists that index items directly.
        MessageBoxDeliveryNoticeBean bean = (MessageBoxDeliveryNoticeBean) parent.getItemAtPosition(position);
        Order order = new Order();
        // Only order_id is filled on the new Order; concatenating with "" turns it into the String
        // stored there.
        order.order_id = "" + bean.order_id;
        Intent intent = new Intent();
        intent.setClass(this, MyShopOrderDetailActivity.class);
        intent.putExtra("extra:orderItem", order);
        startActivity(intent);
    }
}
