/*
 * Forwards a tap on a goods row inside one order card to the CityOrderAdapter listener, pairing
 * the card's fixed position with the tapped goods index.
 */
package com.app.dpw.city.adapter;

import android.view.View;
import android.widget.AdapterView;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final CityOrderAdapter parent;
	final int position;
	
	GoodsItemClickListener(CityOrderAdapter cityOrderAdapter, int index) {
		parent = cityOrderAdapter;
		position = index;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		if (parent.listener != null) {
			parent.listener.onGoodsItemClick(position, index);
		}
	}

}
