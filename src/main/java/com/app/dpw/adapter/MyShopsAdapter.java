/*
 * Lists the user's MyShopsBean entries with a logo, a name, a coloured type tag and a
 * show-in-moments toggle icon. Rows come from the shops list set through setShops, not from the
 * base adapter's items, and getCount follows that list. Taps on a row or on the toggle icon go
 * through ShopRowClickListener and ShopMomentClickListener. These read the row position from the
 * view tag and report it to the ShopActionCallback given to the constructor.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyShopsAdapter extends BaseListAdapter<MyShopsBean> {
	private ImageLoader imageLoader;
	/**
	 * Starts empty. setShops swaps in the caller's list, which may be null, and a null list gives
	 * a count of 0.
	 */
	private List<MyShopsBean> shops = new ArrayList<MyShopsBean>();
	ShopActionCallback callback;

	public MyShopsAdapter(Context context,ShopActionCallback callback) {
		super(context);
		imageLoader = new ImageLoader(context);
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return shops == null ? 0 : shops.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyShopsViewHolder holder;
		final MyShopsBean a = shops.get(position);

		if (convertView == null) {
			holder = new MyShopsViewHolder();
			convertView = inflater.inflate(R.layout.edit_shop_item, null);

			holder.logoView = (ImageView) convertView.findViewById(R.id.shop_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.shop_name_tv);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.type_tv);
			holder.rowView = (RelativeLayout) convertView
					.findViewById(R.id.show_rela);
			holder.momentView = (ImageView) convertView
					.findViewById(R.id.show_moment_cb);
			convertView.setTag(holder);
		} else {
			holder = (MyShopsViewHolder) convertView.getTag();
		}
		
		if(a != null) {
			// Type 1 shows the shop tag on orange, type 2 the company tag on blue, and type 3 the
			// news station tag on green.
			if(a.type == 1) {
				holder.typeView.setText("店铺");
				holder.typeView.setBackgroundResource(R.drawable.mycollection_tag_bg_orange);
			} else if(a.type == 2) {
				holder.typeView.setText("公司");
				holder.typeView.setBackgroundResource(R.drawable.mycollection_tag_bg_blue);
			} else if(a.type == 3) {
				holder.typeView.setText("新闻台");
				holder.typeView.setBackgroundResource(R.drawable.mycollection_tag_bg_green);
			}
			
			// The click listeners read this position tag, so it is set again on every bind for
			// recycled rows.
			holder.rowView.setTag(position);
			holder.rowView.setOnClickListener(new ShopRowClickListener(this));
			holder.momentView.setTag(position);
			holder.momentView.setOnClickListener(new ShopMomentClickListener(this));
			
			holder.nameView.setText(TextUtils.isEmpty(a.name) ? "" : a.name);
			imageLoader.display(a.logo, holder.logoView, null, false, false);
			// Only show_in_moments equal to "1" shows the selected icon. Each such bind also
			// reports the shop's id and type through onShowMoment.
			if(a.show_in_moments.equals("1")){
				holder.momentView.setBackgroundResource(R.drawable.moment_default_store_selected);
				if(callback!=null){
					callback.onShowMoment(a.id, a.type);
				}
			}else{
				holder.momentView.setBackgroundResource(R.drawable.moment_default_store_unselected);
			}
		}
		
		

		return convertView;

	}

	/**
	 * Only swaps the list reference; the list view redraws from it after notifyDataSetChanged.
	 */
	public void setShops(List<MyShopsBean> shops) {
		this.shops = shops;
	}

	private class MyShopsViewHolder {
		private TextView nameView;
		public TextView typeView;
		private RelativeLayout rowView;
		private ImageView momentView;
		private ImageView logoView;
	}


	public interface ShopActionCallback {
		public void onShopSelected(int position);
		public void onShowMoment(String id,int type);
	}
	
}
