/*
 * Opens the goods detail screen for the tapped child row of the cart's expandable list, passing
 * that item's goods id under the "extra:goods_id" key.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.dpw.shop.bean.Goods;

class CartChildClickListener implements ExpandableListView.OnChildClickListener {

    final CartActivity owner;

    CartChildClickListener(CartActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition,
                                int childPosition, long id) {
        // groupPosition picks the group in owner.groups, and childPosition picks the item within
        // that group's goods list.
        final Goods goods = owner.groups.get(groupPosition).goods.get(childPosition);

        Intent intent = new Intent(owner, GoodsDetailActivity.class);
        intent.putExtra("extra:goods_id", goods.goods_id);
        owner.startActivity(intent);

        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
