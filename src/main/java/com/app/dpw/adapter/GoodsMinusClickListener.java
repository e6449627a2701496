/*
 * Handles the minus button of one cart goods row. At a quantity of 1 it asks for confirmation and
 * leaves the removal to DeleteConfirmListener. Above 1 it removes one unit in AppCache at once and
 * refreshes the row, the list and the group total. A quantity of 0 or less does nothing.
 */
package com.app.dpw.adapter;

import android.app.Dialog;
import android.view.View;

import com.app.dpw.R;
import com.app.contacts.activity.CartActivity;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.AppCache;
import com.app.library.utils.DialogUtils;

class GoodsMinusClickListener implements View.OnClickListener {

    final ShoppingCarAdapter adapter;
    final Goods goods;
    final int position;
    final ShoppingCarAdapter.ChildViewHolder holder;
    /**
     * The dialog is built on the first tap that needs it and reused after that. Each bind creates
     * a new listener, and a new listener starts without a dialog.
     */
    private Dialog dialog;

    GoodsMinusClickListener(ShoppingCarAdapter adapter, Goods goods, int position, ShoppingCarAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
        this.holder = holder;
        dialog = null;
    }

    @Override
    public void onClick(View v) {
        if (goods.goods_num == 1) {
            if (null == dialog)
                dialog = new DialogUtils.AlertDialogBuilder(adapter.context).setMessage(adapter.context.getString(R.string.goods_delete_remind))
                        .setPositiveButton(R.string.yes, new DeleteConfirmListener(this)).setNegativeButton(R.string.cancel, new DeleteCancelListener(this)).create();
            dialog.show();
        } else if (goods.goods_num > 0) {
            AppCache.getInstance().removeGoods(goods, 1);
            adapter.notifyDataSetChanged();
            // The count shown is read back from AppCache, not from goods.goods_num.
            holder.quantity.setText("" + AppCache.getInstance().getGoodsNum(goods));
            holder.addButton.setImageResource(R.drawable.btn_plus_pressed);
            ((CartActivity) adapter.context).updateTotalPrice(adapter.cars.get(position), position);
        }
    }

}
