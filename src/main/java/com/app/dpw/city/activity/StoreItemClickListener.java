/*
 * Opens the detail screen for a tapped store in CityCheckMoreActivity, chosen by the item's
 * store_type. Type 0 opens news detail by store id. Types 1 and 2 pass the StoreInfo itself to
 * shop detail. Types 3 and 4 build a MyShopsBean for company detail. Any other number, or an empty
 * store_type, does nothing.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.MyShopsBean;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	private final CityCheckMoreActivity activity;

	StoreItemClickListener(CityCheckMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StoreInfo info = (StoreInfo) parent.getItemAtPosition(position);
		// The empty check covers only null and "". A non-numeric store_type makes Integer.valueOf
		// throw NumberFormatException.
		if (!TextUtils.isEmpty(info.store_type)) {
			switch (Integer.valueOf(info.store_type)) {
				case 0: {
					Bundle bundle = new Bundle();
					bundle.putString("extra:news_id", info.store_id);
					activity.openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
					break;
				}
				case 1:
				case 2: {
					Intent intent = new Intent(activity, CityShopDetailActivity.class);
					intent.putExtra("extra:shop_item", info);
					activity.startActivity(intent);
					break;
				}
				case 3: {
					Intent intent = new Intent(activity, CityCompanyDetailActivity.class);
					// Only store_id, store_name and logo carry over into the MyShopsBean; other
					// StoreInfo fields are not passed.
					MyShopsBean myShopsBean = new MyShopsBean();
					myShopsBean.store_id = info.store_id;
					myShopsBean.name = info.store_name;
					myShopsBean.logo = info.logo;
					intent.putExtra("extra:shop_item", myShopsBean);
					activity.startActivity(intent);
					break;
				}
				case 4: {
					Intent intent = new Intent(activity, CityCompanyDetailActivity.class);
					MyShopsBean myShopsBean = new MyShopsBean();
					myShopsBean.store_id = info.store_id;
					myShopsBean.name = info.store_name;
					myShopsBean.logo = info.logo;
					intent.putExtra("extra:shop_item", myShopsBean);
					// Type 4 differs from type 3 only by these two extras, both set to 3.
					intent.putExtra("extra:share_type", 3);
					intent.putExtra("extra:jump_to_home_shop_type", 3);
					activity.startActivity(intent);
					break;
				}
			}
		}
	}
}
