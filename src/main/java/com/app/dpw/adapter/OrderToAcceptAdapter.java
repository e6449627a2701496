/*
 * Lists a buyer's orders. Each row shows the order number, time, shop, amount paid, a status
 * label, up to five goods thumbnails and a QR icon. getView maps buyer_status to the label and to
 * the two buttons: cancel and pay for 1, confirm receipt for 2, delete and review for 3. Each
 * active button carries its Order as a tag and gets a new listener built with this adapter, and
 * that listener or its callback reads adapter.context, updates the Order or the list, and calls
 * notifyDataSetChanged. A tap on the QR icon comes back to this adapter's own onClick, which opens
 * MyOrderQRActivity.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.MyOrderQRActivity;
import com.app.dpw.shop.bean.Order;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

/**
 * The adapter itself is the QR icon's click listener, so one instance serves every row and finds
 * its order in the clicked view's tag.
 */
public class OrderToAcceptAdapter extends BaseListAdapter<Order> implements
		View.OnClickListener {
	/** 图片 **/
	private ImageLoader imageLoader;

	public OrderToAcceptAdapter(Context context) {
		super(context);
		// One ImageLoader serves every thumbnail in every row.
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Order vo = getItem(position);
		OrderHolder holder = null;
		// Inflation and the fourteen findViewById lookups happen only for a new row. A recycled
		// row gets its OrderHolder back from the tag.
		if (convertView == null) {

			holder = new OrderHolder();

			convertView = inflater.inflate(
					R.layout.my_order_to_accept_adapter, null);

			holder.orderNumTv = (TextView) convertView
					.findViewById(R.id.order_num_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.shopNameTv = (TextView) convertView
					.findViewById(R.id.shop_name_tv);
			holder.stateTv = (TextView) convertView.findViewById(R.id.state_tv);
			holder.realPriceTv = (TextView) convertView
					.findViewById(R.id.real_price_tv);
			holder.freightTv = (TextView) convertView
					.findViewById(R.id.freight_tv);

			holder.cancelBtn = (Button) convertView
					.findViewById(R.id.cancle_btn);
			holder.toPayBtn = (Button) convertView
					.findViewById(R.id.to_pay_btn);

			holder.image1 = (ImageView) convertView.findViewById(R.id.imge1);
			holder.image2 = (ImageView) convertView.findViewById(R.id.imge2);
			holder.image3 = (ImageView) convertView.findViewById(R.id.imge3);
			holder.image4 = (ImageView) convertView.findViewById(R.id.imge4);
			holder.image5 = (ImageView) convertView.findViewById(R.id.imge5);

			holder.qrImage = (ImageView) convertView.findViewById(R.id.qr_iv);

			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}

		// The prefix stays even without an order_sn, so an empty number shows only the label.
		holder.orderNumTv
				.setText(TextUtils.isEmpty(vo.order_sn) ? "订单号："
						: "订单号：" + vo.order_sn);
		holder.timeTv.setText(TextUtils.isEmpty(vo.add_time) ? "" : vo.add_time);
		holder.shopNameTv
				.setText(TextUtils.isEmpty(vo.store_name) ? ""
						: vo.store_name);
		// An empty or null order_amount leaves only the paid label and currency sign.
		holder.realPriceTv
				.setText(TextUtils.isEmpty(vo.order_amount) ? "实付：¥"
						: "实付：¥" + vo.order_amount);
		holder.freightTv
				.setText(TextUtils.isEmpty(vo.shipping_fee) ? "(含运费：- -)"
						: "(含运费：" + vo.shipping_fee + ")");
		// 设为不可见
		holder.freightTv.setVisibility(View.INVISIBLE);

		// buyer_status picks the label and both buttons. Every branch sets visibility on both
		// buttons, so a recycled row never keeps the buttons of another state visible.
		switch (vo.buyer_status) {
		case 0:
			// 已取消
			holder.stateTv.setText("已取消");
			holder.cancelBtn.setVisibility(View.INVISIBLE);
			holder.toPayBtn.setVisibility(View.INVISIBLE);
			break;
		// Cancel sends buyer_status 0 through OrderToAcceptCancelListener, and the callback marks
		// the order as cancelled on success. Pay opens the payment screen with the order's pay_id
		// and goods.
		case 1:
			// 等待买家付款
			holder.stateTv.setText("等待买家付款");
			holder.cancelBtn.setVisibility(View.VISIBLE);
			holder.cancelBtn.setTag(vo);
			holder.cancelBtn.setOnClickListener(new OrderToAcceptCancelListener(this));
			holder.toPayBtn.setVisibility(View.VISIBLE);

			holder.cancelBtn.setText("取消订单");
			holder.toPayBtn.setText("去支付");
			holder.toPayBtn.setTag(vo);
			holder.toPayBtn.setOnClickListener(new OrderToAcceptPayListener(this));
			break;
		// Only the confirm button is visible. A tap sends status 3, and on success the callback
		// moves the order to status 3 and switches MyOrderActivity to its comment tab.
		case 2:
			// 待收货
			holder.stateTv.setText("待收货");
			holder.cancelBtn.setVisibility(View.INVISIBLE);
			holder.toPayBtn.setVisibility(View.VISIBLE);
			holder.cancelBtn.setText("物流跟踪");
			holder.toPayBtn.setText("确认收货");
			holder.toPayBtn.setTag(vo);
			holder.toPayBtn
					.setOnClickListener(new OrderToAcceptConfirmListener(this));
			break;
		// Delete drops the order from the list once the server accepts it. Review opens
		// CommentActivity with the order_id.
		case 3:
			// 已完成
			holder.stateTv.setText("交易成功");
			holder.cancelBtn.setVisibility(View.VISIBLE);
			holder.toPayBtn.setVisibility(View.VISIBLE);
			holder.cancelBtn.setText("删除");
			holder.cancelBtn.setTag(vo);
			holder.cancelBtn.setOnClickListener(new OrderToAcceptDeleteListener(this));
			holder.toPayBtn.setText("评价");
			holder.toPayBtn.setTag(vo);
			holder.toPayBtn.setOnClickListener(new OrderToAcceptCommentListener(this));
			break;
		// Refund or return: both buttons are hidden, so this state offers no action in the row.
		case 4:
			// 退款/退货
			holder.stateTv.setText("退修/退货");
			holder.cancelBtn.setVisibility(View.INVISIBLE);
			holder.toPayBtn.setVisibility(View.INVISIBLE);
			holder.cancelBtn.setText("物流跟踪");
			holder.toPayBtn.setText("确认收货");
			break;
		// Any other status shows no label and no buttons.
		default:
			holder.stateTv.setText("");
			holder.cancelBtn.setVisibility(View.INVISIBLE);
			holder.toPayBtn.setVisibility(View.INVISIBLE);
			break;
		}

		// The thumbnail switch runs only when CollectionUtils.isEmpty reports goods as non-empty.
		if (!CollectionUtils.isEmpty(vo.goods)) {
			// 按商品数量显示最多五张商品图片
			int size = vo.goods.size();
			// size decides how many of image1 to image5 get a picture. The first size slots show
			// goods 0 to size-1, and the rest are GONE. For example, 3 goods fill image1 to image3
			// and hide image4 and image5.
			switch (size) {
			case 0:
				holder.image1.setVisibility(View.GONE);
				holder.image2.setVisibility(View.GONE);
				holder.image3.setVisibility(View.GONE);
				holder.image4.setVisibility(View.GONE);
				holder.image5.setVisibility(View.GONE);
				break;
			case 1:
				// Each used slot gets the loading placeholder before display is called, replacing
				// the picture a recycled slot held for an earlier order.
				holder.image1.setImageResource(R.drawable.default_loading_ic);
				imageLoader.display(vo.goods.get(0).goods_image, holder.image1, null, false, true);
				holder.image1.setVisibility(View.VISIBLE);
				holder.image2.setVisibility(View.GONE);
				holder.image3.setVisibility(View.GONE);
				holder.image4.setVisibility(View.GONE);
				holder.image5.setVisibility(View.GONE);
				break;
			case 2:
				holder.image1.setImageResource(R.drawable.default_loading_ic);
				holder.image2.setImageResource(R.drawable.default_loading_ic);
				imageLoader.display(vo.goods.get(0).goods_image, holder.image1, null, false, true);
				imageLoader.display(vo.goods.get(1).goods_image, holder.image2, null, false, true);
				holder.image1.setVisibility(View.VISIBLE);
				holder.image2.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.GONE);
				holder.image4.setVisibility(View.GONE);
				holder.image5.setVisibility(View.GONE);
				break;
			case 3:
				holder.image1.setImageResource(R.drawable.default_loading_ic);
				holder.image2.setImageResource(R.drawable.default_loading_ic);
				holder.image3.setImageResource(R.drawable.default_loading_ic);
				imageLoader.display(vo.goods.get(0).goods_image, holder.image1, null, false, true);
				imageLoader.display(vo.goods.get(1).goods_image, holder.image2, null, false, true);
				imageLoader.display(vo.goods.get(2).goods_image, holder.image3, null, false, true);
				holder.image1.setVisibility(View.VISIBLE);
				holder.image2.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.VISIBLE);
				holder.image4.setVisibility(View.GONE);
				holder.image5.setVisibility(View.GONE);
				break;
			case 4:
				holder.image1.setImageResource(R.drawable.default_loading_ic);
				holder.image2.setImageResource(R.drawable.default_loading_ic);
				holder.image3.setImageResource(R.drawable.default_loading_ic);
				holder.image4.setImageResource(R.drawable.default_loading_ic);
				imageLoader.display(vo.goods.get(0).goods_image, holder.image1, null, false, true);
				imageLoader.display(vo.goods.get(1).goods_image, holder.image2, null, false, true);
				imageLoader.display(vo.goods.get(2).goods_image, holder.image3, null, false, true);
				imageLoader.display(vo.goods.get(3).goods_image, holder.image4, null, false, true);
				holder.image1.setVisibility(View.VISIBLE);
				holder.image2.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.VISIBLE);
				holder.image4.setVisibility(View.VISIBLE);
				holder.image5.setVisibility(View.GONE);
				break;
			// Five or more goods land here, and only indexes 0 to 4 are shown.
			default:
				holder.image1.setImageResource(R.drawable.default_loading_ic);
				holder.image2.setImageResource(R.drawable.default_loading_ic);
				holder.image3.setImageResource(R.drawable.default_loading_ic);
				holder.image4.setImageResource(R.drawable.default_loading_ic);
				holder.image5.setImageResource(R.drawable.default_loading_ic);
				imageLoader.display(vo.goods.get(0).goods_image, holder.image1, null, false, true);
				imageLoader.display(vo.goods.get(1).goods_image, holder.image2, null, false, true);
				imageLoader.display(vo.goods.get(2).goods_image, holder.image3, null, false, true);
				imageLoader.display(vo.goods.get(3).goods_image, holder.image4, null, false, true);
				imageLoader.display(vo.goods.get(4).goods_image, holder.image5, null, false, true);
				holder.image1.setVisibility(View.VISIBLE);
				holder.image2.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.VISIBLE);
				holder.image4.setVisibility(View.VISIBLE);
				holder.image5.setVisibility(View.VISIBLE);
				break;
			}
		}

		// Tag and listener are set on every bind, so a recycled QR icon opens the order that this
		// row now shows.
		holder.qrImage.setTag(vo);
		holder.qrImage.setOnClickListener(this);

		return convertView;
	}

	/**
	 * Holds the views looked up once per inflated row and kept as its tag. image1 to image5 are
	 * the thumbnail slots, filled left to right.
	 */
	private class OrderHolder {
		// 订单号
		private TextView orderNumTv;
		// 交易时间
		private TextView timeTv;
		// 店铺名称
		private TextView shopNameTv;
		// 交易状态
		private TextView stateTv;
		// 实付
		private TextView realPriceTv;
		// 运费
		private TextView freightTv;
		// 取消订单
		private Button cancelBtn;
		// 去支付
		private Button toPayBtn;
		// 商品图片
		private ImageView image1;
		private ImageView image2;
		private ImageView image3;
		private ImageView image4;
		private ImageView image5;

		// 二维码
		private ImageView qrImage;
	}

	@Override
	public void onClick(View v) {
		// Only the QR icon's id is handled. Its order comes from the tag set in getView, and that
		// order's qr value is passed as extra:qr_url.
		switch (v.getId()) {
		case R.id.qr_iv:
			// 二维码
			Order order = (Order) v.getTag();
			Intent qrIntent = new Intent(context, MyOrderQRActivity.class);
			qrIntent.putExtra("extra:qr_url", order.qr);
			context.startActivity(qrIntent);
			break;
		default:
			break;
		}
	}
}
