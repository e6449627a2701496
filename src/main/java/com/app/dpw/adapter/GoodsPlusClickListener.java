/*
 * Handles the plus button of one cart goods row. It adds one unit in AppCache, shows the cached
 * count and restores the normal plus icon that the minus listener replaces. It then redraws the
 * list and has the CartActivity recompute the group's total.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.R;
import com.app.contacts.activity.CartActivity;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.AppCache;

class GoodsPlusClickListener implements View.OnClickListener {

    final ShoppingCarAdapter adapter;
    final Goods goods;
    final ShoppingCarAdapter.ChildViewHolder holder;
    final int position;

    GoodsPlusClickListener(ShoppingCarAdapter adapter, Goods goods, ShoppingCarAdapter.ChildViewHolder holder, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppCache.getInstance().addGoods(goods, 1);
        holder.quantity.setText("" + AppCache.getInstance().getGoodsNum(goods));
        holder.addButton.setImageResource(R.drawable.btn_plus_normal);
        adapter.notifyDataSetChanged();
        ((CartActivity) adapter.context).updateTotalPrice(adapter.cars.get(position), position);
    }

}
