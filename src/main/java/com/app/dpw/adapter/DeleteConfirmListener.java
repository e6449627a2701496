/*
 * Positive button of the dialog built by GoodsMinusClickListener. It removes one unit through
 * AppCache and removes the goods from its cart group, and drops the group once it is empty. It
 * then asks the adapter's context, which must be a CartActivity, to refresh the cart's visibility
 * or the group total.
 */
package com.app.dpw.adapter;

import android.content.DialogInterface;

import com.app.contacts.activity.CartActivity;
import com.app.dpw.utils.AppCache;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final GoodsMinusClickListener parent;

    DeleteConfirmListener(GoodsMinusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppCache.getInstance().removeGoods(parent.goods, 1);
        parent.adapter.cars.get(parent.position).goods.remove(parent.goods);
        if (parent.adapter.cars.get(parent.position).goods.size() == 0) {
            parent.adapter.cars.remove(parent.position);
            ((CartActivity) parent.adapter.context).updateCartVisibility();

        } else
            ((CartActivity) parent.adapter.context).updateTotalPrice(parent.adapter.cars.get(parent.position), parent.position);
        parent.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

}
