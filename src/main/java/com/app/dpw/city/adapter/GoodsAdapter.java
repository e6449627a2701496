/*
 * Binds Goods items to order-detail rows showing logo, name, quantity and price, with a discount
 * image and card styling. The name is built as HTML: a non-zero discount appends an img tag, and
 * Html.fromHtml asks OrderDetailImageGetter for that tag's drawable. The priceTv view is always
 * hidden and the price is written into discountTv instead.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class GoodsAdapter extends BaseListAdapter<Goods> {

    private ImageLoader imageLoader;

    public GoodsAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Goods listItem = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_order_manage_order_detail_list_item, null);
            holder.goodsPicLayout = (RelativeLayout) convertView.findViewById(R.id.goods_pic_layout);
            holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
            holder.cardIv = (ImageView) convertView.findViewById(R.id.card_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.numTv = (TextView) convertView.findViewById(R.id.num_tv);
            holder.discountTv = (TextView) convertView.findViewById(R.id.discount_tv);
            holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (listItem != null) {
            // The placeholder is set before the image load so a recycled row does not keep showing
            // the previous item's logo.
            holder.headIv.setImageResource(R.drawable.icon_exppicture);
            imageLoader.display(listItem.logo, holder.headIv, null, false, true);
            // A null or empty discount is written back to the item as "0", so the item itself
            // changes and later binds see "0".
            if (TextUtils.isEmpty(listItem.discount)) {
                listItem.discount = "0";
            }
            // Example: discount "0" yields the plain goods_name, while discount "5" yields
            // goods_name followed by the img tag, which renders as an inline image after the name.
            holder.nameTv.setText(Html.fromHtml(listItem.discount.equals("0")
                    ? listItem.goods_name
                    : listItem.goods_name + "<img src=\"2130837934\">", new OrderDetailImageGetter(this), null));
            holder.numTv.setText("" + listItem.goods_num);
            holder.priceTv.setVisibility(View.GONE);
            holder.discountTv.setText("\u00A5" + listItem.goods_price.toString());
            // card "0" hides the card icon on a white background and card "1" shows it on
            // service_order_bg_color. Any other value, null included, leaves both as the recycled
            // row had them.
            if (listItem.card != null && listItem.card.equals("0")) {
                holder.cardIv.setVisibility(View.GONE);
                holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else if (listItem.card != null && listItem.card.equals("1")) {
                holder.cardIv.setVisibility(View.VISIBLE);
                holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
            }
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView headIv, cardIv;
        private TextView nameTv, numTv, discountTv, priceTv;
        public RelativeLayout goodsPicLayout;
    }
}
