/*
 * Renders each Goods as a my_shop_on_offer_goods_adapter row with its logo image and goods_name,
 * holding the two views in a holder tagged onto each inflated row.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class ShopGoodsAdapter extends BaseListAdapter<Goods> {

	/** 图片 **/
	private ImageLoader imageLoader;

	public ShopGoodsAdapter(Context context) {
		super(context);
		// One loader per adapter serves every row's image.
		imageLoader = new ImageLoader(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods vo = getItem(position);

		ShopGoodsHolder holder = null;

		if (convertView == null) {
			holder = new ShopGoodsHolder();

			convertView = inflater.inflate(
					R.layout.my_shop_on_offer_goods_adapter, null);

			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.shopImage = (ImageView) convertView.findViewById(R.id.shop_iv);

			convertView.setTag(holder);
		} else {
			holder = (ShopGoodsHolder) convertView.getTag();
		}

		// Puts in the loading drawable before display is asked for vo.logo, replacing the picture
		// left from the row this view showed before.
		holder.shopImage.setImageResource(R.drawable.default_loading_ic);
		imageLoader.display(vo.logo, holder.shopImage, null, false, true);

		// A null or empty goods_name shows as empty text, so a reused row never keeps an old name.
		holder.nameTv
				.setText(TextUtils.isEmpty(vo.goods_name) ? "" : vo.goods_name);

		return convertView;
	}

	private class ShopGoodsHolder {
		// 商品名
		private TextView nameTv;
		// 商品图片
		private ImageView shopImage;
	}
}
