/*
 * Reacts to a change of one address row's default checkbox, acting only when AddressTouchListener
 * has flagged a touch first; it refuses an uncheck and sends a check to the activity as the new
 * default address.
 */
package com.app.dpw.city.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.app.dpw.city.bean.CityAddressListBean;
import com.app.library.utils.ToastUtils;

class AddressCheckListener implements OnCheckedChangeListener {

	final CityManageGoodsAddressAdapter owner;
	final CityManageGoodsAddressAdapter.AddressViewHolder holder;
	
	AddressCheckListener(CityManageGoodsAddressAdapter owner, CityManageGoodsAddressAdapter.AddressViewHolder holder){
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//只有在用户点击过，才触发事件
		if(owner.userToggled && !isChecked){
			ToastUtils.show(owner.context, "无法取消默认设置");
			// Cleared before setChecked(true), so the re-check this fires reaches the listener
			// with userToggled false and does nothing.
			owner.userToggled = false;
			holder.defaultCheckBox.setChecked(true);
		}else if(owner.userToggled && isChecked){
			CityAddressListBean addressListBean = (CityAddressListBean) buttonView.getTag();
			owner.userToggled = false;
			owner.activity.setDefaultAddress(addressListBean.address_id);
		}
	}

}
