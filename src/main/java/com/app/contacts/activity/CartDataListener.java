/*
 * Receives the cart request result for CartActivity. On success it stores the returned list on the
 * activity, fills the expandable list adapter and opens every group, then shows either the list
 * with its bottom bar or the empty-cart warning. On error it only shows the message as a toast.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.CartRequest;
import com.app.dpw.bean.ShoppingCar;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CartDataListener implements CartRequest.CartCallback{

    final CartActivity activity;

    CartDataListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ShoppingCar> list) {
        activity.shoppingCars = list;
        if (!CollectionUtils.isEmpty(activity.shoppingCars)) {
            activity.cartAdapter.setCars(activity.shoppingCars);
            // Expands each group so all items are visible at once; this runs after setCars, so
            // getGroupCount counts the new list.
            for (int i=0; i<activity.cartAdapter.getGroupCount(); i++) {
                activity.shoppingCarList.expandGroup(i);
            }
            activity.shoppingCarList.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.shopping_cart_warn_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        } else {
            activity.shoppingCarList.setVisibility(View.GONE);
            activity.findViewById(R.id.shopping_cart_warn_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
