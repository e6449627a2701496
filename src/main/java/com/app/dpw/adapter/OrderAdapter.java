/*
 * Binds orders to list rows and wires each row's two action buttons by the order's buyer_status.
 * Each bind fills the order number, time, store and amount, then a status switch sets the state
 * text, button labels and visibility. It attaches click listeners that carry the Order in the
 * button tag. Those listeners call the server or open a screen, and their callbacks change the
 * order or the items list and call notifyDataSetChanged, which brings the row back through here.
 * Up to five goods thumbnails are shown from the order's goods list.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Order;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

public class OrderAdapter extends BaseListAdapter<Order> {
    /**
     * One loader per adapter, shared by every goods thumbnail it binds.
     */
    private ImageLoader imageLoader;

    public OrderAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order item = getItem(position);
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder();
            // Inflated without a parent, so the layout root's own layout params are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.my_order_adapter, null);
            holder.orderNumView = (TextView) convertView.findViewById(R.id.order_num_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.shop_name_tv);
            holder.stateView = (TextView) convertView.findViewById(R.id.state_tv);
            holder.realPriceView = (TextView) convertView.findViewById(R.id.real_price_tv);
            holder.freightView = (TextView) convertView.findViewById(R.id.freight_tv);
            holder.cancelButton = (Button) convertView.findViewById(R.id.cancle_btn);
            holder.payButton = (Button) convertView.findViewById(R.id.to_pay_btn);
            holder.goodsImage1 = (ImageView) convertView.findViewById(R.id.imge1);
            holder.goodsImage2 = (ImageView) convertView.findViewById(R.id.imge2);
            holder.goodsImage3 = (ImageView) convertView.findViewById(R.id.imge3);
            holder.goodsImage4 = (ImageView) convertView.findViewById(R.id.imge4);
            holder.goodsImage5 = (ImageView) convertView.findViewById(R.id.imge5);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Labels stay even when a value is missing, so an empty order_sn shows only 订单号：.
        holder.orderNumView.setText(TextUtils.isEmpty(item.order_sn) ? "订单号：" : "订单号：" + item.order_sn);
        holder.timeView.setText(TextUtils.isEmpty(item.add_time) ? "" : item.add_time);
        holder.shopNameView.setText(TextUtils.isEmpty(item.store_name) ? "" : item.store_name);
        // For example, order_amount 12.50 shows 实付：¥12.50, and an empty amount shows the label
        // alone.
        holder.realPriceView.setText(TextUtils.isEmpty(item.order_amount) ? "实付：¥" : "实付：¥" + item.order_amount);
        holder.freightView.setText(TextUtils.isEmpty(item.shipping_fee) ? "(含运费：- -)" : "(含运费：" + item.shipping_fee + ")");
        // INVISIBLE hides the freight text but keeps its room in the row, so the layout does not
        // shift.
        holder.freightView.setVisibility(View.INVISIBLE);
        // Codes, by their state text: 0 cancelled, 1 awaiting payment, 2 awaiting receipt, 3
        // completed, 4 repair or return; any other value blanks the state and hides both buttons.
        switch (item.buyer_status) {
        case 0:
            holder.stateView.setText("已取消");
            // Both buttons are hidden explicitly because a recycled row may still show buttons
            // from another status.
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.INVISIBLE);
            break;
        case 1:
            holder.stateView.setText("等待买家付款");
            holder.cancelButton.setVisibility(View.VISIBLE);
            // The tag is set on every bind because a recycled button keeps the tag and listener of
            // the order it last showed, and the listener reads the Order only from this tag.
            holder.cancelButton.setTag(item);
            // A new listener replaces the previous one, so a click runs only this status's action.
            holder.cancelButton.setOnClickListener(new CancelOrderListener(this));
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("取消订单");
            holder.payButton.setText("去支付");
            holder.payButton.setTag(item);
            holder.payButton.setOnClickListener(new PayClickListener(this));
            break;
        case 2:
            holder.stateView.setText("待收货");
            // The cancel button is relabelled but hidden, so only the confirm-receipt action can
            // be reached.
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("物流跟踪");
            holder.payButton.setText("确认收货");
            holder.payButton.setTag(item);
            // On success ConfirmReceiptCallback sets status 3, so the row redraws with the delete
            // and review actions.
            holder.payButton.setOnClickListener(new ConfirmReceiptListener(this));
            break;
        case 3:
            holder.stateView.setText("交易成功");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("删除");
            holder.cancelButton.setTag(item);
            // Delete uses the cancel slot and review uses the pay slot; a successful delete
            // removes the order from items, so the row disappears on refresh.
            holder.cancelButton.setOnClickListener(new DeleteOrderListener(this));
            holder.payButton.setText("评价");
            holder.payButton.setTag(item);
            holder.payButton.setOnClickListener(new CommentClickListener(this));
            break;
        case 4:
            holder.stateView.setText("退修/退货");
            // Both buttons are hidden, so the labels set below are not seen.
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.INVISIBLE);
            holder.cancelButton.setText("物流跟踪");
            holder.payButton.setText("确认收货");
            break;
        default:
            holder.stateView.setText("");
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.INVISIBLE);
            break;
        }
        // Thumbnails are updated only when goods has elements; otherwise this whole block is
        // skipped.
        if (!CollectionUtils.isEmpty(item.goods)) {
            int length = item.goods.size();
            // Each case shows the first n image views and hides the rest with GONE so the row
            // closes up; for example, 3 goods show images 1 to 3 and hide 4 and 5.
            switch (length) {
            case 0:
                holder.goodsImage1.setVisibility(View.GONE);
                holder.goodsImage2.setVisibility(View.GONE);
                holder.goodsImage3.setVisibility(View.GONE);
                holder.goodsImage4.setVisibility(View.GONE);
                holder.goodsImage5.setVisibility(View.GONE);
                break;
            case 1:
                // The loading picture is set before each load so a recycled view does not show
                // another order's image while loading.
                holder.goodsImage1.setImageResource(R.drawable.default_loading_ic);
                imageLoader.display(item.goods.get(0).goods_image, holder.goodsImage1, null, false, true);
                holder.goodsImage1.setVisibility(View.VISIBLE);
                holder.goodsImage2.setVisibility(View.GONE);
                holder.goodsImage3.setVisibility(View.GONE);
                holder.goodsImage4.setVisibility(View.GONE);
                holder.goodsImage5.setVisibility(View.GONE);
                break;
            case 2:
                holder.goodsImage1.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage2.setImageResource(R.drawable.default_loading_ic);
                imageLoader.display(item.goods.get(0).goods_image, holder.goodsImage1, null, false, true);
                imageLoader.display(item.goods.get(1).goods_image, holder.goodsImage2, null, false, true);
                holder.goodsImage1.setVisibility(View.VISIBLE);
                holder.goodsImage2.setVisibility(View.VISIBLE);
                holder.goodsImage3.setVisibility(View.GONE);
                holder.goodsImage4.setVisibility(View.GONE);
                holder.goodsImage5.setVisibility(View.GONE);
                break;
            case 3:
                holder.goodsImage1.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage2.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage3.setImageResource(R.drawable.default_loading_ic);
                imageLoader.display(item.goods.get(0).goods_image, holder.goodsImage1, null, false, true);
                imageLoader.display(item.goods.get(1).goods_image, holder.goodsImage2, null, false, true);
                imageLoader.display(item.goods.get(2).goods_image, holder.goodsImage3, null, false, true);
                holder.goodsImage1.setVisibility(View.VISIBLE);
                holder.goodsImage2.setVisibility(View.VISIBLE);
                holder.goodsImage3.setVisibility(View.VISIBLE);
                holder.goodsImage4.setVisibility(View.GONE);
                holder.goodsImage5.setVisibility(View.GONE);
                break;
            case 4:
                holder.goodsImage1.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage2.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage3.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage4.setImageResource(R.drawable.default_loading_ic);
                imageLoader.display(item.goods.get(0).goods_image, holder.goodsImage1, null, false, true);
                imageLoader.display(item.goods.get(1).goods_image, holder.goodsImage2, null, false, true);
                imageLoader.display(item.goods.get(2).goods_image, holder.goodsImage3, null, false, true);
                imageLoader.display(item.goods.get(3).goods_image, holder.goodsImage4, null, false, true);
                holder.goodsImage1.setVisibility(View.VISIBLE);
                holder.goodsImage2.setVisibility(View.VISIBLE);
                holder.goodsImage3.setVisibility(View.VISIBLE);
                holder.goodsImage4.setVisibility(View.VISIBLE);
                holder.goodsImage5.setVisibility(View.GONE);
                break;
            // Five or more goods show only the first five; for example, 7 goods show indices 0 to
            // 4 and leave out the last two.
            default:
                holder.goodsImage1.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage2.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage3.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage4.setImageResource(R.drawable.default_loading_ic);
                holder.goodsImage5.setImageResource(R.drawable.default_loading_ic);
                imageLoader.display(item.goods.get(0).goods_image, holder.goodsImage1, null, false, true);
                imageLoader.display(item.goods.get(1).goods_image, holder.goodsImage2, null, false, true);
                imageLoader.display(item.goods.get(2).goods_image, holder.goodsImage3, null, false, true);
                imageLoader.display(item.goods.get(3).goods_image, holder.goodsImage4, null, false, true);
                imageLoader.display(item.goods.get(4).goods_image, holder.goodsImage5, null, false, true);
                holder.goodsImage1.setVisibility(View.VISIBLE);
                holder.goodsImage2.setVisibility(View.VISIBLE);
                holder.goodsImage3.setVisibility(View.VISIBLE);
                holder.goodsImage4.setVisibility(View.VISIBLE);
                holder.goodsImage5.setVisibility(View.VISIBLE);
                break;
            }
        }
        return convertView;
    }

    /**
     * Holds a row's views, looked up once per inflated row; the buttons' text, tag and listener
     * are reassigned on each bind.
     */
    private class OrderViewHolder {
        private TextView orderNumView;
        private TextView timeView;
        private TextView shopNameView;
        private TextView stateView;
        private TextView realPriceView;
        private TextView freightView;
        private Button cancelButton;
        private Button payButton;
        private ImageView goodsImage1;
        private ImageView goodsImage2;
        private ImageView goodsImage3;
        private ImageView goodsImage4;
        private ImageView goodsImage5;
    }
}
