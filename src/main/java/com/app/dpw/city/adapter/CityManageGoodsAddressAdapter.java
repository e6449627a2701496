/*
 * Lists the user's goods addresses, binding each CityAddressListBean to a row with name, phone,
 * address, coloured label, edit and delete icons and a default checkbox. Edit and delete clicks
 * come back to this adapter's onClick, which hands them to the activity. The checkbox uses a touch
 * listener and a check listener that share userToggled, so only taps, not binding, reach
 * setDefaultAddress.
 */
package com.app.dpw.city.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityManageGoodsAddressActivity;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.library.adapter.BaseListAdapter;

public class CityManageGoodsAddressAdapter extends BaseListAdapter<CityAddressListBean> implements OnClickListener {
	CityManageGoodsAddressActivity activity;
	/**
	 * Set by AddressTouchListener on any touch of a checkbox and cleared by AddressCheckListener
	 * once it handles a change; package-private so both can reach it.
	 */
	boolean userToggled ;
	public CityManageGoodsAddressAdapter(CityManageGoodsAddressActivity context) {
		super(context);
		this.activity = context;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		AddressViewHolder holder;
		CityAddressListBean addressListBean = getItem(position);
		// A null view means a new row: inflate it and cache its child views in a holder kept in
		// the view's tag, so recycled rows skip findViewById.
		if (view == null) {
			holder = new AddressViewHolder();
			view = inflater.inflate(R.layout.manage_goods_addressl_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.phoneView = (TextView) view.findViewById(R.id.phone_tv);
			holder.labelView = (TextView) view.findViewById(R.id.label_tv);
			holder.addressView = (TextView) view.findViewById(R.id.address_tv);
			holder.deleteView = (ImageView) view.findViewById(R.id.dele_iv);
			holder.editView = (ImageView) view.findViewById(R.id.edit_iv);
			holder.defaultCheckBox = (CheckBox) view.findViewById(R.id.default_cb);
			view.setTag(holder);
		} else {
			holder = (AddressViewHolder) view.getTag();
		}

		if (addressListBean != null) {
			holder.nameView.setText(addressListBean.name);
			holder.phoneView.setText(addressListBean.phone);
			holder.addressView.setText(addressListBean.address);
			holder.labelView.setText(addressListBean.label);
			// Only the labels 公司, 家 and 学校 get a background colour; any other label, or null,
			// keeps whatever background the view already had.
			if (addressListBean.label != null) {
				if (addressListBean.label.equals("公司")) {
					holder.labelView
							.setBackgroundColor(Color.parseColor("#1da2fd"));
				} else if (addressListBean.label.equals("家")) {
					holder.labelView
							.setBackgroundColor(Color.parseColor("#ff7e00"));
				} else if (addressListBean.label.equals("学校")) {
					holder.labelView
							.setBackgroundColor(Color.parseColor("#3cc360"));
				}
			}
			// Each icon and the checkbox carry this row's bean as tag, which onClick and
			// AddressCheckListener read back to know which address was hit.
			holder.deleteView.setTag(addressListBean);
			holder.deleteView.setOnClickListener(this);
			holder.editView.setTag(addressListBean);
			holder.editView.setOnClickListener(this);
			holder.defaultCheckBox.setTag(addressListBean);
			holder.defaultCheckBox.setOnTouchListener(new AddressTouchListener(this));
			// Only the exact string "1" shows as checked; null or any other value shows unchecked.
			if(addressListBean.is_default != null && addressListBean.is_default.equals("1")){
				holder.defaultCheckBox.setChecked(true);
			}else{
				holder.defaultCheckBox.setChecked(false);
			}
			// The setChecked call above still fires the listener left from the row's previous
			// binding, which ignores it because userToggled is false unless a touch is pending.
			holder.defaultCheckBox.setOnCheckedChangeListener(new AddressCheckListener(this, holder));
			
		}

		return view;
	}

	class AddressViewHolder {
		private TextView nameView, phoneView, addressView, labelView;
		private ImageView deleteView, editView;
		CheckBox defaultCheckBox;

		private AddressViewHolder() {
		}
	}
	
	/**
	 * Dispatches on view id: edit passes the whole tagged bean to the activity, delete only its
	 * address_id; clicks from any other id fall through.
	 */
	@Override
	public void onClick(View v) {
		CityAddressListBean addressListBean = (CityAddressListBean) v.getTag();
		switch (v.getId()) {
		case R.id.edit_iv:
			activity.openEditAddress(addressListBean);
			break;
		case R.id.dele_iv:
			activity.showDeleteDialog(addressListBean.address_id);
			break;
		
		}
	}
	
	
}
