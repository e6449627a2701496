/*
 * Shows favourite goods in a grid using a shared goods cell layout. Image, name and price are
 * filled, while original price, sales and shop name are hidden. Tapping the image adds one unit of
 * that goods to the cart through FavoriteAddToCartListener, which reads the Favorite back from the
 * image's tag.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AddToCartRequest;
import com.app.dpw.bean.Favorite;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class FavoriteGoodsAdapter extends BaseListAdapter<Favorite> {

	private ImageLoader imageLoader;

	public FavoriteGoodsAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	/**
	 * Holds the latest add-to-cart request, written by FavoriteAddToCartListener on each tap.
	 */
	AddToCartRequest cartTask;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteGoodsHolder holder = null;
		Favorite favoriteGoods = getItem(position);
		if (convertView == null) {
			holder = new FavoriteGoodsHolder();
			convertView = inflater.inflate(
					R.layout.pulltorefresh_gridview_adapter, null);
			holder.logoIv = (ImageView) convertView
					.findViewById(R.id.logo_iv);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.name_tv);
			holder.realPriceTv = (TextView) convertView
					.findViewById(R.id.real_tv);
			holder.originalPriceTv = (TextView) convertView
					.findViewById(R.id.original_tv);
			holder.salesTv = (TextView) convertView.findViewById(R.id.sales_tv);
			holder.shopNameTv = (TextView) convertView
					.findViewById(R.id.shop_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (FavoriteGoodsHolder) convertView.getTag();
		}
		// Placeholder first, so a recycled cell does not keep the previous goods picture while the
		// new one loads.
		holder.logoIv.setImageResource(R.drawable.default_loading_ic);
		imageLoader.display(favoriteGoods.goods_pic,
				holder.logoIv, null, false, true);
		holder.nameTv.setText(favoriteGoods.goods_name);
		// Price is prefixed with the yuan sign and a space, so 12.5 shows as "¥ 12.5".
		holder.realPriceTv.setText("¥ " + favoriteGoods.goods_price);
		holder.originalPriceTv.setVisibility(View.GONE);
		holder.salesTv.setVisibility(View.GONE);
		holder.shopNameTv.setVisibility(View.GONE);
		// The tag is set on every bind, not only on inflate, so a recycled image points at this
		// position's Favorite when tapped.
		holder.logoIv.setTag(favoriteGoods);
		holder.logoIv.setOnClickListener(new FavoriteAddToCartListener(this));
		return convertView;
	}

	public class FavoriteGoodsHolder {

		public ImageView logoIv;

		public TextView nameTv;

		public TextView realPriceTv;

		public TextView originalPriceTv;

		public TextView salesTv;

		public TextView shopNameTv;

	}
}
