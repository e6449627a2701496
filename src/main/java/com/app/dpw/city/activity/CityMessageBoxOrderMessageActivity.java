/*
 * Lists order reminder messages in a pull-to-refresh list and opens a follow-up screen chosen by
 * each row's code. initData creates the request with a callback bound to this activity and sends
 * it. Refresh empties messages and sends the same request again, with no page number involved.
 * onItemClick reads the tapped row from the list view rather than from messages, and only the
 * delivery-notice codes pass an extra on.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxOrderAdapter;
import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;
import com.app.dpw.city.request.OrderMessageApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单提醒
 */
public class CityMessageBoxOrderMessageActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MessageBoxOrderAdapter adapter;
    TextView tipsView;
    /**
     * Rows loaded so far; refresh empties it before sending the request again.
     */
    List<MessageBoxOrderMessageListBean> messages = new ArrayList<MessageBoxOrderMessageListBean>();

    private OrderMessageApi request;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_order_message_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        tipsView = (TextView) findViewById(R.id.tips_tv);
        adapter = new MessageBoxOrderAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        this.request = new OrderMessageApi(new OrderMessageListCallback(this));
        request.getClient();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!CollectionUtils.isEmpty(messages)) {
            messages.clear();
        }
        request.getClient();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // getItemAtPosition goes through the list view's own adapter, so no header offset is
        // applied here; a null result ends the click without opening anything.
        MessageBoxOrderMessageListBean bean = (MessageBoxOrderMessageListBean) parent.getItemAtPosition(position);
        if (bean != null) {
            Log.e("code:", bean.code + "___");
            Bundle bundle = new Bundle();
            // Codes 100, 101, 130, 160, 161, 200, 220 and 240 all open the delivery notice screen
            // with the code under "extra:order_message_type". Codes 250 and 251 open the buyer
            // appraisal screen, 260 the refund reason screen and 140 the business reply screen,
            // none with extras. Any other code does nothing.
            switch (bean.code) {
            case 100:
            case 101:
            case 130:
                bundle.putInt("extra:order_message_type", bean.code);
                openActivityWithBundle(CityMessageBoxDeliveryNoticeActivity.class, bundle);
                break;
            case 160:
            case 161:
                bundle.putInt("extra:order_message_type", bean.code);
                openActivityWithBundle(CityMessageBoxDeliveryNoticeActivity.class, bundle);
                break;
            case 200:
            case 240:
                bundle.putInt("extra:order_message_type", bean.code);
                openActivityWithBundle(CityMessageBoxDeliveryNoticeActivity.class, bundle);
                break;
            case 220:
                bundle.putInt("extra:order_message_type", bean.code);
                openActivityWithBundle(CityMessageBoxDeliveryNoticeActivity.class, bundle);
                break;
            case 250:
            case 251:
                openActivity(CityMessageBoxBuyerAppraiseActivity.class);
                break;
            case 260:
                openActivity(CityMessageBoxRefundReasonActivity.class);
                break;
            case 140:
                openActivity(CityMessageBoxBusinessReplyActivity.class);
                break;
            }
        }
    }
}
