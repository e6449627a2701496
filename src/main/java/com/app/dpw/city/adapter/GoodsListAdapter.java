/*
 * Binds a list of Goods to rows that show an image, name, monthly sales, review count, price and
 * the in-cart count, with add and decrease icons. getView reuses rows through GoodsViewHolder and
 * works out price layout and icon visibility from each Goods. It tags both icons with that Goods,
 * so GoodsAddClickListener and GoodsReduceClickListener can change its goods_num at tap time.
 * Those listeners send a message through handler and call notifyDataSetChanged, so every row
 * redraws from the changed objects. This means setHandler needs to run before any icon is tapped.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.library.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsListAdapter extends BaseListAdapter<Goods> {

	/**
	 * Gets message 102 after an add and 101 after a decrease. It has package access so the
	 * listeners can reach it.
	 */
	Handler						handler;
	/**
	 * Shows the default loading drawable when a logo URL is empty or fails to load.
	 */
	private DisplayImageOptions					imageOptions		= new DisplayImageOptions.Builder()
															.showImageForEmptyUri(R.drawable.default_loading_ic)
															.showImageOnFail(R.drawable.default_loading_ic)
															.build();

	public GoodsListAdapter(Context context) {
		super(context);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Goods profile = getItem(position);
		GoodsViewHolder holder;
		// Only a new row is inflated and searched for its child views. A recycled row gets the
		// holder back from its tag instead.
		if (null == convertView) {
			holder = new GoodsViewHolder();
			LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = layoutInflater.inflate(
					R.layout.search_goods_listitem, null);
			holder.goodsPicLayout=(RelativeLayout)convertView.findViewById(R.id.goods_pic_layout);
			holder.cardIcon=(ImageView)convertView.findViewById(R.id.card_iv);
			holder.goodsIcon = (ImageView) convertView
					.findViewById(R.id.goods_icon);
			holder.goodsName = (TextView) convertView
					.findViewById(R.id.goods_name);
			holder.salesText = (TextView) convertView
					.findViewById(R.id.sales_volume);
			holder.evaluateText = (TextView) convertView
					.findViewById(R.id.evaluate_volume);
			holder.goodsPriceText = (TextView) convertView
					.findViewById(R.id.goods_price);
			holder.originalPriceText = (TextView) convertView
					.findViewById(R.id.original_price);
			holder.goodsNumText = (TextView) convertView
					.findViewById(R.id.goods_num);
			holder.decreaseIcon = (ImageView) convertView
					.findViewById(R.id.decrease_icon);
			holder.addIcon = (ImageView) convertView.findViewById(R.id.add_icon);

			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// When the discount or card flag is "1", goods_price is shown struck through as the
		// original price and goods_pay_price as the current price. Otherwise only goods_price
		// shows and the original-price view is hidden.
		if ("1".equals(profile.discount) || "1".equals(profile.card)) {
			holder.originalPriceText.setText("¥" + profile.goods_price);
			holder.goodsPriceText.setText("¥" + profile.goods_pay_price);
			holder.originalPriceText.setVisibility(View.VISIBLE);
			holder.originalPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			holder.originalPriceText.setVisibility(View.GONE);
			holder.goodsPriceText.setText("¥" + profile.goods_price);
		}

		// An empty or null discount is set to "0" on the Goods itself, so the equals call below
		// never runs on null.
		if(TextUtils.isEmpty(profile.discount)){
			profile.discount = "0";
		}
		// A non-zero discount adds an img tag after the name. GoodsListImageGetter turns its src into
		// a drawable resource id.
		holder.goodsName.setText(Html.fromHtml(profile.discount.equals("0")?profile.goods_name: profile.goods_name+ "<img src=\"2130837934\">",
				new GoodsListImageGetter(this), null));
		holder.salesText.setText("月售" + profile.salenum);
		holder.evaluateText.setText(profile.comment_num + "评价");
		// The count text is set even when it is hidden below, so it is already correct once the
		// count turns positive.
		holder.goodsNumText.setText("" + profile.goods_num);
		// A count below 1 hides the decrease icon and count and shows the gray add icon. A
		// positive count shows both with the normal add icon. Each branch sets all three views,
		// because a recycled row may still hold the other state.
		if (profile.goods_num < 1) {
			holder.decreaseIcon.setVisibility(View.GONE);
			holder.goodsNumText.setVisibility(View.GONE);
			holder.addIcon.setImageResource(R.drawable.icon_shop_add_gray);
		} else {
			holder.addIcon.setImageResource(R.drawable.icon_shop_add);
			holder.decreaseIcon.setVisibility(View.VISIBLE);
			holder.goodsNumText.setVisibility(View.VISIBLE);
		}
		// When card is "1", the card icon shows and the picture area gets a tinted background;
		// otherwise the icon is hidden and the background is white. Both branches set both views
		// so recycled rows are reset.
		if("1".equals(profile.card)){
			holder.cardIcon.setVisibility(View.VISIBLE);
			holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
		}else{
			holder.cardIcon.setVisibility(View.GONE);
			holder.goodsPicLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		// The listeners read the Goods from the view's tag at tap time, not from this bind. So
		// after reuse, an icon always acts on the item its row now shows.
		holder.decreaseIcon.setTag(profile);
		holder.decreaseIcon
				.setOnClickListener(new GoodsReduceClickListener(this));

		holder.addIcon.setTag(profile);
		holder.addIcon.setOnClickListener(new GoodsAddClickListener(this));

		// This is Universal Image Loader's shared instance, not the library ImageLoader that the
		// search and shop adapters use.
		ImageLoader.getInstance().displayImage(profile.logo, holder.goodsIcon, imageOptions);
		return convertView;
	}

	/**
	 * Holds a row's child views so that findViewById runs only once for each inflated row.
	 */
	public class GoodsViewHolder {

		public TextView		goodsName			;									// 商品名
		public TextView		salesText			;									// 销售量
		public TextView		evaluateText		;									// 评价量
		public TextView		goodsPriceText		;									// 商品价格
		public TextView		originalPriceText	;									// 商品原价
		public TextView		goodsNumText		;									// 商品数目
		public ImageView	decreaseIcon		;
		public ImageView	addIcon				;
		public ImageView	goodsIcon			;									// 商品主图标
		public ImageView	cardIcon			;
		public RelativeLayout goodsPicLayout	;
	}

}
