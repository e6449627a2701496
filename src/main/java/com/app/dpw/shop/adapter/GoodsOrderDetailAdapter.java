/*
 * Shows the goods of an order in city_order_manage_order_detail_list_item rows: logo, name,
 * quantity and unit price. The name is rendered through Html.fromHtml with a GoodsImageGetter, so
 * discounted goods get an inline image after their name. The card flag switches a card marker and
 * the picture background colour. Rows reuse a GoodsOrderViewHolder stored as the view tag.
 */
package com.app.dpw.shop.adapter;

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

/**
 * 商品订单适配器
 *
 */
public class GoodsOrderDetailAdapter extends BaseListAdapter<Goods> {

    private ImageLoader imageLoader;

    public GoodsOrderDetailAdapter(Context context) {
        super(context);
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsOrderViewHolder mHolder;
        final Goods goods = getItem(position);

        if (convertView == null) {
            mHolder = new GoodsOrderViewHolder();

            convertView = inflater.inflate(R.layout.city_order_manage_order_detail_list_item, null);
            mHolder.goodsPicLayout = (RelativeLayout) convertView.findViewById(R.id.goods_pic_layout);
            mHolder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
            mHolder.cardImage = (ImageView) convertView.findViewById(R.id.card_iv);
            mHolder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            mHolder.numText = (TextView) convertView.findViewById(R.id.num_tv);
            mHolder.discountText = (TextView) convertView.findViewById(R.id.discount_tv);
            mHolder.priceText = (TextView) convertView.findViewById(R.id.price_tv);
            convertView.setTag(mHolder);
        } else {
            mHolder = (GoodsOrderViewHolder) convertView.getTag();
        }

        if (goods != null) {
            // The placeholder is set first so a recycled row does not show the previous goods'
            // logo while the new one loads.
            mHolder.headImage.setImageResource(R.drawable.icon_exppicture);
            imageLoader.display(goods.logo, mHolder.headImage, null, false, true);

            // A null or empty discount is rewritten to "0" on the Goods object itself, so any
            // later read of this item also sees "0".
            if (TextUtils.isEmpty(goods.discount)) {
                goods.discount = "0";
            }

            String info = null;
            // Example: discount "0" gives the plain name. Any other value, such as "5", appends an
            // img tag whose src GoodsImageGetter turns into a drawable.
            if (goods.discount.equals("0")) {
                info = goods.goods_name;
            } else {
                info = goods.goods_name + "<img src=\"2130837934\">";
            }

            //使用图片指定器参数
            Html.ImageGetter imgGetter = new GoodsImageGetter(this);
            mHolder.nameText.setText(Html.fromHtml(info, imgGetter, null));

            mHolder.numText.setText(goods.goods_num + "");
            // goods_price is shown in discountText with a yuan sign, while priceText is hidden.
            mHolder.discountText.setText("¥" + goods.goods_price);
            mHolder.priceText.setVisibility(View.GONE);

            // Only card values "0" and "1" change the views. Null or any other value leaves the
            // card marker and background as the recycled row had them.
            if (goods.card != null && goods.card.equals("0")) {
                mHolder.cardImage.setVisibility(View.GONE);
                mHolder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else if (goods.card != null && goods.card.equals("1")) {
                mHolder.cardImage.setVisibility(View.VISIBLE);
                mHolder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
            }
        }
        return convertView;
    }

    private class GoodsOrderViewHolder {
        public RelativeLayout goodsPicLayout;
        private ImageView headImage;
        private ImageView cardImage;
        private TextView nameText, priceText, numText, discountText;
    }
}
