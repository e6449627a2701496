/*
 * Shows the goods of one order as rows: logo image, name, quantity and price, plus a card icon and
 * tinted background when the goods item is flagged as a card. A name with a non-zero discount gets
 * an inline image through Html.fromHtml, resolved by GoodsImageGetter, which parses the img src as
 * a drawable resource id from this adapter's context. CityOrderAdapter builds one of these per
 * order card.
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

/**
 * goods order detail adapter
 * @ClassName: GoodsOrderDetailAdapter
 */
public class GoodsOrderDetailAdapter extends BaseListAdapter<Goods> {

	private ImageLoader imageLoader;
	
	public GoodsOrderDetailAdapter(Context context) {
		super(context);
		// One loader per adapter, shared by every row it binds.
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods goods = getItem(position);

		GoodsViewHolder holder;
		if (convertView == null) {
			holder = new GoodsViewHolder();
			convertView = inflater.inflate(R.layout.city_order_manage_order_detail_list_item, null);
			holder.goodsPicLayout = (RelativeLayout)convertView.findViewById(R.id.goods_pic_layout);         
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.cardImage = (ImageView) convertView.findViewById(R.id.card_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.numText = (TextView) convertView.findViewById(R.id.num_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_tv);
			holder.discountText = (TextView) convertView.findViewById(R.id.discount_tv);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		
		if (goods != null) {
			imageLoader.display(goods.logo, holder.headImage, null, false, false);

			// Writes "0" back into the bean, so later binds and other readers see "0" instead of
			// null or empty.
			if (TextUtils.isEmpty(goods.discount)) {
				goods.discount = "0";
			}
			
			// A discount other than "0" appends an img tag; GoodsImageGetter turns its src into a
			// resource id with Integer.parseInt and sizes the drawable to its intrinsic bounds.
			CharSequence text =	Html.fromHtml(goods.discount.equals("0") ? goods.goods_name : goods.goods_name + "<img src=\"2130837934\">", new GoodsImageGetter(this), null);
			holder.nameText.setText(text);
			
			holder.numText.setText(goods.goods_num + "");
			// The pre-discount price view stays hidden, and the discount view shows goods_price.
			holder.priceText.setVisibility(View.GONE);
			holder.discountText.setText("¥" + goods.goods_price);
			
			//按card标识切换卡片图标和背景色
			if (goods.card != null && goods.card.equals("0")) {
				holder.cardImage.setVisibility(View.GONE);
				holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			} else if (goods.card != null && goods.card.equals("1")){
				holder.cardImage.setVisibility(View.VISIBLE);
				holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
			}
		}
		return convertView;
	}

	private class GoodsViewHolder {
		public RelativeLayout goodsPicLayout; //图片背景控制
		private ImageView headImage;
		private ImageView cardImage;
		private TextView nameText; //商品名称
		private TextView numText; //商品数量
		private TextView priceText; //优惠前价格展示
		private TextView discountText; //优惠后价格展示
	}
}
