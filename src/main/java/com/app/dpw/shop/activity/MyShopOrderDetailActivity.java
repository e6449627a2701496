/*
 * Shows one shop order to its seller and routes the seller's order actions. initData takes
 * order_id from the intent's Order and asks OrderDetailApi to load it, with a callback given this
 * activity. showOrder renders the CityOrderBean field: consignee, goods count, amounts and
 * discount rows, and it sets which action rows show by seller_status and drawback_status. onClick
 * maps the same states to OrderActionHelper dialogs and popups while that field is non-null.
 * Tapping a goods row opens its detail, and broadcasts 40 and 49 close the screen.
 */
package com.app.dpw.shop.activity;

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
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.shop.adapter.GoodsOrderDetailAdapter;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderActionHelper;
import com.app.dpw.shop.request.OrderDetailApi;
import com.app.dpw.utils.PriceUtils;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.activity.BaseFragmentActivity;

public class MyShopOrderDetailActivity extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
	
    private TextView consigneeNameTv;
    private TextView consigneePhoneTv;
    private Button payedBtn;
    private TextView consigneeAddressTv;
    private TextView storeNameTv;
    private TextView orderNumberTv;
    private TextView orderTimeTv;
    private TextView cancelOrderTimeTv, refundTimeTv;
    private ImageView messageIv;
    private TextView goodsNumberTv;//商品数量	
    private TextView goodsMoneyTv;
    
    /**
     * Lists the order's goods lines; onItemClick reads each row back as a Goods.
     */
    GoodsOrderDetailAdapter goodsAdapter;
    private LinearLayout payStatusLayout;
    private RelativeLayout deleOrderRl;
    private TextView deleOrderTv;
    private RelativeLayout immediateDeliveryRl;
    private RelativeLayout refuseRefundRl;
    private RelativeLayout immediateAcceptRl;
    private RelativeLayout lookPrRl;
	private RelativeLayout sureRefundRl;
    
    /**
     * Holds the instance dialogs for refund, reject, delete and cancel; ship-now, chat and
     * evaluation go through its static methods.
     */
    private OrderActionHelper orderActions;
	private RelativeLayout reduceRl;//优惠
	private TextView reduceTv;//优惠价
	private RelativeLayout memberRl;//会员
	private TextView memberTv;//会员价
	private RelativeLayout discountRl;//折扣
	private TextView discountTv;//会员折扣
	private TextView preferentialTv;//优惠减免
    
    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_order_detail_activity);
    }

    @Override
    protected void initViews() {
        consigneeNameTv = (TextView) findViewById(R.id.consignee_name_tv);
        consigneePhoneTv = (TextView) findViewById(R.id.consignee_phone_tv);
        payedBtn = (Button) findViewById(R.id.is_payed_btn);
        consigneeAddressTv = (TextView) findViewById(R.id.consignee_address_tv);
        storeNameTv = (TextView) findViewById(R.id.store_name_tv);
        orderListView = (CustomMomentsReplyListView) findViewById(R.id.order_detail_listview);
        cancelOrderTimeTv = (TextView) findViewById(R.id.cancel_order_time_tv);
        refundTimeTv = (TextView) findViewById(R.id.refund_time_tv);//退款冷却时间
        messageIv = (ImageView) findViewById(R.id.message_iv);
        goodsNumberTv = (TextView) findViewById(R.id.goods_number_tv);
        goodsMoneyTv = (TextView) findViewById(R.id.goods_money_tv);
        orderNumberTv = (TextView) findViewById(R.id.order_number_tv);
        orderTimeTv = (TextView) findViewById(R.id.order_time_tv);
        payStatusLayout = (LinearLayout) findViewById(R.id.order_pay_status_rela);
        deleOrderRl = (RelativeLayout) findViewById(R.id.dele_order_rela);
        deleOrderTv = (TextView) findViewById(R.id.dele_order_tv);
        // Every action row uses this activity as its click listener, and onClick tells the rows
        // apart by view id.
        deleOrderRl.setOnClickListener(this);
        immediateDeliveryRl = (RelativeLayout) findViewById(R.id.immediate_delivery_rela);		
        immediateDeliveryRl.setOnClickListener(this);
        refuseRefundRl = (RelativeLayout) findViewById(R.id.refuse_refund_rela);		
        refuseRefundRl.setOnClickListener(this);
        immediateAcceptRl = (RelativeLayout) findViewById(R.id.immediate_accept_rela);
        immediateAcceptRl.setOnClickListener(this);
        lookPrRl = (RelativeLayout) findViewById(R.id.look_pr_rela);
        lookPrRl.setOnClickListener(this);
        sureRefundRl = (RelativeLayout) findViewById(R.id.sure_refund_rela);		
        sureRefundRl.setOnClickListener(this);
        messageIv.setOnClickListener(this);
        orderListView.setOnItemClickListener(this);
        orderListView.setOnItemClickListener(this);
        
        reduceRl= (RelativeLayout) findViewById(R.id.reduce_rl);
        reduceTv = (TextView) findViewById(R.id.reduce_tv);
        memberRl= (RelativeLayout) findViewById(R.id.member_rl);
        memberTv = (TextView) findViewById(R.id.member_tv);
        discountRl= (RelativeLayout) findViewById(R.id.discount_rl);
        discountTv = (TextView) findViewById(R.id.discount_tv);
        preferentialTv = (TextView) findViewById(R.id.preferential_tv);
        
    }

    @Override
    protected void initData() {
        // This local Order shadows the CityOrderBean field and only supplies order_id. The field
        // is not set here, and showOrder and onClick do nothing while it is null.
        Order order = getIntent().getParcelableExtra("extra:orderItem");

        orderActions = new OrderActionHelper();

        // The adapter is created and attached only once; if initData runs again, the existing
        // adapter is only notified.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsOrderDetailAdapter(this);
            orderListView.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }

        orderLoader = new OrderDetailApi(new OrderDetailLoadCallback(this));
        // Fails if the intent carries no "extra:orderItem", since order_id is read from it
        // directly.
        orderLoader.loadOrderDetail(order.order_id);
    }

    private CustomMomentsReplyListView orderListView;

    private OrderDetailApi orderLoader;
    CityOrderBean order;

    /**
     * Renders nothing until the order field is set; every part below reads from that field.
     */
    final void showOrder() {
        if (order != null) {
        	//收货人信息
        	if(order.address !=null){
        		 consigneeNameTv.setText(order.address.name);
                 consigneePhoneTv.setText(order.address.phone);
                 consigneeAddressTv.setText("收货地址："+order.address.address);
        	}
            storeNameTv.setText(order.buyer_name);            
         
            // The refund countdown shows only when seller_status is "5", drawback and its status
            // are present, drawback_status is "1" and drawback_time is non-null. Every other path
            // hides it.
            if (order.seller_status != null && order.seller_status.equals("5")) {
            	if(order.drawback != null){
            		if(order.drawback.drawback_status != null){
            			if(order.drawback.drawback_status.equals("1")){
            				if(order.drawback.drawback_time !=null){
            					refundTimeTv.setVisibility(View.VISIBLE);
            					refundTimeTv.setText("退款倒计时"+order.drawback.drawback_time);
            				} else {
            					refundTimeTv.setVisibility(View.GONE);
            				}
                 		} else {
                 			refundTimeTv.setVisibility(View.GONE);
                 		}
            		} else {
            			refundTimeTv.setVisibility(View.GONE);
            		}
            	} else {
            		refundTimeTv.setVisibility(View.GONE);
            	}
            } else {
            	refundTimeTv.setVisibility(View.GONE);
            }
            if(order.goods !=null){
            	int goods_value = 0;
        		// Sums goods_num over all lines; two lines with 2 and 3 pieces show "共5件商品".
        		for(int i=0;i<order.goods.size() ;i++) {
        			goods_value += order.goods.get(i).goods_num;
        		}
        		goodsNumberTv.setText("共" + goods_value + "件商品");
            }        
            // pay_amount is turned to text before the empty check; when it has text, the savings
            // line is order_amount minus pay_amount from PriceUtils.subtract, and an empty result
            // clears that label.
            if(TextUtils.isEmpty(order.pay_amount.toString())){
            	goodsMoneyTv.setText("");
            }else{
            	goodsMoneyTv.setText("¥" + order.pay_amount);
            	String preferential = PriceUtils.subtract(order.order_amount.toString(), order.pay_amount.toString());
            	if(TextUtils.isEmpty(preferential)){
            		preferentialTv.setText("");
            	}else{
            		preferentialTv.setText("(优惠¥"+ preferential +")");
            	}
            }
            // Each of the three discount rows shows only when its string is non-empty and parses
            // to more than 0. For example "0" or "" hides the row, and "3.5" shows "-¥3.5".
            if (!TextUtils.isEmpty(order.amount)) {
				if(Float.valueOf(order.amount)>0){
					reduceRl.setVisibility(View.VISIBLE);
					reduceTv.setText("-¥"+order.amount);
				}else{
					reduceRl.setVisibility(View.GONE);
				}
			}else{
				reduceRl.setVisibility(View.GONE);
			}
            if (!TextUtils.isEmpty(order.card_amount)) {
				if(Float.valueOf(order.card_amount)>0){
					memberRl.setVisibility(View.VISIBLE);
					memberTv.setText("-¥"+order.card_amount);
				}else{
					memberRl.setVisibility(View.GONE);
				}
			}else{
				memberRl.setVisibility(View.GONE);
			}
            if (!TextUtils.isEmpty(order.discount_amount)) {
    				if(Float.valueOf(order.discount_amount)>0){
    					discountRl.setVisibility(View.VISIBLE);
    					discountTv.setText("-¥"+order.discount_amount);
    				}else{
    					discountRl.setVisibility(View.GONE);
    				}
    			}else{
    				discountRl.setVisibility(View.GONE);
    			}
            orderNumberTv.setText(order.order_sn);
            orderTimeTv.setText(order.add_time);
                // The status label is always shown; the switch below sets its text.
                payedBtn.setVisibility(View.VISIBLE);
            if(order.seller_status != null){
            	// seller_status is parsed as an int. Cases 0, 1, 2, the evaluation branch of 4,
            	// and drawback statuses 1 and 3 set every action row. Cases 3, 7, the other branch
            	// of 4, and drawback status 2 only hide the whole payStatusLayout, so the rows
            	// inside it keep their earlier visibility.
            	switch (Integer.valueOf(order.seller_status)) {
        		case 0:// 已取消
        			payedBtn.setText("已取消");
        			deleOrderRl.setVisibility(View.VISIBLE);//删除订单  显示
        			immediateDeliveryRl.setVisibility(View.GONE);
        			refuseRefundRl.setVisibility(View.GONE);
        			immediateAcceptRl.setVisibility(View.GONE);
        			lookPrRl.setVisibility(View.GONE);
        			sureRefundRl.setVisibility(View.GONE);
        			break;
        		case 1:// 待付款
        			payedBtn.setText("待付款");
        			// Status 1 reuses the delete row, relabelled as cancel, and sets the
        			// auto-cancel text from cancel_time.
        			deleOrderRl.setVisibility(View.VISIBLE); //取消订单显示
        			immediateDeliveryRl.setVisibility(View.GONE);
        			refuseRefundRl.setVisibility(View.GONE);
        			immediateAcceptRl.setVisibility(View.GONE);
        			lookPrRl.setVisibility(View.GONE);
        			sureRefundRl.setVisibility(View.GONE);
        			deleOrderTv.setText("取消订单");
        			cancelOrderTimeTv.setText(order.cancel_time + "后取消订单");
        			break;
        		case 2:// 已付款
        			payedBtn.setText("已付款");
        			// Status 2 reuses the delete row labelled as refund and also shows ship-now;
        			// onClick sends that row to the refund dialog.
        			deleOrderRl.setVisibility(View.VISIBLE);
        			deleOrderTv.setText("退款");
        			immediateDeliveryRl.setVisibility(View.VISIBLE);
        			refuseRefundRl.setVisibility(View.GONE);
        			immediateAcceptRl.setVisibility(View.GONE);
        			lookPrRl.setVisibility(View.GONE);
        			sureRefundRl.setVisibility(View.GONE);
        			break;
        		case 3:// 已发货
        			payedBtn.setText("已发货");
        			payStatusLayout.setVisibility(View.GONE);
        			
        			break;
        		case 4:// 已完成
        			payedBtn.setText("已完成");
        			// With buyer_status "5" only the view-evaluation row shows and the break skips
        			// hiding payStatusLayout; otherwise the whole action area is hidden.
        			if(order.buyer_status != null && order.buyer_status.equals("5")){
        				deleOrderRl.setVisibility(View.GONE);
        				immediateDeliveryRl.setVisibility(View.GONE);
        				refuseRefundRl.setVisibility(View.GONE);
        				immediateAcceptRl.setVisibility(View.GONE);
        				lookPrRl.setVisibility(View.VISIBLE);
        				sureRefundRl.setVisibility(View.GONE);
        				break;
        			}
        			payStatusLayout.setVisibility(View.GONE);
        			break;
        		case 5:// 退款申请中
        			if(order != null){
        				if(order.drawback.drawback_status !=null){
        					// Drawback status 1 offers refuse and confirm refund, 2 hides the
        					// action area, and 3 leaves only the delete row; other values change
        					// nothing.
        					switch (Integer.valueOf(order.drawback.drawback_status)) {
        						case 1:
        							payedBtn.setText("买家申请退款");
        							deleOrderRl.setVisibility(View.GONE);
        	            			immediateDeliveryRl.setVisibility(View.GONE);
        	            			refuseRefundRl.setVisibility(View.VISIBLE);
        	            			immediateAcceptRl.setVisibility(View.GONE);
        	            			lookPrRl.setVisibility(View.GONE);
        	            			sureRefundRl.setVisibility(View.VISIBLE);
        							break;
        						case 2:
        							payedBtn.setText("卖家拒绝退款");
        							payStatusLayout.setVisibility(View.GONE);
        							break;
        						case 3:
        							payedBtn.setText("卖家已退款");
        							deleOrderRl.setVisibility(View.VISIBLE);
        	            			immediateDeliveryRl.setVisibility(View.GONE);
        	            			refuseRefundRl.setVisibility(View.GONE);
        	            			immediateAcceptRl.setVisibility(View.GONE);
        	            			lookPrRl.setVisibility(View.GONE);
        	            			sureRefundRl.setVisibility(View.GONE);							
        									break;
        					}
        				}
        			}
        			break;
        		case 6:
        			if(order != null){
        				if(order.drawback.drawback_status !=null){
        					// Status 6 handles only drawback statuses 2 and 3, the same way as
        					// status 5; any other drawback status leaves the views as they were.
        					switch (Integer.valueOf(order.drawback.drawback_status)){
        						case 2:
        							payedBtn.setText("卖家拒绝退款");
        							payStatusLayout.setVisibility(View.GONE);							
        							break;
        						case 3:
        							payedBtn.setText("卖家已退款");
        							deleOrderRl.setVisibility(View.VISIBLE);
        	            			immediateDeliveryRl.setVisibility(View.GONE);
        	            			refuseRefundRl.setVisibility(View.GONE);
        	            			immediateAcceptRl.setVisibility(View.GONE);
        	            			lookPrRl.setVisibility(View.GONE);
        	            			sureRefundRl.setVisibility(View.GONE);							
        							break;
        					}
        				}
        			}
        			break;
        		case 7:// 售后已完成
        			payedBtn.setText("售后完成");
        			payStatusLayout.setVisibility(View.GONE);
        			break;
        		default:
        			break;
        		}
            }
           
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the order field is set.
        if (order != null) {
            switch (v.getId()) {
                case R.id.message_iv:
                    // Opens a private chat with the buyer, using the buyer's member id and name
                    // from the order.
                    OrderActionHelper.startPrivateChat(this, order.buyer_member_id, order.buyer_name);
                    break;
                case R.id.sure_refund_rela://确定退款
                	// The confirm-refund and refuse rows both pass the order and store ids to
                	// OrderActionHelper.
                	orderActions.showRefundDialog(this, order.order_id, order.store_id);
                	break;
                case R.id.dele_order_rela://删除,取消订单
					// One row serves three actions, matching the labels set in showOrder:
					// delete for status 0, or for status 5 or 6 with drawback 3; refund for status 2;
					// cancel otherwise.
					if((order.seller_status != null&&order.seller_status.equals("0"))
							||(order.seller_status.equals("6")&&Integer.valueOf(order.drawback.drawback_status)==3)
							||(order.seller_status.equals("5")&&"3".equals(order.drawback.drawback_status))){
						orderActions.showDeleteOrderPopup(this, v, order.order_id, "0", order.store_id);
					}else if(order.seller_status != null&&order.seller_status.equals("2")){//退款
						orderActions.showRefundDialog(this, order.order_id, order.store_id);
					}else{
						orderActions.showCancelOrderPopup(this, v, order.order_id, "0", order.store_id);
					}
                    break;
                case R.id.refuse_refund_rela://拒绝退款
                	orderActions.showRejectRefundDialog(this, order.order_id, order.store_id);
                	break;
                case R.id.immediate_delivery_rela://立即发货
                	 // Ship-now and view-evaluation use static helpers; view-evaluation needs only
                	 // the order id.
                	 OrderActionHelper.showShipNowDialog(this, order.order_id, order.store_id);
                	 break;
                case R.id.look_pr_rela://查看评价
                	 OrderActionHelper.openShopEvaluate(this, order.order_id);
                	 break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's item is read back as a Goods and opened in the goods detail screen. No
        // "extra:shop_item" is put, so that screen's shop is null.
        Goods goods = (Goods) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(this, MyShopOnOfferGoodsDetailActivity.class);
        intent.putExtra("extra:goods_item", goods);
        startActivity(intent);
    }

    @Override
    protected void onCustomBroadcast(int broadcastId) {
        // Broadcasts 40 and 49 close this screen, and every other id is ignored.
        switch (broadcastId) {
            case 40:
            case 49:
                finish();
                break;
		default:
			break;
        }
    }
}
