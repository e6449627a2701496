/*
 * Binds each CityOrderBean to an order card: store name, a nested goods list backed by a fresh
 * GoodsOrderDetailAdapter, a status text, paid total with discount, item count, and a group of
 * action panels chosen by buyer_status. Every clickable view gets the order as its tag and this
 * adapter as its click listener, and onClick reads that tag and dispatches on the view id to
 * CityOrderActionHelper or to the shop detail screen. Taps on goods rows go through
 * GoodsItemClickListener to the OrderItemListener given to setListener, carrying the order
 * position and the goods index.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.city.request.CityOrderActionHelper;
import com.app.dpw.utils.PriceUtils;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.adapter.BaseListAdapter;

/**
 * city order adapter
 * 
 * @ClassName: CityOrderAdapter
 */
public class CityOrderAdapter extends BaseListAdapter<CityOrderBean>
		implements View.OnClickListener {

	/**
	 * Holder of the row being bound; each getView reassigns it before use, so its value only means
	 * something during that call.
	 */
	private OrderViewHolder holder = null;
	/**
	 * Package-private so GoodsItemClickListener can reach it; while null, goods taps do nothing.
	 */
	OrderItemListener listener;

	public CityOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CityOrderBean order = getItem(position);

		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.order_wait_pay_item, null);
			holder.storeNameText = (TextView) convertView
					.findViewById(R.id.store_name_tv); // 店铺名称
			holder.payStatusText = (TextView) convertView
					.findViewById(R.id.pay_status_tv); // 支付状态
			holder.replyList = (CustomMomentsReplyListView) convertView
					.findViewById(R.id.order_listview); // 商品列表
			holder.messageIcon = (ImageView) convertView
					.findViewById(R.id.message_iv); //发消息icon
			holder.goodsNumberText = (TextView) convertView
					.findViewById(R.id.goods_number_tv); // 商品数量
			holder.goodsMoneyText = (TextView) convertView
					.findViewById(R.id.goods_money_tv); // 商品最终金额
			holder.preferentialText = (TextView) convertView
					.findViewById(R.id.preferential_tv); // 订单总金额与商品总金额不相等的优惠金额
			holder.deleOrderRela = (RelativeLayout) convertView
					.findViewById(R.id.dele_order_rela); // 已关闭的删除订单功能
			holder.orderWaitPayStatusRela = (RelativeLayout) convertView
					.findViewById(R.id.order_wait_pay_status_rela); // 待支付的功能
			holder.waitPayCancelOrderRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_pay_cancel_order_rela); // 取消订单
			holder.waitPayImmediatePaymentRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_pay_immediate_payment_rela); // 立即支付
			holder.lastTimeText = (TextView) convertView
					.findViewById(R.id.last_time_tv); // 倒计时
			holder.orderWaitReceiveStatusRela = (RelativeLayout) convertView
					.findViewById(R.id.order_wait_receive_status_rela); // 待收货的功能
			holder.waitReceiveSureRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_receive_sure_rela); // 确认收货
			holder.waitReceiveRefundRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_receive_refund_rela); // 退款退货
			holder.orderWaitEvaluationStatusRela = (RelativeLayout) convertView
					.findViewById(R.id.order_wait_evaluation_status_rela); // 待评价的功能
			holder.waitEvaluationAddRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_evaluation_add_rela); // 追加评价
			holder.waitEvaluationSureText = (TextView) convertView
					.findViewById(R.id.wait_evaluation_sure_tv);
			holder.waitEvaluationDeleRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_evaluation_dele_rela); // 删除订单
			holder.waitEvaluationRefundRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_evaluation_refund_rela); // 退款退货
			holder.orderFinishStatusRela = (RelativeLayout) convertView
					.findViewById(R.id.order_finish_status_rela); // 已完成的功能
			holder.waitFinishDeleRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_finish_dele_rela); // 删除订单
			holder.waitFinishRefundRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_finish_refund_rela); // 退款退货

			holder.orderWaitRefundStatusRela = (RelativeLayout) convertView
					.findViewById(R.id.order_wait_refund_status_rela); // 待退款的功能
			holder.waitRefundCloseRela = (RelativeLayout) convertView
					.findViewById(R.id.wait_refund_close_rela); // 关闭维权

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// A null order leaves the recycled view exactly as it was.
		if (order != null) {

			holder.storeNameText.setText(TextUtils
					.isEmpty(order.store_name) ? "" : order.store_name);
			// A new nested adapter is built on every bind and replaces whatever the recycled row's
			// list showed before.
			GoodsOrderDetailAdapter adapter = new GoodsOrderDetailAdapter(
					context);
			holder.replyList.setAdapter(adapter);
			adapter.setItems(order.goods);

			// buyer_status is parsed as an integer and used as an index into the
			// buyer_order_status array, so a non-numeric value throws NumberFormatException and an
			// index past the array end throws ArrayIndexOutOfBoundsException; cases 5, 6 and 7
			// below overwrite this text.
			holder.payStatusText
					.setText(context.getResources().getStringArray(
							R.array.buyer_order_status)[Integer
							.valueOf(order.buyer_status)]);

			// Overwritten or cleared by the branch below depending on whether both amounts are
			// present.
			holder.goodsMoneyText.setText("¥" + order.total_pay_amount);
			if( order.total_pay_amount != null && order.order_amount != null){
				holder.goodsMoneyText.setText("¥"+order.total_pay_amount);
				// The discount is order_amount minus total_pay_amount; if the helper yields 20 the
				// label reads (优惠¥20), and an empty result clears the label.
				String price = PriceUtils.subtract(order.order_amount.toString(), order.total_pay_amount.toString());
				if (TextUtils.isEmpty(price)) {
					holder.preferentialText.setText("");
				} else {
					price = "(优惠¥" + price + ")";
					holder.preferentialText.setText(price);
				}
			}else{
				holder.goodsMoneyText.setText("");
			}

			if (order.goods != null) {
				// Sums goods_num over the nested goods, so quantities 2 and 3 show 共5件商品.
				int totalNumber = 0;
				for (int i = 0; i < order.goods.size(); i++) {
					totalNumber = totalNumber + order.goods.get(i).goods_num;
				}
				holder.goodsNumberText.setText("共" + totalNumber + "件商品");
			}
			// onClick reads this tag to know which order the tapped icon belongs to.
			holder.messageIcon.setTag(order);
			holder.messageIcon.setOnClickListener(this);
			
			holder.replyList.setTag(order.goods);
			// The listener captures this card's position so a goods tap reports both the order
			// index and the goods index.
			holder.replyList.setOnItemClickListener(new GoodsItemClickListener(this, position));
			// Every case sets the visibility of each top-level panel because rows are recycled; a
			// panel left untouched would keep the state of the order this view showed before.
			switch (Integer.valueOf(order.buyer_status)) {
			// Closed: only the delete panel shows, and its tag lets onClick open the delete popup
			// for this order.
			case 0: // 已关闭
				holder.deleOrderRela.setVisibility(View.VISIBLE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.waitPayImmediatePaymentRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitPayCancelOrderRela.setVisibility(View.GONE);
				holder.deleOrderRela.setTag(order);
				holder.deleOrderRela.setOnClickListener(this);
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// Awaiting payment: the pay panel with both cancel and pay buttons, and the countdown
			// line built from cancel_time.
			case 1: // 待付款
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.VISIBLE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitPayCancelOrderRela.setVisibility(View.VISIBLE);
				holder.waitPayImmediatePaymentRela.setVisibility(View.VISIBLE);
				holder.waitPayCancelOrderRela.setOnClickListener(this);
				holder.waitPayImmediatePaymentRela.setOnClickListener(this);
				holder.waitPayCancelOrderRela.setTag(order);
				holder.waitPayImmediatePaymentRela.setTag(order);
				// 倒计时时间后取消订单
				holder.lastTimeText.setVisibility(View.VISIBLE);
				holder.lastTimeText.setText(order.cancel_time + "后取消订单");
				break;
			// Awaiting receipt without confirmation: only the refund button shows; when the
			// refund's buyer_status is "2" the whole receipt panel is hidden.
			case 2: // 待收货
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.VISIBLE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitReceiveRefundRela.setOnClickListener(this);
				holder.waitReceiveSureRela.setVisibility(View.GONE);
				holder.waitReceiveRefundRela.setVisibility(View.VISIBLE);
				holder.waitReceiveRefundRela.setTag(order);
				if (order.drawback != null && order.drawback.buyer_status != null) {
					if ("2".equals(order.drawback.buyer_status)) {
						holder.orderWaitReceiveStatusRela
								.setVisibility(View.GONE);
					}
				}
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// Receipt can be confirmed: both confirm and refund buttons show; a refund
			// buyer_status of "3" hides the refund button only.
			case 3: // 待收货，可确认收货
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.VISIBLE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitReceiveRefundRela.setOnClickListener(this);
				holder.waitReceiveSureRela.setOnClickListener(this);
				holder.waitReceiveSureRela.setVisibility(View.VISIBLE);
				holder.waitReceiveRefundRela.setVisibility(View.VISIBLE);
				holder.waitReceiveRefundRela.setTag(order);
				holder.waitReceiveSureRela.setTag(order);
				if (order.drawback != null && order.drawback.buyer_status != null) {
					if ("3".equals(order.drawback.buyer_status)) {
						holder.waitReceiveRefundRela.setVisibility(View.GONE);
					}
				}
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// Awaiting evaluation: add-evaluation and refund buttons show; a refund buyer_status
			// of "4" hides the refund button.
			case 4: // 待评价
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.VISIBLE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitEvaluationRefundRela.setOnClickListener(this);
				holder.waitEvaluationDeleRela.setOnClickListener(this);
				holder.waitEvaluationAddRela.setOnClickListener(this);
				holder.waitEvaluationRefundRela.setTag(order);
				holder.waitEvaluationDeleRela.setTag(order);
				holder.waitEvaluationAddRela.setTag(order);
				holder.waitEvaluationAddRela.setVisibility(View.VISIBLE);
				holder.waitEvaluationRefundRela.setVisibility(View.VISIBLE);
				if (order.drawback != null && order.drawback.buyer_status != null) {
					if ("4".equals(order.drawback.buyer_status)) {
						holder.waitEvaluationRefundRela.setVisibility(View.GONE);
					}
				}
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// Finished: only the finish panel, with its delete and refund buttons, and the status
			// text is fixed to 已完成 rather than taken from the array.
			case 5: // 已完成
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.waitPayImmediatePaymentRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.VISIBLE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitEvaluationAddRela.setVisibility(View.GONE);
				holder.waitPayCancelOrderRela.setVisibility(View.GONE);
				holder.waitFinishDeleRela.setTag(order);
				holder.waitFinishDeleRela.setOnClickListener(this);
				holder.waitFinishRefundRela.setTag(order);
				holder.waitFinishRefundRela.setOnClickListener(this);
				holder.payStatusText.setText("已完成");
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// After-sale: every panel is hidden but the evaluation buttons are still tagged and
			// wired; drawback_status "1" changes the text to 请求退款.
			case 6: // 售后进行中
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitEvaluationRefundRela.setOnClickListener(this);
				holder.waitEvaluationRefundRela.setTag(order);
				holder.waitEvaluationDeleRela.setOnClickListener(this);
				holder.waitEvaluationDeleRela.setTag(order);
				holder.waitEvaluationAddRela.setOnClickListener(this);
				holder.waitEvaluationAddRela.setTag(order);
				holder.waitEvaluationAddRela.setVisibility(View.GONE);
				holder.payStatusText.setText("售后进行中");
				if (order.drawback != null
						&& order.drawback.drawback_status != null) {
					if (order.drawback.drawback_status.equals("1")) {
						holder.payStatusText.setText("请求退款");
						holder.orderWaitEvaluationStatusRela
								.setVisibility(View.GONE);
					}
				}
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// After-sale again: drawback_status "2" means the seller refused, so the evaluation
			// panel returns with its refund button; "3" means the seller agreed, so the panel
			// returns without refund or add-evaluation.
			case 7: // 售后进行中
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.waitEvaluationRefundRela.setOnClickListener(this);
				holder.waitEvaluationRefundRela.setTag(order);
				holder.waitEvaluationDeleRela.setOnClickListener(this);
				holder.waitEvaluationDeleRela.setTag(order);
				holder.waitEvaluationAddRela.setOnClickListener(this);
				holder.waitEvaluationAddRela.setTag(order);
				holder.waitEvaluationAddRela.setVisibility(View.GONE);
				holder.payStatusText.setText("售后进行中");
				if (order.drawback != null
						&& order.drawback.drawback_status != null) {
					// 拒绝
					if (order.drawback.drawback_status.equals("2")) {
						holder.payStatusText.setText("卖家已拒绝退款");
						holder.orderWaitEvaluationStatusRela
								.setVisibility(View.VISIBLE);
						holder.waitEvaluationRefundRela.setVisibility(View.VISIBLE);
						holder.waitEvaluationAddRela.setVisibility(View.GONE);
						// 同意
					} else if (order.drawback.drawback_status.equals("3")) {
						holder.payStatusText.setText("卖家已同意退款");
						holder.orderWaitEvaluationStatusRela
								.setVisibility(View.VISIBLE);
						holder.waitEvaluationRefundRela.setVisibility(View.GONE);
						holder.waitEvaluationAddRela.setVisibility(View.GONE);
					}
				}
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			// Unknown status values that still index the array hide every action panel and the
			// countdown.
			default:
				holder.deleOrderRela.setVisibility(View.GONE);
				holder.orderWaitPayStatusRela.setVisibility(View.GONE);
				holder.orderWaitReceiveStatusRela.setVisibility(View.GONE);
				holder.orderWaitEvaluationStatusRela.setVisibility(View.GONE);
				holder.orderFinishStatusRela.setVisibility(View.GONE);
				holder.orderWaitRefundStatusRela.setVisibility(View.GONE);
				holder.lastTimeText.setVisibility(View.GONE);
				break;
			}
		}
		return convertView;
	}

	/**
	 * One reference per view in order_wait_pay_item, filled once when the row is inflated and
	 * reused through the view tag.
	 */
	public class OrderViewHolder {
		// store
		private TextView storeNameText; // 店铺名称
		private ImageView messageIcon; //发消息icon
		// order info
		private TextView payStatusText; // 支付状态
		public CustomMomentsReplyListView replyList; // 商品列表
		private TextView goodsNumberText; // 商品数量
		private TextView goodsMoneyText; // 支付金额
		private TextView preferentialText; // 优惠金额
		private RelativeLayout deleOrderRela; // 已关闭状态时
		private RelativeLayout orderWaitPayStatusRela; // 待支付状态时
		private TextView lastTimeText; // 时间倒计时
		private RelativeLayout waitPayCancelOrderRela; // 取消订单
		private RelativeLayout waitPayImmediatePaymentRela; // 立即支付
		private RelativeLayout orderWaitReceiveStatusRela; // 待收货状态时
		private RelativeLayout waitReceiveSureRela; // 确认收货
		private RelativeLayout waitReceiveRefundRela; // 退款退货
		private RelativeLayout orderWaitRefundStatusRela; // 待退款状态时
		private RelativeLayout waitRefundCloseRela; // 关闭维权
		private RelativeLayout orderWaitEvaluationStatusRela; // 待评价状态时
		private TextView waitEvaluationSureText; // 确认收货
		private RelativeLayout waitEvaluationAddRela; // 追加评价
		private RelativeLayout waitEvaluationRefundRela; // 退款退货
		private RelativeLayout waitEvaluationDeleRela; // 删除订单
		private RelativeLayout orderFinishStatusRela; // 已完成
		private RelativeLayout waitFinishDeleRela; // 删除订单
		private RelativeLayout waitFinishRefundRela; // 退款退货
	}

	@Override
	public void onClick(View v) {
		// Every view wired to this listener in getView carries a CityOrderBean tag; the cast would
		// fail for any other tag type.
		CityOrderBean tag = (CityOrderBean) v.getTag();
		switch (v.getId()) {
		case R.id.message_iv:
			// The shop screen opens only when the order has a manager; it receives a StoreInfo
			// holding just the store id and name under extra:shop_item.
			if (tag != null && tag.manager != null) {
				Intent intent = new Intent(context,
						CityShopDetailActivity.class);
				StoreInfo info = new StoreInfo();
				info.store_id = tag.store_id;
				info.store_name = tag.store_name;
				intent.putExtra("extra:shop_item", info);
				context.startActivity(intent);
			}
			break;
		// The three delete buttons from different panels share one delete popup, anchored at the
		// tapped view.
		case R.id.dele_order_rela:
		case R.id.wait_evaluation_dele_rela:
		case R.id.wait_finish_dele_rela:
			new CityOrderActionHelper().showDeletePopup(context, v, tag);
			break;
		case R.id.wait_pay_immediate_payment_rela:
			// 进入支付流程
			CityOrderActionHelper.startServicePay(context, tag);
			break;
		case R.id.wait_pay_cancel_order_rela:
			new CityOrderActionHelper().showCancelPopup(context, v, tag);
			break;
		// This branch and those below read tag.order_id directly, relying on getView having set
		// the order tag on the view.
		case R.id.wait_receive_sure_rela:
			CityOrderActionHelper.showConfirmReceiptDialog(context,
					tag.order_id);
			break;
		// The three refund buttons from different panels all open the same refund dialog.
		case R.id.wait_receive_refund_rela:
		case R.id.wait_evaluation_refund_rela:
		case R.id.wait_finish_refund_rela:
			CityOrderActionHelper
					.showRefundDialog(context, tag.order_id);
			break;
		case R.id.wait_evaluation_add_rela:
			// 进入评价页面
			CityOrderActionHelper.openEvaluation(context,
					tag.order_id);
			break;
		case R.id.wait_refund_close_rela:
			CityOrderActionHelper.showCloseRefundDialog(context, tag.order_id);
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces any previous listener; pass null to stop goods-tap callbacks.
	 */
	public void setListener(OrderItemListener listener) {
		this.listener = listener;
	}

	/**
	 * orderIndex is this adapter's position and goodsIndex is the row index within that order's
	 * nested goods list.
	 */
	public interface OrderItemListener {
		public void onGoodsItemClick(int orderIndex, int goodsIndex);
	}

}
