/*
 * Flags a touch on a default checkbox in the adapter's shared userToggled field; returning false
 * leaves the touch to the checkbox, which still toggles.
 */
package com.app.dpw.city.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class AddressTouchListener implements OnTouchListener {

	final CityManageGoodsAddressAdapter owner;
	
	AddressTouchListener(CityManageGoodsAddressAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		owner.userToggled = true;
		return false;
	}

}
