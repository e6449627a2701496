/*
 * Click handler for a store in CartAdapter's grouped list: it calls setStoreChecked on the adapter
 * with the store's store_id.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.shop.bean.GroupGoods;

class StoreClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final GroupGoods store;

    StoreClickListener(CartAdapter adapter, GroupGoods store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        adapter.setStoreChecked(store.store_id);
    }
}
