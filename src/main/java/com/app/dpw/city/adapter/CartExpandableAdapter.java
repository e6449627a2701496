/*
 * Backs a two-level cart list. Each group is a GroupGoods whose store_name heads the group, and
 * its goods list supplies the child rows. setGroups copies the given list into the adapter's own
 * list and refreshes, so later changes to the caller's list are not shown until setGroups runs
 * again. Child rows show quantity, price and name, with a struck-through original price when the
 * goods is discounted or carries the card flag. The name can get an inline image built through
 * CartImageGetter. Check icons and quantity controls are hidden in every row.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CartExpandableAdapter extends BaseExpandableListAdapter
{
	// 购物车商铺列表
	Context context;
	public int selectedPosition = -1;
	/**
	 * The adapter owns this list. It is never null, only cleared and refilled.
	 */
	private List<GroupGoods> groups = new ArrayList<GroupGoods>();
	private ImageLoader imageLoader;

	public CartExpandableAdapter(Context context)
	{
		super();
		this.context = context;
		imageLoader = new ImageLoader(context);
		imageLoader.setErrorResId(R.drawable.icon_exppicture);
	}

	public void setGroups(List<GroupGoods> groups)
	{
		// Clearing before addAll means a null argument empties the list view rather than keeping
		// the old groups.
		this.groups.clear();
		if (groups != null){
			this.groups.addAll(groups);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount()
	{
		// groups is never null here, so this equals groups.size(). An empty list gives zero
		// groups.
		return CollectionUtils.isEmpty(groups) ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// A group's goods list must be non-null. An empty list gives a store header with no
		// children.
		return getGroupItem(groupPosition).goods.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return getGroupItem(groupPosition);
	}

	public GroupGoods getGroupItem(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return getGoodsItem(groupPosition, childPosition);
	}

	public Goods getGoodsItem(int groupPosition, int childPosition)
	{
		return getGroupItem(groupPosition).goods.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// Group and child ids are just their positions, so the same child id appears in every
		// group.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		CartGroupViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new CartGroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.cart_group, null);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.cart_group_check_iv);
			viewHolder.storeIcon = (ImageView) convertView.findViewById(R.id.cart_group_store_iv);
			viewHolder.storeNameView = (TextView) convertView.findViewById(R.id.cart_group_name_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (CartGroupViewHolder) convertView.getTag();
		}

		// The check icon is hidden and the store icon shown on every bind, so recycled headers
		// always look the same.
		GroupGoods groupItem = getGroupItem(groupPosition);
		viewHolder.checkIcon.setVisibility(View.GONE);
		viewHolder.storeIcon.setVisibility(View.VISIBLE);
		viewHolder.storeNameView.setText(groupItem.store_name);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		CartChildViewHolder viewHolder;

		if (convertView == null){
			viewHolder = new CartChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.cart_child, null);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.cart_child_check_iv);
			viewHolder.picLayout = (RelativeLayout) convertView.findViewById(R.id.goods_pic_layout);
			viewHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
			viewHolder.cardIcon = (ImageView) convertView.findViewById(R.id.card_iv);
			viewHolder.quantityView = (TextView) convertView.findViewById(R.id.cart_child_quantity_tv);
			viewHolder.quantityLayout = (RelativeLayout) convertView.findViewById(R.id.cart_child_quantity_rl);
			viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.cart_child_original_price_tv);
			viewHolder.currentPriceView = (TextView) convertView.findViewById(R.id.cart_child_current_price_tv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.cart_child_goods_name_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (CartChildViewHolder) convertView.getTag();
		}

		// Both are hidden on every bind, not only on inflate, so a recycled row cannot show them.
		viewHolder.checkIcon.setVisibility(View.GONE);
		viewHolder.quantityLayout.setVisibility(View.GONE);
		Goods goodsItem = getGoodsItem(groupPosition, childPosition);
		// For example, goods_num 3 shows "×3".
		viewHolder.quantityView.setText("×" + goodsItem.goods_num);
		viewHolder.currentPriceView.setText("¥" + goodsItem.goods_price);

		// A null or empty discount is written back into the goods as "0", so later reads of this
		// item see "0".
		if (TextUtils.isEmpty(goodsItem.discount)){
			goodsItem.discount = "0";
		}

		// With discount "0" the name is shown plain. Any other value appends an img tag, whose src
		// CartImageGetter parses as an integer resource id.
		Spanned spanned = Html.fromHtml((goodsItem.discount.equals("0") ? goodsItem.goods_name : goodsItem.goods_name
				+ "<img src=\"2130837934\">"), new CartImageGetter(CartExpandableAdapter.this), null);
		viewHolder.nameView.setText(spanned);
		imageLoader.display(goodsItem.logo, viewHolder.goodsIcon, null, false, false);

		// If either flag equals "1", goods_pay_price becomes the current price and goods_price is
		// shown struck through. For example, price 50 and pay price 40 show "¥40" and a struck
		// "¥50". Putting the constant first avoids a null pointer on discount or card. setFlags
		// replaces all paint flags with anti-alias plus strike-through.
		if (("1".equals(goodsItem.discount)) || "1".equals(goodsItem.card)){
			viewHolder.currentPriceView.setText("¥" + goodsItem.goods_pay_price);
			viewHolder.originalPriceView.setText("¥" + goodsItem.goods_price);
			viewHolder.originalPriceView.setVisibility(View.VISIBLE);
			viewHolder.originalPriceView.getPaint().setAntiAlias(true);
			viewHolder.originalPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		} else{
			// Otherwise only goods_price shows, and the original price is hidden again for a
			// recycled row that had shown one.
			viewHolder.currentPriceView.setText("¥" + goodsItem.goods_price);;
			viewHolder.originalPriceView.setVisibility(View.GONE);
		}

		// card must be non-null here. "1" shows the card icon over a tinted picture background;
		// anything else hides the icon and restores white.
		if (goodsItem.card.equals("1")){
			viewHolder.cardIcon.setVisibility(View.VISIBLE);
			viewHolder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.service_order_bg_color));
		} else{
			viewHolder.cardIcon.setVisibility(View.GONE);
			viewHolder.picLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * Holds the header row's views, looked up once per inflated header.
	 */
	private class CartGroupViewHolder
	{
		public ImageView checkIcon;
		public ImageView storeIcon;
		public TextView storeNameView;
	}

	/**
	 * Holds the child row's views, looked up once per inflated child row.
	 */
	private class CartChildViewHolder
	{
		public ImageView checkIcon;
		public RelativeLayout picLayout;
		public ImageView goodsIcon;
		public ImageView cardIcon;
		public TextView quantityView;
		public RelativeLayout quantityLayout;
		public TextView originalPriceView;
		public TextView currentPriceView;
		public TextView nameView;

	}

}
