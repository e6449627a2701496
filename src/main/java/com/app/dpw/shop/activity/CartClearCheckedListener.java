/*
 * Dialog button handler that deletes every checked goods item from the shared CartManager, then
 * has CartActivity reload the cart and reapply its style.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.utils.CartManager;

/**
 * 删除购物车中选中的商品
 */
class CartClearCheckedListener implements DialogInterface.OnClickListener {

	final CartActivity activity;

	CartClearCheckedListener(CartActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        // Items are removed through CartManager by goods_id, and activity.groups itself is not
        // edited. loadCart runs only after the loop, so the reload sees all removals.
        for (GroupGoods group : activity.groups) {
            for (Goods goods : group.goods) {
				if (goods.checked) {
					CartManager.getInstance().remove(goods.goods_id);
				}
            }
        }
        activity.loadCart();
        activity.applyStyle(52);
	}

}
