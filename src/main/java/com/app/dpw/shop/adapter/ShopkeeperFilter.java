/*
 * Filters a ShopkeeperListAdapter by nickname substring and hands the matches back through
 * setItems. The adapter's items at the first filtering are copied into originalItems, and every
 * later query searches that copy, so a narrow result never limits the next query.
 */
package com.app.dpw.shop.adapter;

import android.widget.Filter;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.ArrayList;

class ShopkeeperFilter extends Filter {
	final ShopkeeperListAdapter adapter;
	private ArrayList<ShopkeeperAndCustomServiceBean> originalItems;

	ShopkeeperFilter(ShopkeeperListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		String prefixString;
		// The constraint must be non-null; an empty string matches every entry that has a
		// nickname.
		prefixString = prefix.toString();
		FilterResults results = new FilterResults();
		ArrayList<ShopkeeperAndCustomServiceBean> shopkeerList = new ArrayList<ShopkeeperAndCustomServiceBean>();
		if (originalItems == null) {
			originalItems = new ArrayList<ShopkeeperAndCustomServiceBean>(adapter.getItems());
		}
		for (ShopkeeperAndCustomServiceBean shopkeeperBean : originalItems) {
			if (shopkeeperBean.nickname != null) {
				// Matching is a case-sensitive substring test: "o" keeps "Bob" and drops "Ann".
				// Entries without a nickname never match.
				if (shopkeeperBean.nickname.contains(prefixString)) {
					shopkeerList.add(shopkeeperBean);
				}
			}
		}
		results.count = shopkeerList.size();
		results.values = shopkeerList;
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		ArrayList<ShopkeeperAndCustomServiceBean> result = (ArrayList<ShopkeeperAndCustomServiceBean>) results.values;
		if (result != null && result.size() > 0) {
			adapter.setItems(result);
		} else {
			// When nothing matches, the adapter's items are cleared and its data is invalidated.
			adapter.setItems(null);
			adapter.notifyDataSetInvalidated();
		}
	}
}
