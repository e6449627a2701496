/*
 * Shows the details of one city order and the actions allowed for its current status. initData
 * takes the order id from the CityOrderBean passed in the intent, attaches a GoodsAdapter to the
 * goods list, and asks OrderDetailApi for the full order through a CityOrderDetailLoadCallback
 * bound to this activity. showOrder renders whatever bean is held in orderBean: consignee, store,
 * cancel countdown, item count, amounts, discount rows, and a status switch that decides which
 * action rows are visible. onClick routes those rows to CityOrderActionHelper, but only once
 * orderBean is set, and broadcast action 40 closes the screen.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.GoodsAdapter;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.city.request.CityOrderActionHelper;
import com.app.dpw.city.request.OrderDetailApi;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.PriceUtils;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.activity.BaseFragmentActivity;

public class CityOrderDetailActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private TextView consigneeNameText, consigneePhoneText;
    private Button payButton;
    private TextView consigneeAddressText, storeNameText;
    private ImageView messageIcon;
    private TextView goodsNumberText, goodsMoneyText, orderNumberText, orderTimeText;
    private CustomMomentsReplyListView orderDetailListView;
    /**
     * Taken from the intent's bean in initData and used only for the detail request; later actions
     * read order_id from orderBean instead.
     */
    private String orderId;
    private OrderDetailApi orderRequest;
    GoodsAdapter adapter;
    private LinearLayout orderPayStatusLayout;
    /**
     * Action rows under the status bar; showOrder sets each one's visibility per buyer_status, and
     * each is wired to onClick in initViews.
     */
    private RelativeLayout payCancelLayout, immediatePayLayout, immediateAcceptLayout, refundLayout, addPrLayout, closePaymentLayout;
    private TextView cancelOrderText;
    /**
     * The order shown on screen, read by showOrder and onClick; while it is null, showOrder draws
     * nothing and every click is ignored.
     */
    CityOrderBean orderBean;
    private TextView lastTimeText;
    private RelativeLayout reduceLayout,memberLayout,discountLayout;
    private TextView reduceText,memberText,discountText,preferentialText;

    @Override
    protected void initContent(Bundle savedInstanceState, String from)
    {
        setContentView(R.layout.city_order_detail_activity);
    }

    @Override
    protected void initViews()
    {
        consigneeNameText = (TextView)findViewById(R.id.consignee_name_tv);
        consigneePhoneText = (TextView)findViewById(R.id.consignee_phone_tv);
        payButton = (Button)findViewById(R.id.is_payed_btn);
        consigneeAddressText = (TextView)findViewById(R.id.consignee_address_tv);
        storeNameText = (TextView)findViewById(R.id.store_name_tv);
        lastTimeText = (TextView)findViewById(R.id.last_time_tv);
        orderDetailListView = (CustomMomentsReplyListView)findViewById(R.id.order_detail_listview);
        messageIcon = (ImageView)findViewById(R.id.message_iv);
        goodsNumberText = (TextView)findViewById(R.id.goods_number_tv);
        goodsMoneyText = (TextView)findViewById(R.id.goods_money_tv);
        orderNumberText = (TextView)findViewById(R.id.order_number_tv);
        orderTimeText = (TextView)findViewById(R.id.order_time_tv);
        messageIcon.setOnClickListener(this);

        orderPayStatusLayout = (LinearLayout)findViewById(R.id.order_pay_status_rela);

        payCancelLayout = (RelativeLayout)findViewById(R.id.pay_cancel_order_rela);
        cancelOrderText = (TextView)findViewById(R.id.cancel_order_tv);
        payCancelLayout.setOnClickListener(this);

        immediatePayLayout = (RelativeLayout)findViewById(R.id.immediate_pay_rela);
        immediatePayLayout.setOnClickListener(this);

        refundLayout = (RelativeLayout)findViewById(R.id.refund_order_rela);
        refundLayout.setOnClickListener(this);

        immediateAcceptLayout = (RelativeLayout)findViewById(R.id.immediate_accept_rela);
        immediateAcceptLayout.setOnClickListener(this);

        addPrLayout = (RelativeLayout)findViewById(R.id.add_pr_rela);
        addPrLayout.setOnClickListener(this);

        closePaymentLayout = (RelativeLayout)findViewById(R.id.close_payment_rela);
        closePaymentLayout.setOnClickListener(this);

        orderDetailListView.setOnItemClickListener(this);
        
        reduceLayout = (RelativeLayout)findViewById(R.id.reduce_rl);
        reduceText = (TextView)findViewById(R.id.reduce_tv);
        
        memberLayout = (RelativeLayout)findViewById(R.id.member_rl);
        memberText = (TextView)findViewById(R.id.member_tv);
        
        discountLayout = (RelativeLayout)findViewById(R.id.discount_rl);
        discountText = (TextView)findViewById(R.id.discount_tv);
        
        preferentialText = (TextView)findViewById(R.id.preferential_tv);
    }

    @Override
    protected void initData()
    {
        // Without the "extra:orderItem" extra, no adapter is attached and no request is sent, so
        // the screen keeps its layout defaults.
        CityOrderBean order = getIntent().getParcelableExtra("extra:orderItem");
        if (order != null)
        {
            orderId = order.order_id;
            // The first run creates and attaches the adapter; if initData runs again with the
            // adapter already set, it only refreshes the existing list.
            if (adapter == null)
            {
                adapter = new GoodsAdapter(this);
                orderDetailListView.setAdapter(adapter);
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
            // The callback receives this activity so the loaded result can be shown here; the
            // request uses only the order id, not the rest of the passed bean.
            orderRequest = new OrderDetailApi(new CityOrderDetailLoadCallback(this));
            orderRequest.requestOrderDetail(orderId);
        }
    }

    /**
     * Must run after orderBean is assigned; every view change depends on that field, and nothing
     * happens when it is null.
     */
    final void showOrder()
    {
        if (orderBean != null)
        {
            if (orderBean.address != null)
            {
                consigneeNameText.setText(orderBean.address.name);
                consigneePhoneText.setText(orderBean.address.phone);
                consigneeAddressText.setText("收货地址：" + orderBean.address.address);
            }
            storeNameText.setText(orderBean.store_name);
            // The countdown line appears only for status "1" with a non-empty cancel_time, showing
            // cancel_time followed by "后取消订单"; every other status hides it.
            if (orderBean.buyer_status != null && orderBean.buyer_status.equals("1"))
            {
                if (TextUtils.isEmpty(orderBean.cancel_time))
                {
                    lastTimeText.setVisibility(View.GONE);
                }else{
                    lastTimeText.setVisibility(View.VISIBLE);
                    lastTimeText.setText(orderBean.cancel_time+"后取消订单");
                }
            }else{
                lastTimeText.setVisibility(View.GONE);
            }
            
            // Sums goods_num over all goods, so quantities 2 and 3 give "共5件商品"; an empty list
            // gives "共0件商品", and a null list leaves the text as it was.
            if (orderBean.goods != null)
            {
                int goodsCount = 0;
                for (int i = 0; i < orderBean.goods.size(); i++ )
                {
                    goodsCount += orderBean.goods.get(i).goods_num;
                }
                goodsNumberText.setText("共" + goodsCount + "件商品");
            }

            // total_pay_amount and order_amount must be non-null here because toString is called
            // on both; an empty total clears the amount and skips the discount note.
            if (TextUtils.isEmpty(orderBean.total_pay_amount.toString()))
            {
                goodsMoneyText.setText("");
            }else{
                goodsMoneyText.setText("¥"+orderBean.total_pay_amount);
                // The discount note shows the difference between order_amount and
                // total_pay_amount. An empty result from subtract clears it.
                String temp = PriceUtils.subtract(orderBean.order_amount.toString(), orderBean.total_pay_amount.toString());
                if (TextUtils.isEmpty(temp)) {
                    preferentialText.setText("");
                } else {
                    preferentialText.setText("(优惠¥" + temp + ")");
                }
            }
            // Each of the three deduction rows (amount, card_amount, discount_amount) is shown
            // only for a positive number, e.g. amount "5" shows "-¥5" and "0" or "" hides the row;
            // Float.valueOf throws NumberFormatException on text that is not a number.
            if(TextUtils.isEmpty(orderBean.amount)||Float.valueOf(orderBean.amount)<=0){
           	 reduceLayout.setVisibility(View.GONE);
           	}else{
           		reduceLayout.setVisibility(View.VISIBLE);
           	 reduceText.setText("-¥"+orderBean.amount);
           	}
            if(TextUtils.isEmpty(orderBean.card_amount)||Float.valueOf(orderBean.card_amount)<=0){
           	 memberLayout.setVisibility(View.GONE);
           	}else{
           		memberLayout.setVisibility(View.VISIBLE);
           	 memberText.setText("-¥"+orderBean.card_amount);
           	}
            if(TextUtils.isEmpty(orderBean.discount_amount)||Float.valueOf(orderBean.discount_amount)<=0){
           	 discountLayout.setVisibility(View.GONE);
           	}else{
           		discountLayout.setVisibility(View.VISIBLE);
           	 discountText.setText("-¥"+orderBean.discount_amount);
           	}
            orderNumberText.setText(orderBean.order_sn);
            orderTimeText.setText(orderBean.add_time);
            // 订单状态
            if (orderBean.buyer_status != null)
            {
                // Integer.valueOf requires buyer_status to be a numeric string, or it throws
                // NumberFormatException; each case sets the visibility of all six action rows, so
                // a repeated call leaves nothing over from the previous status.
                switch (Integer.valueOf(orderBean.buyer_status))
                {
                    // Cancelled orders keep only the first row, relabelled as delete; onClick
                    // sends status "0" to the delete popup.
                    case 0:// 已取消
                        payButton.setText("已取消");
                        payCancelLayout.setVisibility(View.VISIBLE);
                        cancelOrderText.setText("删除订单");
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.GONE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        break;
                    case 1:// 待付款
                        payButton.setText("待付款");
                        payCancelLayout.setVisibility(View.VISIBLE);
                        immediatePayLayout.setVisibility(View.VISIBLE);
                        refundLayout.setVisibility(View.GONE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        break;
                    case 2:// 待发货
                        payButton.setText("待发货");
                        payCancelLayout.setVisibility(View.GONE);
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.VISIBLE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        // A drawback_status of "2" hides the refund row while the order awaits
                        // shipping.
                        if (orderBean != null && orderBean.drawback != null && orderBean.drawback.drawback_status != null && "2".equals(orderBean.drawback.drawback_status))
                        {
                            refundLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 3:// 待收货
                        payButton.setText("待收货");
                        payCancelLayout.setVisibility(View.GONE);
                        immediatePayLayout.setVisibility(View.GONE);

                        refundLayout.setVisibility(View.VISIBLE);
                        immediateAcceptLayout.setVisibility(View.VISIBLE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        // Same rule as the awaiting-shipment case: drawback_status "2" removes the
                        // refund row, while the accept row stays.
                        if (orderBean != null && orderBean.drawback != null && orderBean.drawback.drawback_status != null && "2".equals(orderBean.drawback.drawback_status))
                        {
                            refundLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 4:// 待评价
                        payButton.setText("待评价");
                        payCancelLayout.setVisibility(View.VISIBLE);
                        cancelOrderText.setText("删除订单");
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.VISIBLE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.VISIBLE);
                        closePaymentLayout.setVisibility(View.GONE);
                        // In this case the check is drawback.buyer_status equal to "4", not
                        // drawback_status, before the refund row is hidden.
                        if (orderBean != null && orderBean.drawback != null && orderBean.drawback.buyer_status != null && "4".equals(orderBean.drawback.buyer_status))
                        {
                            refundLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 5:// 已完成
                        payButton.setText("已完成");
                        payCancelLayout.setVisibility(View.VISIBLE);
                        cancelOrderText.setText("删除订单");
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.VISIBLE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        break;
                    case 6:// 售后进行中
                        payButton.setText("售后进行中");
                        payCancelLayout.setVisibility(View.GONE);
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.GONE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        // With drawback_status "1", only the button text changes to "请求退款"; the
                        // two rows it hides were already hidden above.
                        if (orderBean != null && orderBean.drawback != null && orderBean.drawback.drawback_status != null && orderBean.drawback.drawback_status.equals("1"))
                        {
                            payButton.setText("请求退款");
                            payCancelLayout.setVisibility(View.GONE);
                            refundLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 7:// 售后处理结果
                        payButton.setText("售后进行中");
                        payCancelLayout.setVisibility(View.GONE);
                        immediatePayLayout.setVisibility(View.GONE);
                        refundLayout.setVisibility(View.GONE);
                        immediateAcceptLayout.setVisibility(View.GONE);
                        addPrLayout.setVisibility(View.GONE);
                        closePaymentLayout.setVisibility(View.GONE);
                        // Starts from all rows hidden: drawback_status "2" brings back the delete
                        // and refund rows, "3" brings back only delete, and any other value keeps
                        // "售后进行中" with no actions.
                        if (orderBean != null && orderBean.drawback != null && orderBean.drawback.drawback_status != null)
                        {
                            if (orderBean.drawback.drawback_status.equals("2"))
                            {
                                payButton.setText("卖家已拒绝退款");
                                payCancelLayout.setVisibility(View.VISIBLE);
                                cancelOrderText.setText("删除订单");
                                refundLayout.setVisibility(View.VISIBLE);
                            }
                            else if (orderBean.drawback.drawback_status.equals("3"))
                            {
                                payButton.setText("卖家已同意退款");
                                payCancelLayout.setVisibility(View.VISIBLE);
                                cancelOrderText.setText("删除订单");
                            }
                        }
                        break;
                    // Any status outside 0–7 hides the whole status bar instead of the single
                    // rows.
                    default:
                        orderPayStatusLayout.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Guards every action, since each branch reads fields of orderBean.
        if (orderBean != null)
        {
            switch (v.getId())
            {
                case R.id.message_iv:
                    // Needs a non-null manager; the shop screen then receives a new StoreInfo that
                    // carries only store_id and store_name.
                    if (orderBean != null && orderBean.manager != null)
                    {
                        Intent intent = new Intent(this, CityShopDetailActivity.class);
                        StoreInfo shop = new StoreInfo();
                        shop.store_id = orderBean.store_id;
                        shop.store_name = orderBean.store_name;
                        intent.putExtra("extra:shop_item", shop);
                        startActivity(intent);
                    }
                    break;
                case R.id.refund_order_rela:
                    // The refund dialog gets only the order id; the same row is shown for statuses
                    // 2–5 and for one case of status 7.
                    CityOrderActionHelper.showRefundDialog(this, orderBean.order_id);
                    break;
                case R.id.pay_cancel_order_rela:
                    // 取消或删除订单
                    CityOrderActionHelper helper = new CityOrderActionHelper();
                    // Statuses 0, 4, 5, 6 and 7 get the delete popup, matching the "删除订单" label set
                    // for 0, 4, 5 and 7. All others get the cancel popup.
                    if ("0".equals(orderBean.buyer_status) || "4".equals(orderBean.buyer_status)
                            || "5".equals(orderBean.buyer_status) || "6".equals(orderBean.buyer_status)
                            || "7".equals(orderBean.buyer_status))
                    {
                        helper.showDeletePopup(this, v, orderBean);
                    }
                    else
                    {
                        helper.showCancelPopup(this, v, orderBean);
                    }

                    break;
                case R.id.immediate_pay_rela:// 立即付款
                    // Payment gets the whole bean rather than just the id, unlike the other
                    // actions.
                    CityOrderActionHelper.startServicePay(this, orderBean);
                    break;
                case R.id.add_pr_rela:// 添加评价
                    CityOrderActionHelper.openEvaluation(this, orderBean.order_id);
                    break;
                case R.id.close_payment_rela:
                    CityOrderActionHelper.showCloseRefundDialog(this, orderBean.order_id);
                    break;
                case R.id.immediate_accept_rela:
                    CityOrderActionHelper.showConfirmReceiptDialog(this, orderBean.order_id);
                    break;
            }
        }
    }

    @Override
    protected void onCustomBroadcast(int action)
    {
        switch (action)
        {
            // Broadcast action 40 closes this screen; every other action is ignored.
            case 40:
                finish();
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cast requires the list adapter's items to be Goods; only goods_id is passed on to
        // the detail screen.
        Goods goods = (Goods)parent.getItemAtPosition(position);
        
        Intent intent = new Intent();
        intent.setClass(this, GoodsDetailActivity.class);
        intent.putExtra("extra:goods_id", goods.goods_id);
        startActivity(intent);
    }
}
