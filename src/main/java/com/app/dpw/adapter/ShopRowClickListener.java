/*
 * Reports a tap on a shop row to MyShopsAdapter's callback as onShopSelected with the row's
 * position.
 */
package com.app.dpw.adapter;

import android.view.View;

/**
 * 店铺行监听
 */
class ShopRowClickListener  implements View.OnClickListener{
    final MyShopsAdapter adapter;
    ShopRowClickListener(MyShopsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView.
        int position = (Integer) v.getTag();
        if(adapter.callback!=null){
            adapter.callback.onShopSelected(position);
        }
    }
    
}
