/*
 * Opens the goods detail screen for a tapped child row of the confirmation list, passing that
 * item's goods_id under the extra:goods_id key.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.GroupGoods;

import java.util.List;

class CityShopConfirmChildClickListener implements ExpandableListView.OnChildClickListener {
    final CityShopConfirmActivity activity;
    /**
     * Untyped list in which each element must be a GroupGoods. Its order, and the order of each
     * group's goods, must match the positions the list view reports.
     */
    final List goodsGroups;

    CityShopConfirmChildClickListener(CityShopConfirmActivity activity, List goodsGroups) {
        this.activity = activity;
        this.goodsGroups = goodsGroups;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("extra:goods_id", ((GroupGoods) goodsGroups.get(groupPosition)).goods.get(childPosition).goods_id);
        activity.startActivity(intent);
        return false;
    }
}
