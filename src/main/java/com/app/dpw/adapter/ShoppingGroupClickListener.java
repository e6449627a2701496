/*
 * Click handler attached to a cart group's notice text; its onClick takes no action.
 */
package com.app.dpw.adapter;

import android.view.View;

class ShoppingGroupClickListener implements View.OnClickListener {

    final ShoppingCarAdapter adapter;

    ShoppingGroupClickListener(ShoppingCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }

}
