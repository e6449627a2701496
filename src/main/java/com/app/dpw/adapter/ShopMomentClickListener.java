package com.app.dpw.adapter;

import android.view.View;

/**
 * 店铺朋友圈显示监听
 */
class ShopMomentClickListener implements View.OnClickListener {

    final MyShopsAdapter adapter;

    ShopMomentClickListener(MyShopsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // This reports the same onShopSelected as a row click, so the callback cannot tell which
        // view was tapped.
        int position = (Integer) v.getTag();
        if (adapter.callback != null) {
            adapter.callback.onShopSelected(position);
        }
    }
}
