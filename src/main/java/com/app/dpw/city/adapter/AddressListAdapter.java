/*
 * Fills one address-list row for each CityAddressListBean and reuses recycled rows through a view
 * holder kept as the row's tag. Each row's state comes only from the bean at its position. The
 * label text picks a background colour, and the default tag shows only when is_default is "1".
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.library.adapter.BaseListAdapter;

public class AddressListAdapter extends BaseListAdapter<CityAddressListBean>
{

	public AddressListAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		AddressViewHolder viewHolder;

		CityAddressListBean addressListBean = getItem(position);
		// On first use the row is inflated and its five text views are looked up once. Later calls
		// read them back from the tag, so the tag must always hold an AddressViewHolder.
		if (convertView == null){
			viewHolder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.select_goods_addressl_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.phoneView = (TextView) convertView.findViewById(R.id.phone_tv);
			viewHolder.defaultTagView = (TextView) convertView.findViewById(R.id.default_address_tv);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.label_tv);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.address_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (AddressViewHolder) convertView.getTag();
		}

		if (addressListBean != null){
			// Each of three fixed label values maps to its own background colour. Other labels,
			// and a null label, set no colour here.
			if (addressListBean.label != null){
				if (addressListBean.label.equals("公司")){
					viewHolder.labelView.setBackgroundColor(Color.parseColor("#1da2fd"));
				} else if (addressListBean.label.equals("家")){
					viewHolder.labelView.setBackgroundColor(Color.parseColor("#ff7e00"));
				} else if (addressListBean.label.equals("学校")){
					viewHolder.labelView.setBackgroundColor(Color.parseColor("#3cc360"));
				}
			}

			viewHolder.nameView.setText(addressListBean.name);
			viewHolder.phoneView.setText(addressListBean.phone);
			viewHolder.labelView.setText(addressListBean.label);
			viewHolder.addressView.setText(addressListBean.address);
			// The null check comes first, so a missing is_default hides the tag instead of
			// throwing. Any value other than "1" also hides it. Setting GONE as well as VISIBLE
			// keeps a recycled row from showing the previous row's tag.
			if (null != addressListBean.is_default && addressListBean.is_default.equals("1")){
				viewHolder.defaultTagView.setVisibility(View.VISIBLE);
			} else{
				viewHolder.defaultTagView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Caches the row's text views so findViewById runs only when a row is first inflated.
	 */
	private class AddressViewHolder
	{
		private TextView nameView;
		private TextView phoneView;
		private TextView defaultTagView;
		private TextView labelView;
		private TextView addressView;

	}
}
