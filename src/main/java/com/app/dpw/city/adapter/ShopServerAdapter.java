/*
 * Feeds a sectioned goods list: each GoodsClass is a section, its gc_name becomes a header and its
 * goods become rows. Item rows show price, an optional struck original price, sales and review
 * counts, and the cart count with decrease and add buttons. Each button gets the row's Goods as
 * its tag and a listener built with the section index. goodsClasses holds the caller's list
 * reference, so counts changed by the listeners are seen by whoever holds it.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.shop.bean.Goods;
import com.app.library.utils.ImageLoader;

import java.util.List;

public class ShopServerAdapter extends PinnedSectionAdapter
{
	/**
	 * ShopDecreaseClickListener reads this directly. It must be non-null before any count or view
	 * method runs.
	 */
	List<GoodsClass> goodsClasses = null;
	Context context;
	/**
	 * Stays null until setHandler is called after construction.
	 */
	Handler handler;
	private ImageLoader imageLoader;

	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	public ShopServerAdapter(Context context, List<GoodsClass> goodsClasses)
	{
		this.context = context;
		this.goodsClasses = goodsClasses;
		imageLoader = new ImageLoader(context);
		imageLoader.setErrorResId(R.drawable.icon_exppicture);
	}
	
	@Override
	public Object getSectionItem(int section, int position)
	{
		// The section selects a class and the position selects a goods within it.
		return goodsClasses.get(section).goods.get(position);
	}

	@Override
	public long getSectionItemId(int section, int position)
	{
		// Ids are positions within a section, so they repeat across sections.
		return position;
	}

	@Override
	public int getSectionCount()
	{
		return goodsClasses.size();
	}

	@Override
	public int getSectionItemCount(int section)
	{
		return goodsClasses.get(section).goods.size();
	}

	@Override
	public View getItemView(final int section, int position, View convertView, ViewGroup parent)
	{
		final Goods item = this.goodsClasses.get(section).goods.get(position);
		ShopServerViewHolder viewHolder;

		if (convertView == null){
			viewHolder = new ShopServerViewHolder();
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.city_shop_server_right_item, null);
			viewHolder.picLayout = (RelativeLayout) convertView.findViewById(R.id.goods_pic_layout);
			viewHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			viewHolder.salesView = (TextView) convertView.findViewById(R.id.sales_volume);
			viewHolder.evaluateView = (TextView) convertView.findViewById(R.id.evaluate_volume);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.original_price);
			viewHolder.quantityView = (TextView) convertView.findViewById(R.id.goods_num);
			viewHolder.decreaseView = (ImageView) convertView.findViewById(R.id.decrease_icon);
			viewHolder.addView = (ImageView) convertView.findViewById(R.id.add_icon);
			viewHolder.cardIcon = (ImageView) convertView.findViewById(R.id.card_iv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (ShopServerViewHolder) convertView.getTag();
		}

		// For example, price 30 and pay price 25 show "¥25" and a struck "¥30". This check runs
		// before discount is normalised below, so a null discount simply isn't "1". card must be
		// non-null. setFlags leaves strike-through as the only paint flag.
		if ("1".equals(item.discount) || item.card.equals("1")){
			viewHolder.originalPriceView.setText("¥" + item.goods_price);
			viewHolder.priceView.setText("¥" + item.goods_pay_price);
			viewHolder.originalPriceView.setVisibility(View.VISIBLE);
			viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		} else{
			viewHolder.originalPriceView.setVisibility(View.GONE);
			viewHolder.priceView.setText("¥" + item.goods_price);
		}

		// A null or empty discount is stored back into the item as "0", as in the cart adapter.
		if (TextUtils.isEmpty(item.discount)){
			item.discount = "0";
		}
		// With discount "0" the name is plain. Otherwise an img tag is appended, whose src
		// ShopImageGetter parses as an integer resource id.
		Spanned spanned = Html.fromHtml((item.discount.equals("0") ? item.goods_name : item.goods_name
				+ "<img src=\"2130837934\">"), new ShopImageGetter(ShopServerAdapter.this), null);
		viewHolder.nameView.setText(spanned);
		// The sales count follows a fixed caption, and the review count comes before one.
		viewHolder.salesView.setText("月售" + item.salenum);
		viewHolder.evaluateView.setText(item.comment_num + "评价");
		// Concatenating with "" turns the int count into text. A bare int passed to setText would
		// be read as a resource id.
		viewHolder.quantityView.setText("" + item.goods_num);
		// A count below 1 hides the decrease button and the count and shows the gray add icon. A
		// count of 1 or more shows both with the normal add icon.
		if (item.goods_num < 1){
			viewHolder.decreaseView.setVisibility(View.GONE);
			viewHolder.quantityView.setVisibility(View.GONE);
			viewHolder.addView.setImageResource(R.drawable.icon_shop_add_gray);
		} else{
			viewHolder.addView.setImageResource(R.drawable.icon_shop_add);
			viewHolder.decreaseView.setVisibility(View.VISIBLE);
			viewHolder.quantityView.setVisibility(View.VISIBLE);
		}

		if (item.card.equals("1")){
			viewHolder.cardIcon.setVisibility(View.VISIBLE);
			viewHolder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
		} else{
			viewHolder.cardIcon.setVisibility(View.GONE);
			viewHolder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		// New listeners are attached on every bind, so a recycled row acts on its current item and
		// section.
		viewHolder.decreaseView.setTag(item);
		viewHolder.decreaseView.setOnClickListener(new ShopDecreaseClickListener(ShopServerAdapter.this, section));

		viewHolder.addView.setTag(item);
		viewHolder.addView.setOnClickListener(new GoodsAddSyncClickListener(ShopServerAdapter.this, section));

		imageLoader.display(item.logo, viewHolder.goodsIcon, null, false, false);

		// Tapping anywhere else on the row goes to a listener built with this row's Goods.
		convertView.setOnClickListener(new GoodsDetailClickListener(ShopServerAdapter.this, item));

		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent)
	{
		LinearLayout layout = null;

		if (convertView == null)
		{

			LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The header layout's root must be a LinearLayout, because recycled headers are cast
			// back to one.
			layout = (LinearLayout) vi.inflate(R.layout.header_item, null);
		} else
		{
			layout = (LinearLayout) convertView;
		}

		// The header is explicitly set non-clickable here on every bind.
		layout.setClickable(false);

		final TextView textView = (TextView) layout.findViewById(R.id.classify_title);
		textView.setText(goodsClasses.get(section).gc_name);

		return layout;
	}

	/**
	 * Holds the item row's views, looked up once per inflated row.
	 */
	public class ShopServerViewHolder
	{
		public RelativeLayout picLayout;
		public ImageView goodsIcon;
		public TextView nameView;
		public TextView salesView;
		public TextView evaluateView;
		public TextView priceView;
		public TextView originalPriceView;
		public TextView quantityView;
		public ImageView decreaseView;
		public ImageView addView;
		public ImageView cardIcon;
	}
}
