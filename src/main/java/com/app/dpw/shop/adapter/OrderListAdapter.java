/*
 * Binds seller-side orders into rows that show buyer, order number, goods, totals and discount,
 * and picks which action buttons to show from seller_status and, for refunds, drawback_status.
 * Each bind builds a fresh GoodsOrderDetailAdapter for the nested goods list and an
 * OrderGoodsClickListener for taps on it. Action buttons and the message icon carry their Order as
 * a tag and share this adapter as click listener. onClick reads the tag back and hands the work to
 * OrderActionHelper by view id. Each status branch sets the visibilities it needs instead of
 * relying on the inflated defaults.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Order;
import com.app.dpw.shop.request.OrderActionHelper;
import com.app.dpw.utils.PriceUtils;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.adapter.BaseListAdapter;

/**
 * 全部订单列表适配器
 * 
 */
public class OrderListAdapter extends BaseListAdapter<Order> implements
		View.OnClickListener {

	public OrderListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		final Order orderItem = getItem(position);
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.all_order_item, null);
			holder.storeNameText = (TextView) convertView
					.findViewById(R.id.store_name_tv);
			holder.payStatusText = (TextView) convertView
					.findViewById(R.id.pay_status_tv);
			holder.orderNumberText = (TextView) convertView
					.findViewById(R.id.order_number_tv);
			holder.goodsListView = (CustomMomentsReplyListView) convertView
					.findViewById(R.id.order_listview);
			holder.messageIcon = (ImageView) convertView
					.findViewById(R.id.message_iv);
			holder.goodsNumberText = (TextView) convertView
					.findViewById(R.id.goods_number_tv);
			holder.goodsMoneyText = (TextView) convertView
					.findViewById(R.id.goods_money_tv);
			holder.preferentialText = (TextView) convertView
					.findViewById(R.id.preferential_tv);
			holder.cancelOrderLayout = (RelativeLayout) convertView
					.findViewById(R.id.cancel_order_rela);
			holder.lastTimeText = (TextView) convertView
					.findViewById(R.id.order_last_time_tv);
			holder.deliveryLayout = (RelativeLayout) convertView
					.findViewById(R.id.delivery_rela);
			holder.sureRefundLayout = (RelativeLayout) convertView
					.findViewById(R.id.sure_refund_rela);
			holder.refundLayout = (RelativeLayout) convertView
					.findViewById(R.id.refund_rela);
			holder.refundTimeText = (TextView) convertView
					.findViewById(R.id.refund_time_tv);
			holder.statusLayout = (RelativeLayout) convertView
					.findViewById(R.id.order_status_rela);
			// The holder is tagged before its last three fields are filled. This works because the
			// tag holds the same holder object that the next lines complete.
			convertView.setTag(holder);
			holder.deliveryButton = (TextView) convertView
					.findViewById(R.id.delivery_tv);
			holder.cancelOrderButton = (TextView) convertView
					.findViewById(R.id.cancel_order_tv);
			holder.refundButton = (TextView) convertView
					.findViewById(R.id.refund_tv);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// A new goods adapter is created on every bind, so a recycled row gets a fresh adapter
		// holding only this order's goods.
		final GoodsOrderDetailAdapter goodsAdapter = new GoodsOrderDetailAdapter(
				context);
		holder.storeNameText
				.setText(TextUtils.isEmpty(orderItem.buyer_name) ? "" : orderItem.buyer_name);
		holder.orderNumberText
				.setText(TextUtils.isEmpty(orderItem.order_sn) ? "" : orderItem.order_sn);
		holder.goodsListView.setAdapter(goodsAdapter);
		goodsAdapter.setItems(orderItem.goods);
		// seller_status is used directly as an index into the seller_order_status string array, so
		// it must lie within that array's bounds. Statuses 5, 6 and 7 below may overwrite this
		// label.
		holder.payStatusText.setText(context.getResources().getStringArray(
				R.array.seller_order_status)[orderItem.seller_status]);
		// With no pay_amount the money text is cleared and no discount is computed.
		if (TextUtils.isEmpty(orderItem.pay_amount)) {
			holder.goodsMoneyText.setText("");
		} else {
			holder.goodsMoneyText.setText("¥" + orderItem.pay_amount);
			// The discount is order_amount minus pay_amount through PriceUtils.subtract. An empty
			// result blanks it; otherwise a returned "20" shows as (优惠¥20). order_amount has
			// toString called on it, so it must be non-null here.
			String discountText = PriceUtils.subtract(
					orderItem.order_amount.toString(),
					orderItem.pay_amount.toString());
			if (TextUtils.isEmpty(discountText)) {
				holder.preferentialText.setText("");
			} else {
				holder.preferentialText.setText("(优惠¥" + discountText + ")");
			}
		}
		// The piece count is the sum of goods_num over all goods, e.g. quantities 2 and 3 show
		// 共5件商品.
		if (orderItem.goods != null) {
			int goodsNumber = 0;
			for (int i = 0; i < orderItem.goods.size(); i++) {
				goodsNumber += orderItem.goods.get(i).goods_num;
			}
			holder.goodsNumberText.setText("共" + goodsNumber + "件商品");
		}
		// A tap on a goods row opens that item's detail page through a listener bound to this
		// order.
		holder.goodsListView
				.setOnItemClickListener(new OrderGoodsClickListener(this,
						orderItem));

		// Each action view carries the current order in its tag. The tag is rebound on every call
		// so onClick acts on the order this recycled row now shows.
		holder.deliveryButton.setTag(orderItem);
		holder.deliveryButton.setOnClickListener(this);
		holder.cancelOrderButton.setTag(orderItem);
		holder.cancelOrderButton.setOnClickListener(this);
		holder.refundButton.setTag(orderItem);
		holder.refundButton.setOnClickListener(this);
		holder.sureRefundLayout.setTag(orderItem);
		holder.sureRefundLayout.setOnClickListener(this);
		holder.messageIcon.setTag(orderItem);
		holder.messageIcon.setOnClickListener(this);

		// 买家申请退款时显示退款倒计时
		if (orderItem.seller_status == 5 && orderItem.drawback != null
				&& orderItem.drawback.drawback_status != null
				&& orderItem.drawback.drawback_status.equals("1")
				&& orderItem.drawback.drawback_time != null) {
			holder.refundTimeText.setVisibility(View.VISIBLE);
			holder.refundTimeText.setText("退款倒计时"
					+ orderItem.drawback.drawback_time);
		} else {
			holder.refundTimeText.setVisibility(View.GONE);
		}

		// Seller status drives the action area. 0 offers delete, 1 offers cancel with the time
		// left, and 2 offers refund and shipping. 3 hides the area. 4 shows view-evaluation only
		// when buyer_status is 5. 5 and 6 follow the refund state. 7 marks after-sale as done and
		// hides the area.
		switch (orderItem.seller_status) {
		case 0:
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.refundLayout.setVisibility(View.GONE);
			holder.sureRefundLayout.setVisibility(View.GONE);
			holder.deliveryLayout.setVisibility(View.GONE);
			holder.cancelOrderLayout.setVisibility(View.VISIBLE);
			holder.cancelOrderButton.setText("删除订单");
			holder.lastTimeText.setVisibility(View.GONE);
			break;
		case 1:
			// 显示取消订单及剩余时间
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.refundLayout.setVisibility(View.GONE);
			holder.sureRefundLayout.setVisibility(View.GONE);
			holder.deliveryLayout.setVisibility(View.GONE);
			holder.cancelOrderLayout.setVisibility(View.VISIBLE);
			holder.cancelOrderButton.setText("取消订单");
			holder.lastTimeText.setVisibility(View.VISIBLE);
			// When cancel_time is empty the label is blank instead of showing the suffix alone.
			holder.lastTimeText
					.setText(TextUtils.isEmpty(orderItem.cancel_time) ? ""
							: orderItem.cancel_time + "后取消订单");
			break;
		case 2:
			// 显示退款和发货操作
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.refundLayout.setVisibility(View.VISIBLE);
			holder.deliveryLayout.setVisibility(View.VISIBLE);
			// Status 2 labels the delivery button for shipping. onClick then opens the ship dialog
			// because the status is not 4.
			holder.deliveryButton.setText("发货");
			holder.cancelOrderLayout.setVisibility(View.GONE);
			holder.lastTimeText.setVisibility(View.GONE);
			holder.sureRefundLayout.setVisibility(View.GONE);
			break;
		case 3:
			// 隐藏操作区域
			holder.statusLayout.setVisibility(View.GONE);
			break;
		case 4:
			if (orderItem.buyer_status == 5) {
				// 买家已评价，显示查看评价按钮
				holder.statusLayout.setVisibility(View.VISIBLE);
				holder.refundLayout.setVisibility(View.GONE);
				holder.deliveryLayout.setVisibility(View.VISIBLE);
				holder.cancelOrderLayout.setVisibility(View.GONE);
				holder.lastTimeText.setVisibility(View.GONE);
				holder.sureRefundLayout.setVisibility(View.GONE);
				// The same delivery button is reused here. onClick checks for seller_status 4 and
				// opens the shop evaluation instead of shipping.
				holder.deliveryButton.setText("查看评价");
			} else {
				// 隐藏操作区域
				holder.statusLayout.setVisibility(View.GONE);
			}

			break;
		case 5:
			// 申请退款
			if (orderItem != null && orderItem.drawback != null
					&& orderItem.drawback.drawback_status != null) {
				// drawback_status is parsed with Integer.valueOf, so it must be numeric text or a
				// NumberFormatException is thrown.
				switch (Integer.valueOf(orderItem.drawback.drawback_status)) {
				// Refund requested: the confirm-refund area is shown, and the cancel button is
				// relabelled as a refusal. onClick sends that button to the reject dialog because
				// the status is 5 and drawback_status is not 3.
				case 1:
					holder.payStatusText.setText("买家申请退款");
					holder.statusLayout.setVisibility(View.VISIBLE);
					holder.refundLayout.setVisibility(View.GONE);
					holder.sureRefundLayout.setVisibility(View.VISIBLE);
					holder.deliveryLayout.setVisibility(View.GONE);
					holder.cancelOrderLayout.setVisibility(View.VISIBLE);
					holder.cancelOrderButton.setText("拒绝退款");
					holder.lastTimeText.setVisibility(View.GONE);
					break;
				case 2:
					holder.payStatusText.setText("卖家拒绝退款");
					// 隐藏操作区域
					holder.statusLayout.setVisibility(View.GONE);
					break;
				// Refunded: only the delete button is left. onClick treats status 5 with
				// drawback_status 3 as a delete.
				case 3:
					holder.payStatusText.setText("卖家已退款");
					holder.statusLayout.setVisibility(View.VISIBLE);
					holder.refundLayout.setVisibility(View.GONE);
					holder.sureRefundLayout.setVisibility(View.GONE);
					holder.deliveryLayout.setVisibility(View.GONE);
					holder.cancelOrderLayout.setVisibility(View.VISIBLE);
					holder.cancelOrderButton.setText("删除订单");
					holder.lastTimeText.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
			break;
		case 6:
			if (orderItem != null && orderItem.drawback != null
					&& orderItem.drawback.drawback_status != null) {
				// Status 6 handles only refused (2) and refunded (3). Any other code falls to
				// default and changes nothing.
				switch (Integer.valueOf(orderItem.drawback.drawback_status)) {
				case 2:
					holder.payStatusText.setText("卖家拒绝退款");
					// 隐藏操作区域
					holder.statusLayout.setVisibility(View.GONE);
					break;
				case 3:
					holder.payStatusText.setText("卖家已退款");
					holder.statusLayout.setVisibility(View.VISIBLE);
					holder.refundLayout.setVisibility(View.GONE);
					holder.sureRefundLayout.setVisibility(View.GONE);
					holder.deliveryLayout.setVisibility(View.GONE);
					holder.cancelOrderLayout.setVisibility(View.VISIBLE);
					holder.cancelOrderButton.setText("删除订单");
					holder.lastTimeText.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
			break;
		case 7:
			holder.payStatusText.setText("售后完成");
			// 隐藏操作区域
			holder.statusLayout.setVisibility(View.GONE);
			break;
		// Unknown statuses hide both the action area and the status label.
		default:
			holder.statusLayout.setVisibility(View.GONE);
			holder.payStatusText.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
	
	/**
	 * Caches every view a bound row touches; each is looked up once, when the row is inflated.
	 */
	private class OrderViewHolder {
		private TextView storeNameText, payStatusText, orderNumberText;
		private CustomMomentsReplyListView goodsListView;
		private ImageView messageIcon;
		private TextView goodsNumberText, goodsMoneyText, preferentialText;
		private RelativeLayout cancelOrderLayout, deliveryLayout,
				sureRefundLayout, refundLayout;
		private TextView refundButton, cancelOrderButton, deliveryButton;
		private TextView lastTimeText, refundTimeText;
		private RelativeLayout statusLayout;
	}

	/**
	 * Every action view shares this handler. The order comes from the tag set in getView, the view
	 * id picks the action, and OrderActionHelper carries it out with the order and store ids.
	 */
	@Override
	public void onClick(View v) {
		Order orderItem = (Order) v.getTag();
		switch (v.getId()) {
		// The message icon opens a private chat with the buyer by member id and name.
		case R.id.message_iv:
			OrderActionHelper.startPrivateChat(context, orderItem.buyer_member_id, orderItem.buyer_name);
			break;
		// Status 5 refuses the refund. Status 0, and refunded orders (drawback_status 3) under
		// status 5 or 6, delete the order. Every other status cancels.
		case R.id.cancel_order_tv:
			OrderActionHelper helper = new OrderActionHelper();
			// Example: status 6 with drawback_status 3 fails this first test because the status is
			// not 5. It then matches the last exclusion in the second test, so the delete popup
			// opens.
			if(orderItem.seller_status == 5 && (orderItem.drawback == null
					|| !"3".equals(orderItem.drawback.drawback_status))){
				helper.showRejectRefundDialog(context, orderItem.order_id, orderItem.store_id);
			}else if(orderItem.seller_status != 0
					&& !(orderItem.seller_status == 5 && (Integer
							.valueOf(orderItem.drawback.drawback_status).intValue() == 3))
					&& !(orderItem.seller_status == 6 && (Integer
							.valueOf(orderItem.drawback.drawback_status).intValue() == 3))) {
				helper.showCancelOrderPopup(context, v, orderItem.order_id, "0", orderItem.store_id);
			} else {
				helper.showDeleteOrderPopup(context, v, orderItem.order_id, "0", orderItem.store_id);
			}
			break;
		case R.id.delivery_tv:
			// Status 4 is the only status whose delivery button reads 查看评价, so it opens the shop
			// evaluation. Status 2 ships.
			if(orderItem.seller_status == 4){
				OrderActionHelper.openShopEvaluate(context, orderItem.store_id);
			}else {
				OrderActionHelper.showShipNowDialog(context, orderItem.order_id, orderItem.store_id);
			}
			break;
		// Confirming a refund and the refund button both open the same refund dialog.
		case R.id.sure_refund_rela:
			new OrderActionHelper().showRefundDialog(context, orderItem.order_id, orderItem.store_id);
			break;
		case R.id.refund_tv:
			new OrderActionHelper().showRefundDialog(context, orderItem.order_id, orderItem.store_id);
			break;
		}
	}

}
