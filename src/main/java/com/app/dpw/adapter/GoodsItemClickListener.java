/*
 * Handles a tap on one cart goods row. It flips that goods' check state through the adapter, then
 * has the CartActivity recompute the group's total, using the positions captured when the row was
 * bound.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.contacts.activity.CartActivity;

class GoodsItemClickListener implements View.OnClickListener {
    final ShoppingCarAdapter adapter;
    final int position;
    final int childPosition;

    GoodsItemClickListener(ShoppingCarAdapter adapter, int position, int childPosition) {
        this.adapter = adapter;
        this.position = position;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleGoodsChecked(position, childPosition);
        ((CartActivity) adapter.context).updateTotalPrice(adapter.cars.get(position), position);
    }
}
