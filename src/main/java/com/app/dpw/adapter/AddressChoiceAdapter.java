/*
 * Binds each AddressInfo in the list to a row showing contact name, phone, label and address, plus
 * a default marker and an edit icon. The adapter is also the click listener for both views.
 * getView stores the row's data object as each view's tag, and onClick reads it back. Tapping the
 * marker on a non-default address sends a set-default request with that address's address_id.
 * Tapping the edit icon opens AddressAddActivity with the address passed under the
 * extra:addressInfo key.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.AddressAddActivity;
import com.app.contacts.activity.AddressChoiceActivity;
import com.app.dpw.city.request.SetDefaultAddressRequest;
import com.app.dpw.bean.AddressInfo;
import com.app.library.adapter.BaseListAdapter;

public class AddressChoiceAdapter extends BaseListAdapter<AddressInfo> implements View.OnClickListener {
	AddressChoiceActivity activity;
	private SetDefaultAddressRequest defaultAddressRequest;
	
	
	public AddressChoiceAdapter(Context context,AddressChoiceActivity activity) {
		super(context);
		this.activity = activity;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		final AddressInfo a = getItem(position);
		// Only a newly inflated row looks up its child views; a recycled row gets them back from
		// the holder stored as its tag.
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.addr_choice_adapter, null);
			
			holder.nameView = (TextView) convertView
					.findViewById(R.id.contact_tv);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone_tv);
			holder.tagView = (TextView) convertView
					.findViewById(R.id.tag_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.addr_tv);
			holder.defaultView = (TextView) convertView
					.findViewById(R.id.isdefault_tv);
			holder.editView = (ImageView) convertView
					.findViewById(R.id.edit_iv);
			convertView.setTag(holder);
			
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		
		
		// Empty or null fields are shown as blank text, so a recycled row never keeps a previous
		// address's values in these four views.
		holder.nameView.setText(TextUtils.isEmpty(a.name)?"":a.name);
		holder.phoneView.setText(TextUtils.isEmpty(a.phone)?"":a.phone);
		holder.tagView.setText(TextUtils.isEmpty(a.label)?"":a.label);
		holder.addressView.setText(TextUtils.isEmpty(a.address)?"":a.address);
		holder.editView.setTag(a);
		
		// Only is_default equal to "0" counts as not default; any other value shows the row as the
		// default address with no tap action.
		if(a.is_default.equals("0")) {
			holder.defaultView.setText("设为默认");
			holder.defaultView.setTag(a);
			holder.defaultView.setOnClickListener(this);
			holder.defaultView.setTextColor(context.getResources().getColor(R.color.subtitle_color));
		} else {
			holder.defaultView.setText("默认地址");
			// Removing the listener matters because rows are recycled. A view that earlier showed
			// a non-default address would otherwise still react to taps and send its old tag.
			holder.defaultView.setOnClickListener(null);
			holder.defaultView.setTextColor(context.getResources().getColor(R.color.title_bg));
		}
		
		holder.editView.setOnClickListener(this);
		
		return convertView;
	}

	private class AddressViewHolder {
		private TextView nameView,phoneView,tagView;
		private TextView addressView;
		private TextView defaultView;
		private ImageView editView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.isdefault_tv:
			AddressInfo addr = (AddressInfo) v.getTag();
			// The request is created on the first tap and reused; every tap sends its address.
			if(defaultAddressRequest == null) {
				defaultAddressRequest = new SetDefaultAddressRequest(new SetDefaultAddressCallback(this));
			}
			defaultAddressRequest.setDefaultAddress(addr.address_id);
			break;
		case R.id.edit_iv:
			AddressInfo a = (AddressInfo) v.getTag();
			Intent intent  = new Intent(context,AddressAddActivity.class);
			intent.putExtra("extra:addressInfo", a);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}
	
}
