/*
 * Refreshes the cart area of the company services fragment when a message with what 101 or 102
 * arrives. The cart icon turns active and enabled when the shared cart holds goods, and grey and
 * disabled when it is empty, then the summary is recomputed.
 */
package com.app.dpw.city.fragment;

import android.os.Handler;
import android.os.Message;

import com.app.dpw.R;
import com.app.dpw.utils.CartManager;

class CompanyServerHandler extends Handler {

    final CityCompanyServerFragment fragment;

    CompanyServerHandler(CityCompanyServerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Any other message code is ignored.
        switch (message.what) {
            case 101:
            case 102:
                if (CartManager.getInstance().getGoodsList().size() > 0) {
                    fragment.cartIcon
                            .setImageResource(R.drawable.icon_shop_cart);
                    fragment.cartIcon.setEnabled(true);
                } else {
                    fragment.cartIcon
                            .setImageResource(R.drawable.icon_shop_cart_gray);
                    fragment.cartIcon.setEnabled(false);
                }
                fragment.updateCartSummary();
                break;
        }
    }
}
